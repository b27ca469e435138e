// Stand-in for the rich editor library's ActionImageView, written for this app.
package com.richtext.editor.widget;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.richtext.editor.ActionType;
import com.richtext.editor.RichEditorAction;

/**
 * Toolbar button for one ActionType, tinted by whether the action is active at the caret.
 */
public class ActionImageView extends ImageView {
    private ActionType actionType;
    private RichEditorAction richEditorAction;
    private int activatedColor;
    private int deactivatedColor;
    private boolean active;

    public ActionImageView(Context context) {
        super(context);
    }

    public ActionImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    /** colorResId: a color resource id. */
    public void setActivatedColor(int colorResId) {
        activatedColor = getContext().getResources().getColor(colorResId);
        if (active) {
            applyTint();
        }
    }

    /** colorResId: a color resource id. */
    public void setDeactivatedColor(int colorResId) {
        deactivatedColor = getContext().getResources().getColor(colorResId);
        if (!active) {
            applyTint();
        }
    }

    public void setRichEditorAction(RichEditorAction richEditorAction) {
        this.richEditorAction = richEditorAction;
    }

    public void performAction() {
        if (richEditorAction != null && actionType != null) {
            richEditorAction.perform(actionType);
        }
    }

    /** "true" marks the button active; any other value inactive. */
    public void updateState(ActionType type, String value) {
        active = "true".equals(value);
        applyTint();
    }

    private void applyTint() {
        setColorFilter(active ? activatedColor : deactivatedColor, PorterDuff.Mode.SRC_IN);
    }
}
