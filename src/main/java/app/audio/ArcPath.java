/*
 * Overrides c to give the path fraction*size with angles 180 and 180 minus angle, then a point
 * sin(angle), cos(angle) times fraction*size.
 */
package app.audio;

import app.config.a1_2;

public class ArcPath extends a1_2 {
    @Override
    public void c(l_2 path, float angle, float fraction, float size) {
        path.e(0.0f, fraction * size, 180.0f, 180.0f - angle);
        path.d((float) (size * Math.sin(Math.toRadians(angle)) * fraction), (float) (size * Math.sin(Math.toRadians(90.0f - angle)) * fraction));
    }
}
