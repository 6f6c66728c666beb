/*
 * Handles a voice interaction session. Its only custom logic is in onPrepareShow: when the show
 * arguments carry one of two recognized values, it starts a voice activity. The intent carries a
 * boolean telling which of the two values arrived. The other callbacks defer to the framework.
 */
package app.tunnel.control;

import android.app.assist.AssistContent;
import android.app.assist.AssistStructure;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.service.voice.VoiceInteractionSession;

import strings.StringDecoder;

public class VoiceSession extends VoiceInteractionSession {

    public VoiceSession(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onHandleAssist(Bundle data, AssistStructure structure, AssistContent content) {
        super.onHandleAssist(data, structure, content);
    }

    @Override
    public void onPrepareShow(Bundle args, int showFlags) {
        String str = args.getString(StringDecoder.decode("", ""));
        // A missing argument returns before super.onPrepareShow, so the framework's own
        // preparation is skipped in that case.
        if (str == null) return;
        if (str.equals(StringDecoder.decode("", "")) || str.equals(StringDecoder.decode("", ""))) {
            Intent intent = new Intent(StringDecoder.decode("", ""));
            intent.putExtra(StringDecoder.decode("", ""), str.equals(StringDecoder.decode("", "")));
            // startVoiceActivity exists from API 23; on older versions the intent is built and
            // dropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                startVoiceActivity(intent);
        }
        super.onPrepareShow(args, showFlags);
    }
}
