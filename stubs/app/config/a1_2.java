// Stand-in for Material's CornerTreatment (R8 name): c draws a corner into a shape path; the base draws nothing.
package app.config;

public class a1_2 {
    public void c(app.audio.l_2 path, float angle, float interpolation, float size) {
    }
}
