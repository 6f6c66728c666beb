/*
 * Process-wide singleton that supplies a Feature through a Providers.Cached wrapper around a
 * DefaultFeature. isEnabled reads that feature through the shared instance.
 */
package app.config;

import base.Provider;
import base.Providers;

public final class FeatureFlags implements Provider {
  public static FeatureFlags instance = new FeatureFlags();
  public final Provider<Feature> provider;

  public FeatureFlags() {
      DefaultFeature defaults = new DefaultFeature();
      provider = new Providers.Cached<>(defaults);
  }

  public static boolean isEnabled() {
    return ((Feature) instance.get()).isEnabled();
  }

  @Override
  public final Object get() {
    return provider.get();
  }
}
