// Stand-in for the ad SDK's provider graph: a renderer component keeps the factory,
// the request info and the listener it is built with.
package app.ads.render;

import requests.AdRequestInfo;

public class RendererComponent {
    public final ParentComponent context;
    public final RendererFactory factory;
    public final AdRequestInfo requestInfo;
    public final Object listener;

    public RendererComponent(ParentComponent context, RendererFactory factory, AdRequestInfo requestInfo, Object listener) {
        this.context = context;
        this.factory = factory;
        this.requestInfo = requestInfo;
        this.listener = listener;
    }
}
