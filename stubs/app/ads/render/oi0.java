// Stand-in (R8 name) for an ads SDK listener whose a() AudioHelper.e calls.
package app.ads.render;

public interface oi0 {
    void a();
}
