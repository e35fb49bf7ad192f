// Stand-in for expandable-layout (com.github.aakira.expandablelayout): interpolator by type number (8: linear).
package com.github.aakira.expandablelayout;

import android.animation.TimeInterpolator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class Utils {
    private Utils() {
    }

    public static TimeInterpolator createInterpolator(int type) {
        // Any type but 8 gives accelerate-decelerate in this stub, unlike the library, which maps
        // other types to other interpolators.
        return type == 8 ? new LinearInterpolator() : new AccelerateDecelerateInterpolator();
    }
}
