// Stand-in for the ad SDK's provider graph.
package app.ads.render;

import requests.AdRequestInfo;

public final class RequestRendererComponent extends RendererComponent {
    public RequestRendererComponent(ParentComponent context, RendererFactory factory, AdRequestInfo requestInfo, RequestListener listener) {
        super(context, factory, requestInfo, listener);
    }
}
