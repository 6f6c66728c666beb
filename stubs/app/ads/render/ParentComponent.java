// Stand-in for the ad SDK's provider graph: the SDK-wide providers a RendererFactory draws on.
package app.ads.render;

public class ParentComponent {
    public Provider adLoaderProvider, adUnitProvider, analyticsProvider, appInfoProvider, browserProvider, cacheProvider,
            contentSettingsProvider, contextProvider, deviceInfoProvider, eventProvider, experimentProvider, geoProvider,
            historyProvider, inspectorProvider, jsEngineProvider, jsonProvider, keyValueProvider, layoutProvider,
            locationProvider, networkConfigProvider, networkStateProvider, npaSettingProvider, offlineConfigProvider,
            offlineProvider, orientationProvider, packageProvider, queueProvider, quotaProvider, requestConfigProvider,
            resourcesProvider, sdkSettingsProvider, servicesProvider, signalCollectorProvider, storageProvider,
            thirdPartyProvider, timeProvider, trackerProvider, uiExecutorProvider, versionProvider, visibilityProvider,
            webClientProvider, webViewFactoryProvider;
}
