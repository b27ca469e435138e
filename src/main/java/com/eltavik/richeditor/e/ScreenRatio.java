/*
 * Keeps the display's width and height in static fields shared by the whole process; both read 0
 * until their setters run, so readers must come after whatever stores them.
 */
package com.eltavik.richeditor.e;

/**
 * The display's width and height in pixels, kept at start.
 */
public class ScreenRatio {
    private static float screenWidth;
    private static float screenHeight;

    public static float getScreenWidth() {
        return screenWidth;
    }

    public static void setScreenWidth(float screenWidth) {
        ScreenRatio.screenWidth = screenWidth;
    }

    public static float getScreenHeight() {
        return screenHeight;
    }

    public static void setScreenHeight(float screenHeight) {
        ScreenRatio.screenHeight = screenHeight;
    }
}
