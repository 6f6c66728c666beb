/*
 * Builds a component that assembles, in a fixed order, the providers behind banner loading,
 * rendering, signal collection and scheduling. The constructor first stores the parent component
 * and the scheduler, clock and logging modules. It then calls initDependencies, which fills the
 * non-final fields with request, format, clock, storage and signal providers, and the rest of the
 * constructor reads those fields to build the final renderer, settings, adapter and scheduler
 * providers. Most single providers are wrapped in MemoizingProvider, and related ones are grouped
 * into string-keyed maps or SetProvider collections. The four overridden methods either call get
 * on a stored provider or construct a new component around the parent and this object.
 */
package app.ads.render;

import collect.SetBuilder;
import config.KeySources;
import events.EventModule;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import parsing.RequestParsers;
import reading.Readers;
import requests.AdRequestInfo;
import runtime.BackgroundRunners;
import runtime.Pools;
import runtime.SignalSources;
import scheduling.SchedulerQueues;
import scheduling.SchedulerTasks;
import scheduling.SchedulerWorkers;
import shared.SharedModule;
import signals.SignalDefaults;
import text.DecoderExecutor;

// Wires the providers used to load, render and report banner ads.
public final class RendererFactory extends RendererFactoryBase {
   /**
    * Fields from here to adSession are assigned only inside initDependencies. Java lets a final
    * instance field be assigned only in a constructor or initializer, so these must stay non-final
    * for that method to set them. Each one is null until initDependencies runs, so a factory
    * created before that call would receive null for it.
    */
   public Provider contextSettings;
   public Provider listenerSignal;
   public Provider deviceInfo;
   public Provider viewFactory;
   public Provider adRequest;
   public Provider formatConfigProvider;
   public Provider format;
   public Provider formatSignal;
   /**
    * timeSource is built from the clock module and is not memoized. It is passed to more than
    * twenty later factories, among them rendererTimer, bannerLoader, firstPartyRenderer,
    * adSession, signalRequest and many of the signal sources.
    */
   public Provider timeSource;
   /**
    * uiRunner is the wrapped TaskRunners.UI. It feeds adConfig, inspector and viewRunnerSettings
    * here, and consentProvider in the constructor.
    */
   public Provider uiRunner;
   public Provider adConfig;
   public Provider adConfigSignal;
   public Provider viewSignal;
   public Provider viewState;
   public Provider adConfigTask;
   public Provider jsonConfig;
   public Provider listenerConfig;
   public Provider schedulerSignal;
   public Provider inspector;
   public Provider inspectorSignal;
   public Provider signalsSource;
   public Provider rendererSource;
   public Provider sourceMap;
   public Provider sourceResolver;
   public Provider resolverTask;
   /**
    * primarySignals and secondarySignals hold SetProvider instances built only from fixed
    * defaults. signalSet, secondarySignal and combinedSignal are layered on top of them, and
    * combinedSignal ends up as one entry of signalTasks.
    */
   public Provider primarySignals;
   public Provider signalSet;
   public Provider secondarySignals;
   public Provider secondarySignal;
   public Provider combinedSignal;
   public Provider listenerTask;
   public Provider keySource;
   public Provider contextReader;
   public Provider resourceReader;
   public Provider contentReader;
   public Provider keyedReader;
   public Provider readerTask;
   public Provider signalTasks;
   public Provider signalCollector;
   /**
    * collectedSignals is SignalTaskFactory wrapped around signalCollector, which reads the
    * signalTasks set. It is the signal input for the RTB, third-party and custom renderers,
    * bannerRequest, bindingSignal, adapterTask, signalClock, signalRequest and signalsProvider.
    */
   public Provider collectedSignals;
   /**
    * clockContext is built from the clock module and the parent context provider. The constructor
    * needs it before it builds cookieSetting, componentTask, adRequestProvider, clockConfig,
    * bannerLoader, the third-party task, customRenderer and clockCollector.
    */
   public Provider clockContext;
   public Provider clockState;
   public Provider clockSettings;
   public Provider signalClock;
   public Provider executorTask;
   public Provider uiTask;
   public Provider requestConfig;
   public Provider layoutSignal;
   public Provider executorSet;
   public Provider requestSignal;
   public Provider storage;
   public Provider storageState;
   public Provider storageClock;
   public Provider adUnitSignal;
   public Provider networkStateSignal;
   public Provider storageSignal;
   public Provider executorSignal;
   public Provider visibilitySignal;
   public Provider clockSignal;
   public Provider executorSetSignal;
   public Provider clockReader;
   public Provider clockReaderTask;
   public Provider contextTask;
   public Provider clockStateSignal;
   public Provider formatConfigSignal;
   public Provider timeSignal;
   public Provider contextSignal;
   public Provider webViewTask;
   public Provider webViewSignal;
   public Provider timeTask;
   public Provider contextExecutor;
   public Provider executorGesture;
   public Provider keyValueTask;
   public Provider executorCookie;
   public Provider browserSignal;
   public Provider historySignal;
   public Provider visibility;
   public Provider experimentSignal;
   public Provider contextClockSignal;
   /**
    * mediationBundleProvider holds the constructor's mediationBundle argument through
    * InstanceProviders.forNullable. Its only reader is mediationSignal, which casts it to
    * InstanceProvider.
    */
   public Provider mediationBundleProvider;
   public Provider mediationSignal;
   public Provider viewRunnerSettings;
   public Provider locationSignal;
   public Provider inspectorTask;
   public Provider versionSignal;
   public Provider timeSourceSignal;
   public Provider historyTask;
   public Provider geoSignal;
   public Provider contextSetting;
   public Provider contextTimeSignal;
   public Provider signalSources;
   /**
    * signalConsent is assigned only after signalSources is built. It is read right after that by
    * signalAggregator and adSession, and later by the constructor's configProvider, bannerRequest,
    * networkAdapter and adapterTask.
    */
   public Provider signalConsent;
   public Provider signalAggregator;
   public Provider signalRequest;
   public Provider contentRequest;
   public Provider contentSignal;
   public Provider contentTask;
   public Provider signalTaskSet;
   /**
    * scheduledTasks wraps SchedulerTaskFactory over signalTaskSet. getRendererRegistry returns its
    * value. firstPartyDelayRenderer and bannerRequest also take it as an input.
    */
   public Provider scheduledTasks;
   /**
    * adSession is the last field initDependencies assigns, and its only reader is the
    * constructor's SignalsFactory call.
    */
   public Provider adSession;
   /**
    * self always holds this object. createRenderer and createRequestRenderer pass it, together
    * with context, to every component they create.
    */
   public final RendererFactory self;
   /**
    * context is the parent component whose provider fields feed most factories. It must be
    * assigned before initDependencies, because that method reads it at the start of its body.
    */
   public final ParentComponent context;
   public final SchedulerModule scheduler;
   public final ClockModule clock;
   public final LoggingModule logger;
   /**
    * Fields from here on are final and set only by the constructor body after initDependencies
    * returns. Their factories take both parent providers and the non-final fields above.
    */
   public final Provider npaSetting;
   public final Provider inspectorServerData;
   /**
    * cookieRegistry is a map provider with two string keys, setAppMeasurementNPA and
    * setInspectorServerData. It is half of the input to settingsHandler.
    */
   public final Provider cookieRegistry;
   public final Provider cookieSetting;
   public final Provider renderInBrowserSetting;
   public final Provider contentUrlOptOut;
   public final Provider contentVerticalOptOut;
   public final Provider consentConfigSetting;
   public final Provider inspectorGesture;
   public final Provider testModeSetting;
   /**
    * settingsRegistry is a map provider with seven string keys, running from setCookie to
    * setTestMode. It is the other half of the input to settingsHandler.
    */
   public final Provider settingsRegistry;
   public final Provider settingsHandler;
   public final Provider networkProvider;
   public final Provider consentProvider;
   public final Provider requestProvider;
   public final Provider clockSignalSource;
   public final Provider poolProvider;
   public final Provider rendererBindingProvider;
   /**
    * selfProvider wraps this component. componentTask, bannerLoader, firstPartyDelayRenderer,
    * thirdPartyTask and customRenderer all receive it.
    */
   public final Provider selfProvider;
   public final Provider componentTask;
   public final Provider visibilityTracker;
   public final Provider rtbBannerRenderer;
   public final Provider configProvider;
   public final Provider gestureHandler;
   public final Provider adRequestProvider;
   public final Provider clockConfig;
   public final Provider bannerLoader;
   public final Provider firstPartyDelayRenderer;
   public final Provider firstPartyRenderer;
   public final Provider rendererTimer;
   public final Provider clockBinding;
   public final Provider eventBinding;
   public final Provider schedulerBinding;
   public final Provider loggerBinding;
   public final Provider gestureConfig;
   public final Provider recursiveBannerRenderer;
   public final Provider thirdPartyTask;
   public final Provider thirdPartyBannerRenderer;
   public final Provider rendererSwitcher;
   public final Provider customEventBinding;
   public final Provider customRenderer;
   /**
    * rendererMap holds seven named renderer providers. Two of them, the recursive and third-party
    * banner renderers, also appear inside rendererSwitcher, so those provider objects are
    * reachable under two names.
    */
   public final Provider rendererMap;
   /**
    * rendererSelector wraps the renderer map. It is the only path by which the map reaches
    * bannerRequest and, through that, signalsProvider.
    */
   public final Provider rendererSelector;
   public final Provider bannerRequest;
   public final Provider eventStorage;
   public final Provider formatTask;
   public final Provider eventSignals;
   public final Provider eventSignalConsent;
   /**
    * emptyInstance is built from a null instance and fills one argument slot of SignalsFactory.
    */
   public final Provider emptyInstance;
   public final Provider contextCollector;
   public final Provider servicesInfo;
   public final Provider webClientSignal;
   public final Provider networkCollector;
   public final Provider clockCollector;
   public final Provider collectorTask;
   public final Provider networkAdapter;
   public final Provider networkAdapters;
   public final Provider eventStorageTask;
   public final Provider formatClock;
   public final Provider jsAdapter;
   public final Provider sharedAdapter;
   public final Provider adConfigSwitch;
   public final Provider listenerJsonTask;
   public final Provider schedulerTask;
   public final Provider inspectorExecutor;
   public final Provider keyValueStore;
   public final Provider keyValueStoreTask;
   public final Provider gestureSignal;
   public final Provider adapterSignals;
   public final Provider adapterRegistry;
   public final Provider adapterProvider;
   public final Provider rendererBindingsProvider;
   public final Provider bindingTask;
   public final Provider bindingSignal;
   public final Provider viewHierarchy;
   public final Provider offlineSignal;
   public final Provider viewTask;
   public final Provider adapterTask;
   /**
    * signalsProvider is the provider behind getSignals. Its factory takes fourteen inputs, which
    * draw together the session, settings, banner request, adapters, network collector and
    * collected signals.
    */
   public final Provider signalsProvider;
   public final Provider listenerRendererTask;
   public final Provider schedulerConfig;
   public final Provider eventState;
   public final Provider listenerState;
   public final Provider schedulerOptOut;
   public final Provider clockTracker;
   public final Provider eventTask;
   public final Provider formatStorage;
   public final Provider listenerCombined;
   public final Provider schedulerLimit;
   public final Provider eventNotifier;
   public final Provider formatSignalTask;
   public final Provider listenerTime;
   public final Provider schedulerPolicy;
   public final Provider schedulerWorker;
   public final Provider schedulerOverride;
   public final Provider schedulerView;
   public final Provider eventStore;
   public final Provider formatExecutor;
   public final Provider adConfigView;
   public final Provider contentExecutor;
   public final Provider schedulerFeature;
   public final Provider listenerView;
   public final Provider schedulerQueue;
   public final Provider listenerViews;
   public final Provider listenerViewSelector;
   public final Provider schedulerGesture;
   public final Provider schedulerState;
   public final Provider schedulerCleanup;
   public final Provider loggerConfig;
   public final Provider listenerLog;
   public final Provider schedulerJob;
   public final Provider schedulerInput;
   public final Provider schedulerTracker;
   public final Provider schedulerRetry;
   public final Provider inspectorExecutorTask;
   public final Provider loggerOutput;
   public final Provider schedulerBudget;
   public final Provider schedulerBudgets;
   public final Provider budgetSelector;
   public final Provider schedulerKeepAlive;
   public final Provider schedulerGestureLimit;

