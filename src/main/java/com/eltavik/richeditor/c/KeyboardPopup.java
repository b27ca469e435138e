/*
 * Measures the soft keyboard's height by laying an invisible, full-height popup over the activity
 * and listening to its layouts. After show attaches it to the content view's window, each global
 * layout compares the display's height with the bottom of the popup's visible frame. The gap is
 * reported to the listener only when it changes. release drops the listener, detaches the layout
 * callback and dismisses the popup, and a null listener simply gets no reports.
 */
package com.eltavik.richeditor.c;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * An invisible, zero-width PopupWindow over the activity's window. It resizes with the soft
 * keyboard, so the part of the screen it loses is the keyboard's height, handed to the listener.
 */
public class KeyboardPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Activity activity;
    private final View popupView;
    private HeightListener listener;
    private int keyboardHeight = 0;

    public KeyboardPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        popupView = new View(activity);
        setContentView(popupView);
        // Adjust-resize together with input-needed makes the popup's window shrink when the
        // keyboard opens, and that shrinking is what moves visible.bottom.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void show() {
        View parent = activity.findViewById(android.R.id.content);
        // Showing needs a window token, which is null until the content view is attached; then the
        // call does nothing and show has to be called again later.
        if (!isShowing() && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void release() {
        listener = null;
        popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        dismiss();
    }

    public void setListener(HeightListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screen);
        Rect visible = new Rect();
        popupView.getWindowVisibleDisplayFrame(visible);
        // Example: a 1920-pixel-tall screen with a frame bottom of 1100 gives 820; a frame bottom
        // past the screen's height is clamped to 0 instead of going negative.
        int height = Math.max(0, screen.y - visible.bottom);
        // Layouts that leave the height unchanged are not reported, so listeners see only
        // transitions, such as 0 to 820 and back.
        if (height != keyboardHeight) {
            keyboardHeight = height;
            if (listener != null) {
                listener.onHeightChanged(height, activity.getResources().getConfiguration().orientation);
            }
        }
    }
}
