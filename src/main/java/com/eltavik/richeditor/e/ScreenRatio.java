package com.eltavik.richeditor.e;

/**
 * The display's width (X) and height (Y) in pixels, kept at start.
 */
public class ScreenRatio {
    private static float ratioX;
    private static float ratioY;

    public static float getRatioX() {
        return ratioX;
    }

    public static void setRatioX(float ratioX) {
        ScreenRatio.ratioX = ratioX;
    }

    public static float getRatioY() {
        return ratioY;
    }

    public static void setRatioY(float ratioY) {
        ScreenRatio.ratioY = ratioY;
    }
}
