package app.ui.listeners;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.belnono.tunnel.activities.MainActivityTimerListener;
import com.belnono.tunnel.service.TimerService;

import java.util.concurrent.TimeUnit;

import ads.RewardCallback;
import rewards.EarnedReward;
import strings.StringDecoder;

public class TimerAddHourCallback implements RewardCallback {
    public final RewardedAdCallback callback;
    
    public TimerAddHourCallback(RewardedAdCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void onRewardEarned(EarnedReward reward) {
        TimerService s = callback.outer.outerActivity.activity.timerService;
        long toMillis = TimeUnit.HOURS.toMillis(4L);
        s.wasRunning = s.countDownTimer != null;
        s.cancelTimer();
        SharedPreferences prefs = s.prefs;
        String key = StringDecoder.decode("", "");
        long defaultTime = TimerService.defaultTime;
        s.setTimeMillis(prefs.getLong(key, defaultTime) + toMillis);
        if (s.wasRunning) {
            s.startTimer();
            s.wasRunning = false;
        }
        TimerService.TimerListener listener = s.listener;
        if (listener != null) {
            String remaining = s.formatTime(s.prefs.getLong(StringDecoder.decode("", ""), defaultTime));
            ((MainActivityTimerListener) listener).onTimeUpdate(remaining);
        }
        Toast.makeText(callback.outer.outerActivity.activity, StringDecoder.decode("", ""), 1).show();
    }
}
