// Stand-in for the ad SDK's provider graph.
package app.ads.render;

import requests.AdRequestInfo;

public final class BannerRendererComponent extends RendererComponent {
    public BannerRendererComponent(ParentComponent context, RendererFactory factory, AdRequestInfo requestInfo, RendererListener listener) {
        super(context, factory, requestInfo, listener);
    }
}
