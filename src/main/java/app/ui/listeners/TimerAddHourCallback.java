/*
 * Reward callback that adds 4 hours to the remaining timer. It cancels any running countdown,
 * saves the stored remaining time (default TimerService.DEFAULT_DURATION) plus 4 h, and restarts
 * the countdown only if one existed. It then pushes the newly formatted value to the tick listener
 * and shows a long toast.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.belnono.tunnel.activities.MainActivity;
import com.belnono.tunnel.service.TimerService;

import java.util.concurrent.TimeUnit;

import ads.RewardCallback;
import rewards.EarnedReward;
import strings.StringDecoder;

public class TimerAddHourCallback implements RewardCallback {
    public final MainActivity activity;
    
    public TimerAddHourCallback(MainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRewardEarned(EarnedReward reward) {
        TimerService s = activity.timerService;
        long toMillis = TimeUnit.HOURS.toMillis(4L);
        // Whether a countdown exists is captured before cancelTimer(), so the countdown can be
        // restarted afterwards.
        s.active = s.countDownTimer != null;
        s.cancelTimer();
        SharedPreferences prefs = s.preferences;
        String key = StringDecoder.decode("", "");
        long defaultTime = TimerService.DEFAULT_DURATION;
        // For example, a stored 1,800,000 ms (30 min) plus 14,400,000 ms gives 16,200,000 ms
        // passed to saveRemaining.
        s.saveRemaining(prefs.getLong(key, defaultTime) + toMillis);
        if (s.active) {
            s.startTimer();
            s.active = false;
        }
        TimerService.TickListener listener = s.tickListener;
        if (listener != null) {
            String remaining = s.formatTime(s.preferences.getLong(StringDecoder.decode("", ""), defaultTime));
            listener.onTick(remaining);
        }
        Toast.makeText(activity, StringDecoder.decode("", ""), 1).show();
    }
}
