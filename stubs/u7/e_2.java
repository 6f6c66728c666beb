// Stand-in for Play Core's review-flow result receiver (R8 names): any result ends the flow's task.
package u7;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class e_2 extends ResultReceiver {
    private final l6.j source;

    public e_2(Handler handler, l6.j source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.e(null);
    }
}
