/*
 * Sets a view's margins from density-independent values, and does nothing when its layout params
 * carry no margins.
 */
package com.caldazo.util;

import android.view.View;
import android.view.ViewGroup;

/**
 * Android utils class.
 */
public class AndroidUtils {
    public static void setMargins(View view, int left, int top, int right, int bottom, float density) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // The cast truncates, so 3 × 1.5 = 4.5 becomes 4 pixels.
            p.setMargins((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
            view.requestLayout();
        }
    }
}
