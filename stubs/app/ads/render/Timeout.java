// Stand-in for Okio's Timeout: AsyncTimeout's base. The app sets no deadline or timeout on it.
package app.ads.render;

public class Timeout {
}
