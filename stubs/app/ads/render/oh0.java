// Stand-in (R8 name) for the ads SDK set-up object handed to dl0.b.
package app.ads.render;

public interface oh0 {
}
