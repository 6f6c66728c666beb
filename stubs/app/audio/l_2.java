// Stand-in for Material's ShapePath (R8 name): e resets the path to a start point and shadow angles, d adds a
// straight line to a point.
package app.audio;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    public float startX, startY, endX, endY, shadowStart, shadowSweep;
    public final List<float[]> points = new ArrayList<>();

    public void e(float x, float y, float shadowStartAngle, float shadowSweepAngle) {
        startX = endX = x;
        startY = endY = y;
        shadowStart = shadowStartAngle;
        shadowSweep = shadowSweepAngle;
        points.clear();
    }

    public void d(float x, float y) {
        points.add(new float[]{x, y});
        endX = x;
        endY = y;
    }
}
