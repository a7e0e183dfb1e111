// Stand-in for MPAndroidChart Easing (imported from package v7): only the easing the code names, b_2.d, run here as a quadratic ease-in-out.
package v7;

import android.animation.TimeInterpolator;

public interface b_2 extends TimeInterpolator {
    b_2 d = t -> t < 0.5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
}
