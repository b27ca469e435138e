/*
 * Both methods act on the activity's focused view, falling back to the window's decor view when
 * nothing has focus, and go through the system InputMethodManager.
 */
package com.eltavik.richeditor.c;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for the activity's focused view.
 */
public class KeyboardUtils {

    public static void showKeyboard(Activity activity) {
        View view = focusedView(activity);
        // Requesting focus first gives the keyboard a view to send its input to.
        view.requestFocus();
        inputMethodManager(activity).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyboard(Activity activity) {
        // Hiding needs only a window token, so the decor-view fallback still works when no view
        // has focus.
        inputMethodManager(activity).hideSoftInputFromWindow(focusedView(activity).getWindowToken(), 0);
    }

    private static View focusedView(Activity activity) {
        View view = activity.getCurrentFocus();
        return view != null ? view : activity.getWindow().getDecorView();
    }

    private static InputMethodManager inputMethodManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
