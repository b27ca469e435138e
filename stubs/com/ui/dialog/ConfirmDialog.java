// Stand-in for the dialog library's ConfirmDialog, written for this app: a message, OK (which == 1)
// and Cancel (which == 0), an optional text field, and a fade-in of the given duration.
package com.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConfirmDialog extends Dialog {
    private final LinearLayout content;
    private final TextView messageView;
    private final Button positiveButton;
    private final Button negativeButton;
    private EditText inputView;
    private OnButtonClickListener buttonClickListener;
    private OnInputListener inputListener;
    private int animationDuration;

    public ConfirmDialog(Context context) {
        super(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        content.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        negativeButton = addButton(buttons, context, 0);
        positiveButton = addButton(buttons, context, 1);
        content.addView(buttons);
    }

    private Button addButton(LinearLayout buttons, Context context, final int which) {
        Button button = new Button(context);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (inputListener != null) {
                    inputListener.onInput(inputView.getText().toString(), which);
                }
                if (buttonClickListener != null) {
                    buttonClickListener.onButtonClick(which);
                }
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(content);
    }

    @Override
    protected void onStart() {
        super.onStart();
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(animationDuration);
    }

    public ConfirmDialog setMessageText(String text) {
        messageView.setText(text);
        return this;
    }

    public ConfirmDialog setMessageColor(int colorResId) {
        messageView.setTextColor(getContext().getResources().getColor(colorResId));
        return this;
    }

    /**
     * Turns on the text field, its text in that colour, under the message.
     */
    public ConfirmDialog setInputTextColor(int colorResId) {
        if (inputView == null) {
            inputView = new EditText(getContext());
            inputView.setSingleLine();
            content.addView(inputView, 1);
        }
        inputView.setTextColor(getContext().getResources().getColor(colorResId));
        return this;
    }

    public ConfirmDialog setPositiveText(String text) {
        positiveButton.setText(text);
        return this;
    }

    public ConfirmDialog setNegativeText(String text) {
        negativeButton.setText(text);
        return this;
    }

    public ConfirmDialog setOnButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
        return this;
    }

    /**
     * The listener gets the typed text with the button; setInputTextColor turns the field on.
     */
    public ConfirmDialog setOnInputListener(OnInputListener listener) {
        inputListener = listener;
        return this;
    }

    public ConfirmDialog setAnimationDuration(int duration) {
        animationDuration = duration;
        return this;
    }

    public interface OnButtonClickListener {
        void onButtonClick(int which);
    }

    public interface OnInputListener {
        void onInput(String text, int which);
    }
}
