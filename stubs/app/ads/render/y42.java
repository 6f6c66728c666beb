// Stand-in (R8 name) for Tink's EngineWrapper: g(algorithm, provider) gets a JCE engine, from the provider if given.
package app.ads.render;

import java.security.GeneralSecurityException;
import java.security.Provider;

public interface y42 {
    Object g(String algorithm, Provider provider) throws GeneralSecurityException;
}
