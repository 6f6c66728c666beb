// Stand-in for the ad SDK: the listener told when a rewarded ad grants its reward.
package ads;

import rewards.EarnedReward;

public interface RewardCallback {
    void onRewardEarned(EarnedReward reward);
}
