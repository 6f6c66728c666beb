/*
 * Implements q4.b_2 with an empty a() and ignores its constructor argument, so any status passed
 * to it has no effect.
 */
package app.ui.listeners;

import com.belnono.tunnel.activities.MainActivity;

public class PlaceholderConsentListener implements q4.b_2 {
    public PlaceholderConsentListener(MainActivity ctx) {
    }

    @Override
    public void a(q4.a_2 status) {
    }
}
