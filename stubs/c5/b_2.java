// Stand-in for the ad SDK (R8 names): the rewarded ad (see v4.a_2); showing grants the reward before dismissal.
package c5;

import android.app.Activity;

import ads.RewardCallback;
import rewards.EarnedReward;

public class b_2 extends v4.a_2 {
    public static void b(Activity activity, String unit, k4.e_2 request, v4.b_2 callback) {
        a(new b_2(), callback);
    }

    public void c(Activity activity, RewardCallback callback) {
        f(() -> callback.onRewardEarned(new EarnedReward(1, "")));
    }
}
