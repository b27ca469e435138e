package com.eltavik.richeditor.d;

/**
 * The app-wide selection-mode flag of the note list.
 */
public class SelectionState {
    private static boolean selected = false;

    public static boolean getSelected() {
        return selected;
    }

    public static void setSelected(boolean selected) {
        SelectionState.selected = selected;
    }
}