   /**
    * Stores the parent and three modules, runs initDependencies, then builds every final provider
    * in dependency order. Each factory below takes only fields assigned earlier in this
    * constructor or in initDependencies, so moving a line above the one that assigns a field it
    * reads would hand that factory null. The other module arguments are passed straight into
    * factories and are not stored.
    */
   public RendererFactory(ParentComponent context, RequestModule requestModule, LoggingModule logger, EventModule eventModule, ListenerModule primaryListenerModule, SharedModule sharedModule, ListenerModule listenerModule, SchedulerModule scheduler, ClockModule clock, SharedModule networkSharedModule, EventListenerModule eventListenerModule, GestureModule gestureModule, FeatureModule featureModule, FormatConfig formatConfig, MediationBundle mediationBundle) {
      this.self = this;
      // context has to be assigned before initDependencies is called. That method dereferences
      // this.context for almost every factory, so calling it first would throw
      // NullPointerException.
      this.context = context;
      this.scheduler = scheduler;
      this.clock = clock;
      this.logger = logger;
      // initDependencies builds every non-final field and must finish before the wiring below. The
      // final fields here keep the provider objects from this one call, so a later call would
      // replace the non-final fields without updating them.
      this.initDependencies(requestModule, logger, eventModule, primaryListenerModule, sharedModule, listenerModule, scheduler, clock, networkSharedModule, eventListenerModule, gestureModule, (FeatureModule)null, formatConfig, mediationBundle);
      this.npaSetting = new NpaSettingFactory(context.npaSettingProvider, 0);
      this.inspectorServerData = new InspectorDataFactory(context.inspectorProvider, 1);
      // The builder is sized for exactly the two puts that follow. Its entries are cast to
      // LinkedHashMap, so insertion order is kept, and a repeated key would replace the earlier
      // provider instead of adding a second entry.
      MapProviderBuilder builder = new MapProviderBuilder(2);
      ((LinkedHashMap)builder.entries).put("setAppMeasurementNPA", this.npaSetting);
      ((LinkedHashMap)builder.entries).put("setInspectorServerData", this.inspectorServerData);
      this.cookieRegistry = builder.build();
      // cookieSetting depends on clockContext from initDependencies. The other settings built in
      // this stretch read only parent providers.
      this.cookieSetting = new CookieFactory(this.clockContext, 0);
      this.renderInBrowserSetting = new BrowserFactory(context.browserProvider, 0);
      // This starts the wrap pattern that recurs through the file. The instanceof guard keeps an
      // input that is already a MemoizingProvider as it is, so no provider is ever wrapped twice,
      // and every later wrap uses the same lines.
      Provider provider = new OptOutFactory(context.contentSettingsProvider, 0);
      Object uninitialized = MemoizingProvider.UNINITIALIZED;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.contentUrlOptOut = provider;
      // contentVerticalOptOut reads the same parent contentSettingsProvider as contentUrlOptOut,
      // but it is stored without the MemoizingProvider wrap.
      this.contentVerticalOptOut = new VerticalOptOutFactory(context.contentSettingsProvider, 0);
      this.consentConfigSetting = new ConsentConfigFactory(context.contextProvider, 1);
      this.inspectorGesture = new GestureFactory(context.inspectorProvider, 0);
      // testModeSetting comes from ExecutorTaskFactory, the class initDependencies also uses for
      // executorTask with different arguments. Several factory classes are reused this way, so the
      // field a provider lands in, not its class, tells which binding it is.
      this.testModeSetting = new ExecutorTaskFactory(context.inspectorProvider, 0);
      // The builder is sized for the seven puts below. The LinkedHashMap matches a String key only
      // when it is equal, case included, so a lookup must use exactly these spellings.
      builder = new MapProviderBuilder(7);
      ((LinkedHashMap)builder.entries).put("setCookie", this.cookieSetting);
      ((LinkedHashMap)builder.entries).put("setRenderInBrowser", this.renderInBrowserSetting);
      ((LinkedHashMap)builder.entries).put("contentUrlOptedOutSetting", this.contentUrlOptOut);
      ((LinkedHashMap)builder.entries).put("contentVerticalOptedOutSetting", this.contentVerticalOptOut);
      ((LinkedHashMap)builder.entries).put("setAppMeasurementConsentConfig", this.consentConfigSetting);
      ((LinkedHashMap)builder.entries).put("setInspectorGesture", this.inspectorGesture);
      ((LinkedHashMap)builder.entries).put("setTestMode", this.testModeSetting);
      this.settingsRegistry = builder.build();
      // settingsHandler receives both registries, nine keyed setting providers in all (two plus
      // seven). It becomes one of the inputs of signalsProvider.
      this.settingsHandler = new SettingsHandlerFactory(this.cookieRegistry, this.settingsRegistry);
      // networkProvider combines four parent providers and is used only as an input to
      // requestProvider below.
      this.networkProvider = new NetworkConfigFactory(context.networkConfigProvider, context.deviceInfoProvider, context.appInfoProvider, context.packageProvider);
      // consentProvider is built from the clock module and uiRunner. It is shared by
      // requestProvider, recursiveBannerRenderer, bannerRequest and signalsProvider.
      provider = new SchedulerTaskFactory(clock, this.uiRunner, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.consentProvider = provider;
      // requestProvider is built from networkSharedModule, the second SharedModule argument, and
      // not from sharedModule. rendererBindingProvider, recursiveBannerRenderer, bannerRequest and
      // signalsProvider all read it.
      provider = new AdRequestFactory(networkSharedModule, context.storageProvider, this.networkProvider, this.consentProvider, context.analyticsProvider);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.requestProvider = provider;
      this.clockSignalSource = new ClockSourceFactory(clock);
      // Pools.pool is a static provider. Unless that static field is already a MemoizingProvider,
      // this component gets its own wrapper around it.
      provider = Pools.pool;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.poolProvider = provider;
      // rendererBindingProvider takes nine inputs, mixing parent providers with storageClock and
      // clockContext from initDependencies. Its only reader is bannerRequest.
      provider = new RendererBindingFactory(this.requestProvider, context.timeProvider, this.storageClock, context.adUnitProvider, this.clockContext, this.clockSignalSource, this.poolProvider, context.storageProvider, context.webViewFactoryProvider);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.rendererBindingProvider = provider;
      // this is wrapped while the constructor is still running, and the fields assigned below this
      // line are still null at this moment.
      this.selfProvider = InstanceProviders.forInstance(this);
      // componentTask and visibilityTracker are built only to feed rtbBannerRenderer on the
      // following lines.
      this.componentTask = new ComponentTaskFactory(this.clockContext, this.selfProvider);
      this.visibilityTracker = new VisibilityTrackerFactory(this.visibility);
      this.rtbBannerRenderer = new RtbRendererFactory(this.collectedSignals, context.layoutProvider, this.componentTask, this.visibilityTracker, 0);
      // configProvider reads signalConsent from initDependencies and is used only by
      // adRequestProvider.
      provider = new TrackerConfigFactory(context.contextProvider, context.uiExecutorProvider, context.trackerProvider, this.signalConsent, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.configProvider = provider;
      this.gestureHandler = new GestureHandlerFactory(gestureModule);
      // adRequestProvider takes eight inputs, including the static SharedModule.VIEW and the
      // adRequest built in initDependencies. It feeds bannerLoader.
      provider = new AdLoaderFactory(SharedModule.VIEW, this.clockContext, context.webViewFactoryProvider, this.configProvider, context.timeProvider, context.adLoaderProvider, this.adRequest, this.gestureHandler);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.adRequestProvider = provider;
      // clockConfig uses ListenerConfigFactory, the class initDependencies uses for listenerConfig
      // with module arguments instead of clock ones.
      provider = new ListenerConfigFactory(this.clockContext, context.timeProvider, this.timeSource, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.clockConfig = provider;
      // bannerLoader is shared by firstPartyDelayRenderer and firstPartyRenderer, so both
      // first-party renderers draw on the same loader provider.
      this.bannerLoader = new BannerLoaderFactory(this.selfProvider, this.clockContext, context.queueProvider, this.adRequestProvider, this.timeSource, this.clockConfig);
      // This is the same BackgroundExecutors.INSTANCE that initDependencies reads. Most factories
      // from here on take it.
      ExecutorFactory executor = BackgroundExecutors.INSTANCE;
      // firstPartyDelayRenderer reads scheduledTasks, the second-to-last field set in
      // initDependencies.
      this.firstPartyDelayRenderer = new DelayRendererFactory(this.selfProvider, this.bannerLoader, this.scheduledTasks, context.uiExecutorProvider, executor);
      // The delay renderer goes into this renderer and is also registered alone under
      // FirstPartyDelayBannerRenderer. The same provider object therefore sits in the renderer map
      // directly and inside this entry.
      this.firstPartyRenderer = new FirstPartyRendererFactory(this.timeSource, this.firstPartyDelayRenderer, this.bannerLoader, 0);
      this.rendererTimer = new RendererTimerFactory(this.timeSource);
      // Each of these four bindings wraps one module: clock, event listener, scheduler and logger.
      // All four go straight into recursiveBannerRenderer.
      this.clockBinding = new ClockBindingFactory(clock);
      this.eventBinding = new EventBindingFactory(eventListenerModule);
      this.schedulerBinding = new SchedulerBindingFactory(scheduler);
      this.loggerBinding = new LoggerBindingFactory(logger);
      provider = new GestureConfigFactory(gestureModule, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.gestureConfig = provider;
      // recursiveBannerRenderer takes ten inputs. It is registered under RecursiveRendererBanner
      // and also passed into rendererSwitcher.
      this.recursiveBannerRenderer = new RecursiveRendererFactory(context.versionProvider, this.clockBinding, this.eventBinding, this.schedulerBinding, this.loggerBinding, this.gestureHandler, this.requestConfig, this.gestureConfig, this.requestProvider, this.consentProvider);
      this.thirdPartyTask = new TimeTaskFactory(this.clockContext, this.selfProvider, context.queueProvider, 1);
      // thirdPartyTask and thirdPartyBannerRenderer are built before the switcher because the
      // switcher takes the renderer as an input.
      this.thirdPartyBannerRenderer = new ThirdPartyRendererFactory(this.collectedSignals, context.layoutProvider, context.thirdPartyProvider, this.thirdPartyTask);
      // rendererSwitcher combines rendererTimer with the recursive and third-party renderers. It
      // is registered as RecursiveRendererSwitcher.
      this.rendererSwitcher = new SwitcherFactory(this.rendererTimer, this.recursiveBannerRenderer, this.thirdPartyBannerRenderer, 0);
      this.customEventBinding = new CustomEventFactory(eventListenerModule);
      // customRenderer gets its own CustomEventFactory binding over eventListenerModule, separate
      // from the eventBinding given to the recursive renderer.
      this.customRenderer = new CustomRendererFactory(this.clockContext, this.selfProvider, this.collectedSignals, context.layoutProvider, this.customEventBinding, 1);
      // The builder is sized for the seven renderer entries that follow.
      builder = new MapProviderBuilder(7);
      // These checks throw NullPointerException with the message "provider" if the value is null.
      // Only three of the seven entries are checked this way.
      Objects.requireNonNull(this.rtbBannerRenderer, "provider");
      ((LinkedHashMap)builder.entries).put("RtbRendererBanner", this.rtbBannerRenderer);
      Objects.requireNonNull(this.firstPartyRenderer, "provider");
      ((LinkedHashMap)builder.entries).put("FirstPartyRendererBanner", this.firstPartyRenderer);
      ((LinkedHashMap)builder.entries).put("RecursiveRendererSwitcher", this.rendererSwitcher);
      ((LinkedHashMap)builder.entries).put("ThirdPartyRendererBanner", this.thirdPartyBannerRenderer);
      Objects.requireNonNull(this.firstPartyDelayRenderer, "provider");
      ((LinkedHashMap)builder.entries).put("FirstPartyDelayBannerRenderer", this.firstPartyDelayRenderer);
      ((LinkedHashMap)builder.entries).put("CustomRenderer", this.customRenderer);
      ((LinkedHashMap)builder.entries).put("RecursiveRendererBanner", this.recursiveBannerRenderer);
      this.rendererMap = builder.build();
      // OptOutFactory is reused here over the renderer map with its own trailing int, unrelated to
      // the content opt-out built from it earlier.
      provider = new OptOutFactory(this.rendererMap, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.rendererSelector = provider;
      // bannerRequest takes eleven inputs, among them rendererSelector, rendererBindingProvider,
      // scheduledTasks and both consent providers. It is one of the inputs to signalsProvider.
      this.bannerRequest = new BannerRequestFactory(context.contextProvider, this.collectedSignals, this.requestProvider, this.scheduledTasks, this.rendererBindingProvider, context.analyticsProvider, this.rendererSelector, executor, context.uiExecutorProvider, this.consentProvider, this.signalConsent);
      // eventStorage and formatTask are built only to fill the two-element eventList below.
      this.eventStorage = new ListenerSignalFactory(eventModule, this.storageState, 0);
      provider = new UiTaskFactory(this.format, executor, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.formatTask = provider;
      // The list holds two single providers and there are no collection providers, so eventSignals
      // has exactly these two members.
      ArrayList eventList = new ArrayList(2);
      List eventCollections = Collections.emptyList();
      eventList.add(this.eventStorage);
      eventList.add(this.formatTask);
      this.eventSignals = new SetProvider(eventList, eventCollections);
      // eventSignalConsent wraps eventSignals and reaches signalsProvider.
      provider = new ConsentConfigFactory(this.eventSignals, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.eventSignalConsent = provider;
      this.emptyInstance = InstanceProviders.forNullable((Object)null);
      this.contextCollector = new ContextCollectorFactory(context.contextProvider);
      this.servicesInfo = new ServicesInfoFactory(context.servicesProvider);
      // Readers.DEFAULT and SignalDefaults.PARSER are shared by webClientSignal and offlineSignal.
      ReaderFactory reader = Readers.DEFAULT;
      ParserFactory parser = SignalDefaults.PARSER;
      // webClientSignal feeds both networkCollector and collectorTask, so one provider is read
      // along two paths.
      this.webClientSignal = new WebClientFactory(context.contextProvider, executor, reader, context.webClientProvider, this.servicesInfo, context.cacheProvider, parser, context.signalCollectorProvider, 0);
      this.networkCollector = new NetworkCollectorFactory(executor, this.contextCollector, this.webClientSignal, context.signalCollectorProvider, context.contextProvider, context.timeProvider);
      this.clockCollector = new ClockCollectorFactory(this.clockContext);
      // BackgroundRunners.INSTANCE is shared by collectorTask, bindingTask and viewTask.
      TaskRunnerFactory backgroundRunner = BackgroundRunners.INSTANCE;
      this.collectorTask = new CollectorTaskFactory(backgroundRunner, executor, this.clockCollector, this.webClientSignal);
      // networkAdapter reads collectorTask, keySource and signalConsent. It becomes the only entry
      // of the networkAdapters map.
      this.networkAdapter = new NetworkAdapterFactory(context.contextProvider, this.timeSource, this.collectorTask, executor, context.uiExecutorProvider, this.keySource, this.signalConsent, 1);
      // MapFactoryBuilder, unlike MapProviderBuilder, exposes mapEntries and finishes with create.
      // Its single key is Network.
      MapFactoryBuilder networkBuilder = new MapFactoryBuilder();
      ((LinkedHashMap)networkBuilder.mapEntries).put("Network", this.networkAdapter);
      this.networkAdapters = networkBuilder.create();
      this.eventStorageTask = new ContextTaskFactory(eventModule, this.storageState);
      provider = new SignalClockFactory(this.format, executor, 3);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.formatClock = provider;
      // jsAdapter comes from NetworkAdapterFactory, the same class as networkAdapter, but with
      // different inputs and the decoder executor. Only sharedAdapter reads it.
      provider = new NetworkAdapterFactory(context.contextProvider, this.timeSource, context.timeProvider, context.contentSettingsProvider, context.jsEngineProvider, context.signalCollectorProvider, DecoderExecutor.INSTANCE, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.jsAdapter = provider;
      // sharedAdapter uses sharedModule, the first SharedModule argument, whereas requestProvider
      // used networkSharedModule.
      provider = new SharedAdapterFactory(sharedModule, this.jsAdapter, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.sharedAdapter = provider;
      // adConfigSwitch uses SwitcherFactory, the class behind rendererSwitcher, with config inputs
      // instead.
      provider = new SwitcherFactory(this.adConfigSignal, executor, this.viewState, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.adConfigSwitch = provider;
      this.listenerJsonTask = new SignalTaskFactory(listenerModule, this.jsonConfig, executor);
      this.schedulerTask = new SchedulerTasks(scheduler, 1);
      this.inspectorExecutor = new SecondarySignalFactory(this.inspector, executor, 1);
      this.keyValueStore = new KeyValueStoreFactory(context.contextProvider, context.keyValueProvider);
      provider = new StoreTaskFactory(this.keyValueStore, executor, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.keyValueStoreTask = provider;
      provider = new GestureSignalFactory(gestureModule, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.gestureSignal = provider;
      // The adds are interleaved between two lists, but each list keeps its own order. The single
      // list ends up with seven providers, eventStorageTask through gestureSignal, and the
      // collection list with two, listenerJsonTask and schedulerTask.
      ArrayList adapterList = new ArrayList(7);
      ArrayList adapterCollections = new ArrayList(2);
      adapterList.add(this.eventStorageTask);
      adapterList.add(this.formatClock);
      adapterList.add(this.sharedAdapter);
      adapterList.add(this.adConfigSwitch);
      adapterCollections.add(this.listenerJsonTask);
      adapterCollections.add(this.schedulerTask);
      adapterList.add(this.inspectorExecutor);
      adapterList.add(this.keyValueStoreTask);
      adapterList.add(this.gestureSignal);
      this.adapterSignals = new SetProvider(adapterList, adapterCollections);
      // adapterRegistry wraps adapterSignals and is shared by adapterProvider and adapterTask.
      this.adapterRegistry = new AdapterRegistryFactory(this.adapterSignals);
      // adapterProvider combines the single-entry Network map with the registry and feeds
      // signalsProvider.
      this.adapterProvider = new AdapterFactory(this.networkAdapters, executor, this.adapterRegistry);
      this.rendererBindingsProvider = new RendererBindingsFactory(context.contextProvider, context.uiExecutorProvider);
      // The chain here runs rendererBindingsProvider, then bindingTask, then bindingSignal, and
      // bindingSignal also reads collectedSignals.
      this.bindingTask = new BindingTaskFactory(backgroundRunner, executor, this.rendererBindingsProvider);
      this.bindingSignal = new BindingSignalFactory(executor, this.bindingTask, this.collectedSignals);
      this.viewHierarchy = new ViewHierarchyFactory(context.contextProvider, context.uiExecutorProvider);
      this.offlineSignal = new OfflineSignalFactory(context.contextProvider, context.offlineProvider, context.offlineConfigProvider, parser, this.servicesInfo, executor, reader);
      // viewTask pairs viewHierarchy with offlineSignal and is read only by adapterTask.
      this.viewTask = new ViewTaskFactory(backgroundRunner, executor, this.viewHierarchy, this.offlineSignal);
      // adapterTask takes nine inputs, including the registry, viewTask, collectedSignals and
      // signalConsent.
      this.adapterTask = new AdapterTaskFactory(this.adapterRegistry, this.viewTask, this.collectedSignals, this.timeSource, context.timeProvider, context.signalCollectorProvider, this.signalConsent, context.contextProvider, executor);
      // Every one of the fourteen inputs is assigned above or in initDependencies, which makes
      // this the point where the signal, renderer and adapter chains meet.
      provider = new SignalsFactory(this.adSession, this.timeSource, this.collectedSignals, this.settingsHandler, this.bannerRequest, this.eventSignalConsent, this.emptyInstance, this.networkCollector, this.signalRequest, executor, this.adapterProvider, this.consentProvider, this.bindingSignal, this.adapterTask);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.signalsProvider = provider;
      // Apart from the two small sets built further down, none of the providers from here to the
      // end is an input to another factory in this file. Reordering these lines therefore changes
      // no other provider's inputs.
      this.listenerRendererTask = new FirstPartyRendererFactory(listenerModule, this.jsonConfig, executor);
      this.schedulerConfig = new SchedulerConfigFactory(scheduler, 0);
      this.eventState = new EventStateFactory(eventModule, this.storageState, 0);
      this.listenerState = new ListenerStateFactory(listenerModule, this.jsonConfig, executor, 2);
      this.schedulerOptOut = new VerticalOptOutFactory(scheduler, 3);
      this.clockTracker = new ClockTrackerFactory(clock);
      this.eventTask = new UiTaskFactory(eventModule, this.storageState);
      // In this stretch, providers built from format, adConfigSignal or contentSignal are
      // memoized. Those built straight from eventModule, listenerModule or scheduler are not,
      // except eventStore.
      provider = new StorageSignalFactory(this.format, executor, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.formatStorage = provider;
      this.listenerCombined = new CombinedSignalFactory(listenerModule, this.jsonConfig, executor);
      this.schedulerLimit = new SchedulerLimitFactory(scheduler, 2);
      this.eventNotifier = new EventNotifierFactory(eventModule, this.storageState, 0);
      provider = new AdConfigSignalFactory(this.format, executor, 3);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.formatSignalTask = provider;
      this.listenerTime = new TimeTaskFactory(listenerModule, this.jsonConfig, executor);
      this.schedulerPolicy = new SchedulerPolicyFactory(scheduler, 0);
      this.schedulerWorker = new SchedulerWorkers(scheduler, 1);
      this.schedulerOverride = new SchedulerConfigFactory(scheduler, 1);
      // schedulerView uses ViewSignalFactory, the class behind viewSignal in initDependencies,
      // with the scheduler module as input.
      this.schedulerView = new ViewSignalFactory(scheduler, 3);
      provider = new StoreTaskFactory(eventModule, this.storageState);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.eventStore = provider;
      provider = new FormatExecutorFactory(this.format, executor, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.formatExecutor = provider;
      provider = new ConfigViewFactory(this.adConfigSignal, executor, this.viewState, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.adConfigView = provider;
      provider = new ContextExecutorFactory(this.contentSignal, executor, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.contentExecutor = provider;
      this.schedulerFeature = new SchedulerFeatureFactory(scheduler, 1);
      this.listenerView = new ConfigViewFactory(listenerModule, this.jsonConfig, executor);
      this.schedulerQueue = new SchedulerQueues(scheduler, 1);
      // There are no single providers here, and the two collection providers are listenerView and
      // schedulerQueue.
      List viewList = Collections.emptyList();
      ArrayList viewCollections = new ArrayList(2);
      viewCollections.add(this.listenerView);
      viewCollections.add(this.schedulerQueue);
      this.listenerViews = new SetProvider(viewList, viewCollections);
      // listenerViewSelector wraps that two-collection set using the third OptOutFactory variant
      // in this file.
      provider = new OptOutFactory(this.listenerViews, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.listenerViewSelector = provider;
      this.schedulerGesture = new GestureSignalFactory(scheduler, 2);
      this.schedulerState = new SchedulerStateFactory(scheduler);
      this.schedulerCleanup = new SchedulerCleanupFactory(scheduler, 4);
      this.loggerConfig = new LoggerConfigFactory(logger);
      this.listenerLog = new ListenerLogFactory(listenerModule, this.jsonConfig, executor, 1);
      this.schedulerJob = new SchedulerJobFactory(scheduler, 3);
      this.schedulerInput = new SchedulerInputFactory(scheduler, 1);
      this.schedulerTracker = new SchedulerTrackerFactory(scheduler);
      this.schedulerRetry = new SchedulerRetryFactory(scheduler, 0);
      this.inspectorExecutorTask = new InspectorTaskFactory(this.inspector, executor, 3);
      this.loggerOutput = new LoggerOutputFactory(logger);
      this.schedulerBudget = new SchedulerBudgetFactory(scheduler, 1);
      // budgetList is empty and budgetCollections holds only schedulerBudget, so schedulerBudgets
      // contributes whatever that one provider yields.
      List budgetList = Collections.emptyList();
      ArrayList budgetCollections = new ArrayList(1);
      budgetCollections.add(this.schedulerBudget);
      this.schedulerBudgets = new SetProvider(budgetList, budgetCollections);
      provider = new BudgetSelectorFactory(this.schedulerBudgets, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.budgetSelector = provider;
      this.schedulerKeepAlive = new SchedulerKeepAliveFactory(scheduler, 1);
      // schedulerGestureLimit reuses GestureConfigFactory, the class behind gestureConfig, with
      // the scheduler module in place of the gesture module.
      this.schedulerGestureLimit = new GestureConfigFactory(scheduler, 2);
   }

   // Creates the bindings that the constructor wires into renderers and adapters.
   public final void initDependencies(RequestModule requestModule, LoggingModule loggingModule, EventModule eventModule, ListenerModule primaryListenerModule, SharedModule sharedModule, ListenerModule listenerModule, SchedulerModule schedulerModule, ClockModule clockModule, SharedModule networkSharedModule, EventListenerModule eventListenerModule, GestureModule gestureModule, FeatureModule featureModule, FormatConfig formatConfig, MediationBundle mediationBundle) {
      // Each provider here goes into a non-final field, and each factory receives only fields
      // already assigned earlier in this method.
      ParentComponent parent = this.context;
      // contextSettings is memoized. The local variable provider still holds that same object on
      // the next line, so listenerSignal receives the field's value.
      Provider provider = new ContextSettingsFactory(parent.contextProvider, parent.sdkSettingsProvider, 6);
      Object uninitialized = MemoizingProvider.UNINITIALIZED;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.contextSettings = provider;
      this.listenerSignal = new ListenerSignalFactory(primaryListenerModule, provider, 2);
      this.deviceInfo = new DeviceInfoFactory(parent.contextProvider);
      // ViewSources.INSTANCE is wrapped into viewFactory, which feeds adRequest, viewSignal,
      // viewRunnerSettings and signalRequest.
      provider = ViewSources.INSTANCE;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.viewFactory = provider;
      // adRequest combines deviceInfo, the parent time provider, the static SharedModule.WORKER
      // and viewFactory. format and sourceResolver read it, and so does the constructor's
      // adRequestProvider.
      provider = new AdRequestFactory(parent.contextProvider, this.deviceInfo, parent.timeProvider, SharedModule.WORKER, this.viewFactory, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.adRequest = provider;
      // formatConfigProvider is cast to InstanceProvider on the next line and again for
      // formatConfigSignal, so forNullable must return that type or the cast throws
      // ClassCastException.
      this.formatConfigProvider = InstanceProviders.forNullable(formatConfig);
      // format feeds formatSignal here. In the constructor it also feeds formatTask, formatClock,
      // formatStorage, formatSignalTask and formatExecutor.
      provider = new FormatFactory(this.adRequest, (InstanceProvider)this.formatConfigProvider, 4);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.format = provider;
      ExecutorFactory executor = BackgroundExecutors.INSTANCE;
      provider = new FormatSignalFactory(this.format, executor, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.formatSignal = provider;
      this.timeSource = new TimeSourceFactory(clockModule);
      provider = TaskRunners.UI;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.uiRunner = provider;
      // The decoder executor is passed to adConfig, executorSet, experimentSignal, locationSignal,
      // versionSignal and adSession.
      ExecutorFactory decoderExecutor = DecoderExecutor.INSTANCE;
      // adConfig is read later by adConfigSignal, signalSet, adUnitSignal and adSession, so it
      // must stay ahead of all four.
      provider = new AdConfigFactory(parent.requestConfigProvider, parent.sdkSettingsProvider, this.timeSource, this.uiRunner, decoderExecutor);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.adConfig = provider;
      provider = new AdConfigSignalFactory(this.adConfig, parent.requestConfigProvider, 4);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.adConfigSignal = provider;
      provider = new ViewSignalFactory(this.viewFactory, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.viewSignal = provider;
      // The chain runs viewFactory, then viewSignal, then viewState, and viewState is paired with
      // adConfigSignal in adConfigTask and in the constructor's adConfigSwitch and adConfigView.
      provider = new ViewStateFactory(this.viewSignal, parent.packageProvider, parent.sdkSettingsProvider, 3);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.viewState = provider;
      provider = new SignalTaskFactory(this.adConfigSignal, executor, this.viewState, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.adConfigTask = provider;
      // jsonConfig reuses ContextSettingsFactory with JSON and version inputs. It feeds
      // listenerConfig, listenerTask and every listener-module provider in the constructor.
      provider = new ContextSettingsFactory(parent.jsonProvider, parent.versionProvider, 3);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.jsonConfig = provider;
      this.listenerConfig = new ListenerConfigFactory(listenerModule, this.jsonConfig, executor);
      this.schedulerSignal = new SchedulerSignalFactory(schedulerModule, 1);
      // inspector feeds inspectorSignal here, and inspectorExecutor and inspectorExecutorTask in
      // the constructor.
      provider = new InspectorFactory(parent.inspectorProvider, this.timeSource, this.uiRunner, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.inspector = provider;
      this.inspectorSignal = new InspectorSignalFactory(this.inspector, executor, 2);
      // Two static providers are wrapped and become the two entries of sourceMap, keyed by
      // SourceType.SIGNALS and SourceType.RENDERER.
      provider = SignalSources.INSTANCE;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.signalsSource = provider;
      provider = SharedModule.RENDERER;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.rendererSource = provider;
      int mapCapacity = MapProvider.CAPACITY;
      MapProviderBuilder sourceBuilder = new MapProviderBuilder(2);
      // A null value for either source would stop construction here with NullPointerException and
      // the message "provider".
      Objects.requireNonNull(this.signalsSource, "provider");
      ((LinkedHashMap)sourceBuilder.entries).put(SourceType.SIGNALS, this.signalsSource);
      Objects.requireNonNull(this.rendererSource, "provider");
      ((LinkedHashMap)sourceBuilder.entries).put(SourceType.RENDERER, this.rendererSource);
      this.sourceMap = sourceBuilder.build();
      // sourceMap is cast to MapProvider, so build must return that type. The resolver is kept
      // both as a field and as the input to resolverTask.
      SourceResolverFactory resolver = new SourceResolverFactory(this.adRequest, (MapProvider)this.sourceMap);
      this.sourceResolver = resolver;
      provider = new ResolverTaskFactory(executor, resolver, 3);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.resolverTask = provider;
      int setSizeHint = SetProvider.SIZE_HINT;
      // The primary set has two fixed defaults and no collection providers. The secondary set
      // below has one default, likewise with no collections.
      ArrayList primaryList = new ArrayList(2);
      List primaryCollections = Collections.emptyList();
      primaryList.add(DefaultSignals.PRIMARY);
      primaryList.add(SignalDefaults.EXTRA);
      SetProvider primary = new SetProvider(primaryList, primaryCollections);
      this.primarySignals = primary;
      // signalSet reads adConfig, the primary set and the parent storage provider.
      provider = new SignalSetFactory(this.adConfig, primary, parent.storageProvider, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.signalSet = provider;
      ArrayList secondaryList = new ArrayList(1);
      List secondaryCollections = Collections.emptyList();
      secondaryList.add(DefaultSignals.SECONDARY);
      SetProvider secondary = new SetProvider(secondaryList, secondaryCollections);
      this.secondarySignals = secondary;
      provider = new SecondarySignalFactory(secondary, this.viewSignal, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.secondarySignal = provider;
      // combinedSignal merges signalSet and secondarySignal and is one of the two single entries
      // of signalTasks.
      provider = new CombinedSignalFactory(this.signalSet, executor, this.secondarySignal, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.combinedSignal = provider;
      this.listenerTask = new ListenerTaskFactory(listenerModule, this.jsonConfig, executor);
      // keySource is read by keyedReader here, by contentRequest later in this method, and by the
      // constructor's networkAdapter.
      provider = KeySources.INSTANCE;
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.keySource = provider;
      // The readers form a chain: context, then resource, then content, then keyed, then
      // readerTask. resourceReader is also reused directly by contentRequest.
      ContextReaderFactory contextReader = new ContextReaderFactory(parent.contextProvider);
      this.contextReader = contextReader;
      ResourceReaderFactory resourceReader = new ResourceReaderFactory(contextReader, parent.resourcesProvider);
      this.resourceReader = resourceReader;
      this.contentReader = new ContentReaderFactory(resourceReader, parent.contentSettingsProvider);
      KeyedReaderFactory keyedReader = new KeyedReaderFactory(this.keySource, this.contentReader);
      this.keyedReader = keyedReader;
      provider = new ReaderTaskFactory(keyedReader, executor, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.readerTask = provider;
      // The adds alternate between the two lists, but each keeps its own order: the singles are
      // combinedSignal and readerTask, and the collections are resolverTask and listenerTask.
      ArrayList taskList = new ArrayList(2);
      ArrayList taskCollections = new ArrayList(2);
      taskCollections.add(this.resolverTask);
      taskList.add(this.combinedSignal);
      taskCollections.add(this.listenerTask);
      taskList.add(this.readerTask);
      SetProvider tasks = new SetProvider(taskList, taskCollections);
      this.signalTasks = tasks;
      this.signalCollector = new SignalCollectorFactory(tasks);
      // collectedSignals wraps signalCollector together with the background and UI executors. It
      // is the most widely shared signal input in the file.
      provider = new SignalTaskFactory(executor, parent.uiExecutorProvider, this.signalCollector, 4);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.collectedSignals = provider;
      provider = new ClockContextFactory(clockModule, parent.contextProvider, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.clockContext = provider;
      // clockState is used twice, by clockSettings and clockStateSignal, and later by
      // signalRequest.
      ClockStateFactory clockState = new ClockStateFactory(this.clockContext);
      this.clockState = clockState;
      provider = new ContextSettingsFactory(this.clockContext, clockState, 4);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.clockSettings = provider;
      provider = new SignalClockFactory(this.collectedSignals, this.clockContext, 5);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.signalClock = provider;
      // executorTask feeds uiTask, which becomes the one entry added to signalSources with addAll.
      ExecutorTaskFactory executorTask = new ExecutorTaskFactory(executor, 3);
      this.executorTask = executorTask;
      this.uiTask = new UiTaskFactory(executorTask, parent.uiExecutorProvider, 2);
      this.requestConfig = new RequestConfigFactory(requestModule);
      this.layoutSignal = new LayoutSignalFactory(parent.layoutProvider, executor, parent.contextProvider, this.timeSource, this.requestConfig, 1);
      // executorSet has exactly one single element, the decoder executor, and no collections.
      // requestSignal, executorSignal and executorSetSignal read it.
      ArrayList executorList = new ArrayList(1);
      List executorCollections = Collections.emptyList();
      executorList.add(decoderExecutor);
      this.executorSet = new SetProvider(executorList, executorCollections);
      this.requestSignal = new RequestSignalFactory(executor, this.requestConfig, this.clockContext, this.executorSet);
      // The chain runs storage, then storageState, then storageClock. storageState also feeds
      // every event-module provider in the constructor.
      provider = new StorageFactory(parent.storageProvider, parent.sdkSettingsProvider, this.timeSource, 0);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.storage = provider;
      provider = new StorageStateFactory(parent.storageProvider, this.storage, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.storageState = provider;
      StorageClockFactory storageClock = new StorageClockFactory(clockModule, this.storageState);
      this.storageClock = storageClock;
      // adUnitSignal needs contextSettings, storageState, timeSource and adConfig, all assigned
      // earlier in this method.
      this.adUnitSignal = new AdUnitSignalFactory(storageClock, parent.adUnitProvider, this.storageState, this.contextSettings, this.timeSource, this.adConfig, 1);
      this.networkStateSignal = new NetworkStateSignalFactory(parent.networkStateProvider, this.timeSource, parent.contextProvider, parent.historyProvider);
      this.storageSignal = new StorageSignalFactory(parent.storageProvider, this.timeSource, 3);
      this.executorSignal = new InspectorFactory(executor, parent.contextProvider, this.executorSet, 2);
      this.visibilitySignal = new VisibilitySignalFactory(executor, parent.visibilityProvider, parent.jsEngineProvider, parent.orientationProvider, 1);
      this.clockSignal = new ClockSignalFactory(this.clockContext, executor, 3);
      this.executorSetSignal = new BrowserFactory(this.executorSet, 3);
      ClockReaderFactory clockReader = new ClockReaderFactory(clockModule);
      this.clockReader = clockReader;
      this.clockReaderTask = new UiTaskFactory(executor, clockReader, 4);
      this.contextTask = new ContextTaskFactory(parent.contextProvider, executor, 2);
      this.clockStateSignal = new StorageSignalFactory(this.clockState, this.clockSettings, 5);
      this.formatConfigSignal = new ConsentConfigFactory(this.formatConfigProvider, 4);
      this.timeSignal = new TimeSignalFactory(executor, this.timeSource, parent.timeProvider, parent.sdkSettingsProvider, 1);
      this.contextSignal = new ResolverTaskFactory(executor, parent.contextProvider, 4);
      provider = new SignalTaskFactory(parent.webViewFactoryProvider, parent.contextProvider, executor, 2);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.webViewTask = provider;
      this.webViewSignal = new SignalClockFactory(this.webViewTask, executor, 6);
      this.timeTask = new TimeTaskFactory(executor, parent.contextProvider, parent.timeProvider, 2);
      this.contextExecutor = new ContextExecutorFactory(executor, parent.contextProvider, 2);
      this.executorGesture = new GestureFactory(executor, 3);
      this.keyValueTask = new SignalTaskFactory(parent.keyValueProvider, executor, parent.contextProvider, 3);
      this.executorCookie = new CookieFactory(executor, 1);
      this.browserSignal = new ResolverTaskFactory(executor, parent.browserProvider, 5);
      this.historySignal = new FormatSignalFactory(executor, parent.historyProvider, 4);
      provider = new VisibilityFactory(parent.visibilityProvider, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.visibility = provider;
      this.experimentSignal = new ExperimentSignalFactory(executor, parent.uiExecutorProvider, decoderExecutor, parent.experimentProvider, this.clockContext, this.timeSource, this.visibility, parent.visibilityProvider, parent.eventProvider);
      this.contextClockSignal = new ClockSignalFactory(executor, parent.contextProvider, 4);
      this.mediationBundleProvider = InstanceProviders.forNullable(mediationBundle);
      this.mediationSignal = new NpaSettingFactory((InstanceProvider)this.mediationBundleProvider, 5);
      this.viewRunnerSettings = new ContextSettingsFactory(this.viewFactory, this.uiRunner, 5);
      this.locationSignal = new TimeSignalFactory(executor, parent.locationProvider, this.timeSource, decoderExecutor, 2);
      this.inspectorTask = new UiTaskFactory(executor, parent.inspectorProvider, 3);
      this.versionSignal = new VersionSignalFactory(executor, parent.uiExecutorProvider, decoderExecutor, this.clockContext, this.timeSource, parent.versionProvider, 1);
      this.timeSourceSignal = new InspectorSignalFactory(executor, this.timeSource, 4);
      this.historyTask = new HistorySignalFactory(parent.contextProvider, parent.historyProvider, parent.uiExecutorProvider, executor);
      this.geoSignal = new SwitcherFactory(executor, this.timeSource, parent.geoProvider, 4);
      this.contextSetting = new NpaSettingFactory(parent.contextProvider, 4);
      this.contextTimeSignal = new CombinedSignalFactory(parent.contextProvider, executor, this.timeSource, 2);
      // The constructor arguments match the calls below: thirty-seven add calls and one addAll.
      // Two of the added entries are parent providers used as they are.
      SetBuilder sourcesBuilder = new SetBuilder(37, 1);
      sourcesBuilder.addAll(this.uiTask);
      sourcesBuilder.add(this.layoutSignal);
      sourcesBuilder.add(this.requestSignal);
      sourcesBuilder.add(this.adUnitSignal);
      sourcesBuilder.add(this.networkStateSignal);
      sourcesBuilder.add(this.storageSignal);
      sourcesBuilder.add(this.executorSignal);
      sourcesBuilder.add(this.visibilitySignal);
      sourcesBuilder.add(this.clockSignal);
      sourcesBuilder.add(this.executorSetSignal);
      sourcesBuilder.add(this.clockReaderTask);
      sourcesBuilder.add(this.contextTask);
      sourcesBuilder.add(this.clockStateSignal);
      sourcesBuilder.add(this.formatConfigSignal);
      sourcesBuilder.add(this.timeSignal);
      sourcesBuilder.add(this.contextSignal);
      sourcesBuilder.add(this.webViewSignal);
      sourcesBuilder.add(this.timeTask);
      // networkStateProvider and, further down, quotaProvider come straight from the parent
      // component, so they join the set without a factory built here.
      sourcesBuilder.add(this.context.networkStateProvider);
      sourcesBuilder.add(this.contextExecutor);
      sourcesBuilder.add(this.context.quotaProvider);
      sourcesBuilder.add(this.executorGesture);
      sourcesBuilder.add(this.keyValueTask);
      sourcesBuilder.add(this.executorCookie);
      sourcesBuilder.add(this.browserSignal);
      sourcesBuilder.add(this.historySignal);
      sourcesBuilder.add(this.experimentSignal);
      sourcesBuilder.add(this.contextClockSignal);
      sourcesBuilder.add(this.mediationSignal);
      sourcesBuilder.add(this.viewRunnerSettings);
      sourcesBuilder.add(this.locationSignal);
      sourcesBuilder.add(this.inspectorTask);
      sourcesBuilder.add(this.versionSignal);
      sourcesBuilder.add(this.timeSourceSignal);
      sourcesBuilder.add(this.historyTask);
      sourcesBuilder.add(this.geoSignal);
      sourcesBuilder.add(this.contextSetting);
      sourcesBuilder.add(this.contextTimeSignal);
      // signalSources is read only by signalAggregator.
      this.signalSources = sourcesBuilder.build();
      // signalConsent must be assigned here, before signalAggregator on the next lines and
      // adSession at the end, because both receive it as an input.
      provider = new ConsentConfigFactory(this.context.signalCollectorProvider, 6);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.signalConsent = provider;
      // This re-reads the same final context field, so parent keeps its earlier value.
      parent = this.context;
      this.signalAggregator = new SignalAggregatorFactory(parent.contextProvider, executor, this.signalSources, this.signalConsent, parent.appInfoProvider);
      // signalRequest takes eleven inputs, including signalAggregator and collectedSignals. It
      // feeds contentRequest here and signalsProvider in the constructor.
      this.signalRequest = new SignalRequestFactory(this.collectedSignals, parent.timeProvider, this.clockState, this.deviceInfo, RequestParsers.INSTANCE, this.clockSettings, this.signalClock, parent.contentSettingsProvider, this.viewFactory, this.signalAggregator, this.timeSource);
      // The chain continues from contentRequest to contentSignal to contentTask. contentSignal
      // also feeds the constructor's contentExecutor.
      ContentRequestFactory contentRequest = new ContentRequestFactory(parent.contextProvider, this.signalRequest, this.keySource, this.resourceReader, parent.contentSettingsProvider);
      this.contentRequest = contentRequest;
      provider = new FormatSignalFactory(contentRequest, parent.contentSettingsProvider, 3);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.contentSignal = provider;
      provider = new InspectorSignalFactory(this.contentSignal, executor, 3);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.contentTask = provider;
      // The set gets five singles, listenerSignal, formatSignal, adConfigTask, inspectorSignal and
      // contentTask, plus two collections, listenerConfig and schedulerSignal.
      ArrayList signalList = new ArrayList(5);
      ArrayList signalCollections = new ArrayList(2);
      signalList.add(this.listenerSignal);
      signalList.add(this.formatSignal);
      signalList.add(this.adConfigTask);
      signalCollections.add(this.listenerConfig);
      signalCollections.add(this.schedulerSignal);
      signalList.add(this.inspectorSignal);
      signalList.add(this.contentTask);
      SetProvider signalTaskSet = new SetProvider(signalList, signalCollections);
      this.signalTaskSet = signalTaskSet;
      // scheduledTasks is assigned here and returned by getRendererRegistry.
      provider = new SchedulerTaskFactory(schedulerModule, signalTaskSet, 1);
      if (!(provider instanceof MemoizingProvider)) {
         provider = new MemoizingProvider(provider);
      }

      this.scheduledTasks = provider;
      parent = this.context;
      // adSession is built last, after signalConsent and adConfig, and only signalsProvider reads
      // it.
      this.adSession = new AdSessionFactory(parent.versionProvider, parent.contextProvider, parent.timeProvider, this.timeSource, executor, decoderExecutor, this.signalConsent, this.adConfig);
   }

   /**
    * Returns whatever signalsProvider yields, cast to SignalsLoader. A value of any other type
    * throws ClassCastException here.
    */
   @Override
   public final SignalsLoader getSignals() {
      return (SignalsLoader)this.signalsProvider.get();
   }

   /**
    * Builds a new BannerRendererComponent on every call. Nothing is cached by this class, so two
    * calls with the same request give two components that share this factory's providers through
    * self.
    */
   @Override
   public final RendererComponent createRenderer(AdRequestInfo requestInfo, RendererListener listener) {
      return new BannerRendererComponent(this.context, this.self, requestInfo, listener);
   }

   /**
    * Works the same way as createRenderer but builds a RequestRendererComponent for a
    * RequestListener.
    */
   @Override
   public final RequestRendererComponent createRequestRenderer(AdRequestInfo requestInfo, RequestListener listener) {
      return new RequestRendererComponent(this.context, this.self, requestInfo, listener);
   }

   /**
    * The value comes from scheduledTasks, the SchedulerTaskFactory provider over signalTaskSet,
    * cast to ScheduledTaskRunner. Any other type throws ClassCastException.
    */
   @Override
   public final ScheduledTaskRunner getRendererRegistry() {
      return (ScheduledTaskRunner)this.scheduledTasks.get();
   }
}
