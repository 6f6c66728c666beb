// Stand-in for the ad SDK's provider graph: the renderer factory's public calls.
package app.ads.render;

import requests.AdRequestInfo;

public abstract class RendererFactoryBase {
    public abstract SignalsLoader getSignals();

    public abstract RendererComponent createRenderer(AdRequestInfo requestInfo, RendererListener listener);

    public abstract RequestRendererComponent createRequestRenderer(AdRequestInfo requestInfo, RequestListener listener);

    public abstract ScheduledTaskRunner getRendererRegistry();
}
