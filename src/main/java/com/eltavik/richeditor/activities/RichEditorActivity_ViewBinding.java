/*
 * Connects RichEditorActivity to its layout. The constructor looks up three required views into
 * the activity's fields. It also attaches debounced click listeners to six views, each calling one
 * of the activity's click methods. The views are kept in fields so that unbind can detach the
 * listeners and clear the activity's references, and unbind may run only once.
 */
package com.eltavik.richeditor.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavik.richeditor.R;

public class RichEditorActivity_ViewBinding implements Unbinder {
    private RichEditorActivity target;

    private View actionView;
    private View txtColorView;
    private View highlightView;
    private View lineHeightView;
    private View insertImageView;
    private View tableView;

    public RichEditorActivity_ViewBinding(RichEditorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.wv_container, "field 'mWebView'", WebView.class);
        target.flAction = Utils.findRequiredViewAsType(source, R.id.fl_action, "field 'flAction'", FrameLayout.class);
        target.llActionBarContainer = Utils.findRequiredViewAsType(source, R.id.ll_action_bar_container, "field 'llActionBarContainer'", LinearLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.iv_action, "method 'onClickAction'");
        actionView = view;
        // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the
        // main thread, so a fast double tap calls onClickAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickAction();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_action_txt_color, "method 'onClickTextColor'");
        txtColorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickTextColor();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_action_txt_bg_color, "method 'onClickHighlight'");
        highlightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickHighlight();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_action_line_height, "method 'onClickLineHeight'");
        lineHeightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLineHeight();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickInsertImage'");
        insertImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickInsertImage();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickInsertTable'");
        tableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickInsertTable();
            }
        });

    }

    /**
     * Clears target first, so that a second call hits the exception. It then nulls the bound
     * fields and removes each listener so the views no longer reach the activity.
     */
    @Override
    public void unbind() {
        RichEditorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mWebView = null;
        target.flAction = null;
        target.llActionBarContainer = null;

        actionView.setOnClickListener(null);
        actionView = null;
        txtColorView.setOnClickListener(null);
        txtColorView = null;
        highlightView.setOnClickListener(null);
        highlightView = null;
        lineHeightView.setOnClickListener(null);
        lineHeightView = null;
        insertImageView.setOnClickListener(null);
        insertImageView = null;
        tableView.setOnClickListener(null);
        tableView = null;
    }
}
