// Stand-in for the measurement SDK's server-side tagging (sGTM) feature flags.
package app.config;

public interface SgtmFeature {
    boolean isAvailable();

    boolean isPreviewModeEnabled();

    boolean isServiceEnabled();
}
