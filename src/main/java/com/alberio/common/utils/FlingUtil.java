/*
 * Converts between a fling's starting velocity and the distance it travels, using the platform
 * scroll friction, a deceleration exponent built from two log ratios, and a physical
 * pixels-per-inch coefficient. getFlingVelocity inverts getFlingDistance by swapping the exponent
 * r/(r-1) for (r-1)/r and dividing back out the 0.35 factor.
 */
package com.alberio.common.utils;

import android.content.Context;
import android.view.ViewConfiguration;

public class FlingUtil {

    public static float scrollFriction = ViewConfiguration.getScrollFriction();
    public static float decelerationRate = (float) (Math.log(0.78D) / Math.log(0.9D));

    public static double getFlingDistance(Context context, int velocity){
        double d1 = scrollFriction * getPpi(context);
        // This 0.35 factor is divided back out as 0.35f widened to double in getFlingVelocity.
        double d2 = Math.abs(velocity) * 0.35F;
        double d3 = Math.log(d2 / d1);
        double d4 = scrollFriction * getPpi(context) * Math.exp(d3 * (decelerationRate / (decelerationRate - 1.0D)));
        return d4;
    }


    public static int getFlingVelocity(Context context, double fs){
        double d1 = Math.log(fs / (getPpi(context) * scrollFriction));
        double d2 = scrollFriction * (getPpi(context)
                * Math.exp(d1 * (decelerationRate - 1.0D) / decelerationRate));
        double d3 = d2 / 0.3499999940395355D;
        double velocity = d3;
        int k = (int)velocity;
        // The double is truncated toward zero before the sign is dropped.
        return Math.abs(k);
    }


    public static double getPpi(Context context) {
        float pixelsPerInch = context.getResources().getDisplayMetrics().density * 160f;
        return pixelsPerInch * 386.0878f * 0.84f;
    }
}
