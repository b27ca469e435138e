package com.eltavik.richeditor.c;

/**
 * Told the soft keyboard's height in pixels (0 when it is closed) and the screen orientation.
 */
public interface HeightListener {
    void onHeightChanged(int height, int type);
}
