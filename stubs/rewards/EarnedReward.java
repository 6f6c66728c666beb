// Stand-in for the ad SDK: the reward a rewarded ad grants (amount and type).
package rewards;

public class EarnedReward {
    public final int amount;
    public final String type;

    public EarnedReward(int amount, String type) {
        this.amount = amount;
        this.type = type;
    }
}
