/*
 * Builds two 101-entry spline tables and a normalization factor once, when the class loads, and
 * exposes viscousFluid as an easing curve scaled so that it reaches 1 at x = 1. The constructor
 * only derives a per-device coefficient from display density.
 */
package app.device;

import android.content.Context;
import android.view.ViewConfiguration;

import curve.Bezier;

public class FlingPhysics {

    public boolean mFlingEnabled;

    /**
     * Index i holds the curve value at the parameter that bisection finds for i/100, and entry 100
     * is pinned to 1.
     */
    public static final float[] SPLINE_POSITION;

    public static final float[] SPLINE_TIME;

    public static float VISCOUS_SCALE;

    public static float VISCOUS_NORMALIZE;

    public final float mPhysicalCoeff;

    static {
        Math.log(0.78);
        Math.log(0.9);
        SPLINE_POSITION = new float[101];
        SPLINE_TIME = new float[101];
        // x_min and y_min are not reset for each alpha, so each bisection starts from the lower
        // bound left by the previous alpha.
        float x_min = 0.0F;
        float y_min = 0.0F;
        for (int i = 0; i < 100; ++i) {
            float alpha = i / 100.0F;
            float x_max = 1.0F;
            float x;
            float coef;
            // Bisect for the curve parameter whose value matches alpha
            for (; ; ) {
                x = (x_max - x_min) / 2.0F + x_min;
                coef = x * 3.0F * (1.0F - x);
                float tx = Bezier.blend(x, 0.35000002F, (1.0F - x) * 0.175F, coef) + x * x * x;
                // Halving continues until the value is within 1e-5 of alpha, with no iteration
                // cap.
                if (Math.abs(tx - alpha) < 1.0E-5D) {
                    break;
                }

                if (tx > alpha) {
                    x_max = x;
                } else {
                    x_min = x;
                }
            }
            SPLINE_POSITION[i] = ((1.0F - x) * 0.5F + x) * coef + x * x * x;
            float y_max = 1.0F;
            float y;
            float coef2;
            for (; ; ) {
                y = (y_max - y_min) / 2.0F + y_min;
                coef2 = 3.0F * y * (1.0F - y);
                float dy = Bezier.blend(1.0F - y, 0.5F, y, coef2) + y * y * y;
                if (Math.abs(dy - alpha) < 1.0E-5D) {
                    break;
                }

                if (dy > alpha) {
                    y_max = y;
                } else {
                    y_min = y;
                }
            }
            SPLINE_TIME[i] = (y * 0.35000002F + (1.0F - y) * 0.175F) * coef2 + y * y * y;
        }
        // The loop fills only indices 0 to 99, so the end entries are set here.
        SPLINE_TIME[100] = 1.0F;
        SPLINE_POSITION[100] = 1.0F;

        VISCOUS_SCALE = 8.0F;
        // Setting this to 1 first makes the next call return the raw value at x = 1, and inverting
        // that value makes viscousFluid(1) return 1. For example, a raw value of about 0.99942
        // gives a factor of about 1.00058.
        VISCOUS_NORMALIZE = 1.0F;
        VISCOUS_NORMALIZE = 1.0F / viscousFluid(1.0F);
    }

    public FlingPhysics(Context context) {
        int sdk = context.getApplicationInfo().targetSdkVersion;
        ViewConfiguration.getScrollFriction();
        mFlingEnabled = true;
        // Density times 160, so a density of 2.0 gives 320.
        mPhysicalCoeff = context.getResources().getDisplayMetrics().density * 160.0F;
        ViewConfiguration.getScrollFriction();
    }

    /**
     * Scales x by VISCOUS_SCALE and uses x1 - (1 - e^-x1) below 1 and an exponential approach
     * toward 1 from there on, then multiplies by VISCOUS_NORMALIZE.
     */
    public static float viscousFluid(float x) {
        float x1 = VISCOUS_SCALE * x;
        return (x1 < 1.0F ? x1 - (1.0F - (float) Math.exp(-x1))
                : (1.0F - (float) Math.exp(1.0F - x1)) * 0.63212055F + 0.36787945F) * VISCOUS_NORMALIZE;
    }
}
