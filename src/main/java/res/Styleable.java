package res;

import com.belnono.airnetvpn.R;

public class Styleable {
    // max, min, progress, stroke width, colour: the indices CircleProgressBar reads
    public static final int[] CircleProgressBar = {
            R.attr.max, R.attr.min, R.attr.progress, R.attr.progressBarThickness, R.attr.progressbarColor
    };
}
