/*
 * Checks object lifetimes in RendererFactory built from real module instances: getSignals and
 * getRendererRegistry give one cached object each, while createRenderer and createRequestRenderer
 * give a new component per call that points back to the factory, its parent, the request info and
 * the listener.
 */
package app.ads.render;

import static org.junit.Assert.*;

import events.EventModule;
import org.junit.Test;
import requests.AdRequestInfo;
import shared.SharedModule;

public class RendererFactoryTest {
    /**
     * Kept as fields so the tests can check identity against what the factory holds.
     */
    private final ParentComponent parent = new ParentComponent();
    private final SchedulerModule scheduler = new SchedulerModule();
    private final AdRequestInfo info = new AdRequestInfo();
    private final RendererFactory factory = new RendererFactory(parent, new RequestModule(), new LoggingModule(),
            new EventModule(), new ListenerModule(), new SharedModule(), new ListenerModule(), scheduler,
            new ClockModule(), new SharedModule(), new EventListenerModule(), new GestureModule(), new FeatureModule(),
            new FormatConfig(), new MediationBundle());

    @Test
    public void getSignalsGivesOneLoaderBuiltFromTheWholeGraph() {
        SignalsLoader loader = factory.getSignals();
        // Same object on the second call: the loader is built once.
        assertSame(loader, factory.getSignals());
        // Built after every provider it takes: adSession is the last one initDependencies assigns.
        assertSame(factory.adSession, loader.args[0]);
        for (Object arg : loader.args) assertNotNull(arg);
    }

    @Test
    public void getRendererRegistryStaysTheSameObject() {
        ScheduledTaskRunner registry = factory.getRendererRegistry();
        assertSame(registry, factory.getRendererRegistry());
        // Arguments in order: the scheduler passed in, then the factory's signal task set.
        assertSame(scheduler, registry.args[0]);
        assertSame(factory.signalTaskSet, registry.args[1]);
    }

    @Test
    public void createRendererGivesAComponentSharingTheFactory() {
        RendererListener listener = new RendererListener() {};
        RendererComponent component = factory.createRenderer(info, listener);
        // With this request info the component is the banner kind.
        assertTrue(component instanceof BannerRendererComponent);
        // Equal arguments still give distinct components.
        assertNotSame(component, factory.createRenderer(info, listener));
        assertSame(factory, component.factory);
        // The component's context is the parent passed to the factory, not the factory.
        assertSame(parent, component.context);
        assertSame(info, component.requestInfo);
        assertSame(listener, component.listener);
    }

    @Test
    public void createRequestRendererGivesAComponentSharingTheFactory() {
        RequestListener listener = new RequestListener() {};
        RequestRendererComponent component = factory.createRequestRenderer(info, listener);
        assertNotSame(component, factory.createRequestRenderer(info, listener));
        assertSame(factory, component.factory);
        assertSame(parent, component.context);
        assertSame(info, component.requestInfo);
        assertSame(listener, component.listener);
    }
}
