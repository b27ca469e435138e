/*
 * Connects an EditorMenuFragment to the views of its inflated layout. The constructor looks up
 * each view by resource id under source, stores five of them straight into the fragment's fields,
 * and attaches click listeners. Those listeners call the fragment's onClickFontFamily,
 * onClickFontSize, onClickLineHeight or onClickAction handler. Views that carry only a listener
 * are kept in this object's own fields so unbind can reach them later. unbind is meant to run
 * once: it clears the fragment's fields and each stored listener, and a second call throws.
 */
package com.eltavik.richeditor.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.eltavik.richeditor.R;
import com.eltavik.richeditor.widget.ColorPaletteView;

public class EditorMenuFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here is how a repeated unbind is detected.
   */
  private EditorMenuFragment target;

  /**
   * Holds the same view as target.tvFontName, kept here as well because unbind clears the
   * fragment's field before it removes this view's listener.
   */
  private View fontNameView;

  /**
   * This field and the ones below reference clickable views with no fragment field; they exist
   * only so unbind can reach the views again to drop their listeners.
   */
  private View fontSizeLayout;

  private View lineHeightLayout;

  private View boldButton;

  private View italicButton;

  private View underlineButton;

  private View strikethroughButton;

  private View justifyLeftButton;

  private View justifyCenterButton;

  private View justifyRightButton;

  private View justifyFullButton;

  private View subscriptButton;

  private View superscriptButton;

  private View numbersButton;

  private View bulletsButton;

  private View indentButton;

  private View outdentButton;

  private View codeViewButton;

  private View blockquoteButton;

  private View codeBlockButton;

  private View normalLayout;

  private View h1Layout;

  private View h2Layout;

  private View h3Layout;

  private View h4Layout;

  private View h5Layout;

  private View h6Layout;

  private View imageButton;

  private View linkButton;

  private View tableButton;

  private View lineButton;

  /**
   * source is the root the ids are searched under. Lookups run in the order written, so the first
   * missing or mistyped id stops construction with an exception, and the fields assigned before it
   * stay set on the fragment.
   */
  public EditorMenuFragment_ViewBinding(EditorMenuFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent under source,
    // using the quoted text to name the field in the message; a view of another type fails the
    // cast check the same way.
    target.tvFontSize = Utils.findRequiredViewAsType(source, R.id.tv_font_size, "field 'tvFontSize'", TextView.class);
    View view;
    // The font name view is both a field and a click target, so it is found once and then cast
    // separately, and the error text can mention both uses.
    view = Utils.findRequiredView(source, R.id.tv_font_name, "field 'tvFontName' and method 'onClickFontFamily'");
    target.tvFontName = Utils.castView(view, R.id.tv_font_name, "field 'tvFontName'", TextView.class);
    fontNameView = view;
      // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
      // through any such listener is still pending, so a quick double tap reaches the fragment
      // handler once.
      fontNameView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's target parameter rather than this.target, so the listener keeps
        // calling the fragment until unbind removes it from the view.
        target.onClickFontFamily();
      }
    });
    // These three are field bindings with no listener, so unbind only has to null them on the
    // fragment.
    target.tvFontSpacing = Utils.findRequiredViewAsType(source, R.id.tv_font_spacing, "field 'tvFontSpacing'", TextView.class);
    target.cpvFontTextColor = Utils.findRequiredViewAsType(source, R.id.cpv_font_text_color, "field 'cpvFontTextColor'", ColorPaletteView.class);
    target.cpvHighlightColor = Utils.findRequiredViewAsType(source, R.id.cpv_highlight_color, "field 'cpvHighlightColor'", ColorPaletteView.class);
    // Only the listener matters for this layout, so the view is kept in fontSizeLayout and never
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_font_size, "method 'onClickFontSize'");
    fontSizeLayout = view;
      fontSizeLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFontSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_line_height, "method 'onClickLineHeight'");
    lineHeightLayout = view;
      lineHeightLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLineHeight();
      }
    });
    // From here on, the formatting buttons, the paragraph style rows and the insert buttons all
    // share onClickAction and pass the clicked view, so one fragment handler serves every one of
    // them.
    view = Utils.findRequiredView(source, R.id.iv_action_bold, "method 'onClickAction'");
    boldButton = view;
      boldButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_italic, "method 'onClickAction'");
    italicButton = view;
      italicButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_underline, "method 'onClickAction'");
    underlineButton = view;
      underlineButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_strikethrough, "method 'onClickAction'");
    strikethroughButton = view;
      strikethroughButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_left, "method 'onClickAction'");
    justifyLeftButton = view;
      justifyLeftButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_center, "method 'onClickAction'");
    justifyCenterButton = view;
      justifyCenterButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_right, "method 'onClickAction'");
    justifyRightButton = view;
      justifyRightButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_justify_full, "method 'onClickAction'");
    justifyFullButton = view;
      justifyFullButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_subscript, "method 'onClickAction'");
    subscriptButton = view;
      subscriptButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_superscript, "method 'onClickAction'");
    superscriptButton = view;
      superscriptButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_numbers, "method 'onClickAction'");
    numbersButton = view;
      numbersButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_bullets, "method 'onClickAction'");
    bulletsButton = view;
      bulletsButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_indent, "method 'onClickAction'");
    indentButton = view;
      indentButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_outdent, "method 'onClickAction'");
    outdentButton = view;
      outdentButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_code_view, "method 'onClickAction'");
    codeViewButton = view;
      codeViewButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_blockquote, "method 'onClickAction'");
    blockquoteButton = view;
      blockquoteButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_code_block, "method 'onClickAction'");
    codeBlockButton = view;
      codeBlockButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    // The normal and h1 to h6 rows are looked up by their ll_ ids and route to the same
    // onClickAction handler as the image buttons above.
    view = Utils.findRequiredView(source, R.id.ll_normal, "method 'onClickAction'");
    normalLayout = view;
      normalLayout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h1, "method 'onClickAction'");
    h1Layout = view;
      h1Layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h2, "method 'onClickAction'");
    h2Layout = view;
      h2Layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h3, "method 'onClickAction'");
    h3Layout = view;
      h3Layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h4, "method 'onClickAction'");
    h4Layout = view;
      h4Layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h5, "method 'onClickAction'");
    h5Layout = view;
      h5Layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_h6, "method 'onClickAction'");
    h6Layout = view;
      h6Layout.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    // The image, link, table and line insert buttons close the list, and each also goes to
    // onClickAction.
    view = Utils.findRequiredView(source, R.id.iv_action_insert_image, "method 'onClickAction'");
    imageButton = view;
      imageButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_insert_link, "method 'onClickAction'");
    linkButton = view;
      linkButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_table, "method 'onClickAction'");
    tableButton = view;
      tableButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_line, "method 'onClickAction'");
    lineButton = view;
      lineButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction(v);
      }
    });
  }

  /**
   * Clears the fragment's bound fields first, then detaches and forgets each stored click view, in
   * the same order the constructor attached them.
   */
  public void unbind() {
    EditorMenuFragment target = this.target;
    // A second call finds target already null and throws here, before it touches any view field
    // that was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a retry reports the bindings
    // as already cleared.
    this.target = null;

    // Releases the fragment's references to these views; fragment code that reads them afterwards
    // gets null.
    target.tvFontSize = null;
    target.tvFontName = null;
    target.tvFontSpacing = null;
    target.cpvFontTextColor = null;
    target.cpvHighlightColor = null;

    // Removing the listener takes the anonymous class, which holds the fragment, off the view;
    // then this object lets go of the view itself.
    fontNameView.setOnClickListener(null);
    fontNameView = null;
    fontSizeLayout.setOnClickListener(null);
    fontSizeLayout = null;
    lineHeightLayout.setOnClickListener(null);
    lineHeightLayout = null;
    boldButton.setOnClickListener(null);
    boldButton = null;
    italicButton.setOnClickListener(null);
    italicButton = null;
    underlineButton.setOnClickListener(null);
    underlineButton = null;
    strikethroughButton.setOnClickListener(null);
    strikethroughButton = null;
    justifyLeftButton.setOnClickListener(null);
    justifyLeftButton = null;
    justifyCenterButton.setOnClickListener(null);
    justifyCenterButton = null;
    justifyRightButton.setOnClickListener(null);
    justifyRightButton = null;
    justifyFullButton.setOnClickListener(null);
    justifyFullButton = null;
    subscriptButton.setOnClickListener(null);
    subscriptButton = null;
    superscriptButton.setOnClickListener(null);
    superscriptButton = null;
    numbersButton.setOnClickListener(null);
    numbersButton = null;
    bulletsButton.setOnClickListener(null);
    bulletsButton = null;
    indentButton.setOnClickListener(null);
    indentButton = null;
    outdentButton.setOnClickListener(null);
    outdentButton = null;
    codeViewButton.setOnClickListener(null);
    codeViewButton = null;
    blockquoteButton.setOnClickListener(null);
    blockquoteButton = null;
    codeBlockButton.setOnClickListener(null);
    codeBlockButton = null;
    normalLayout.setOnClickListener(null);
    normalLayout = null;
    h1Layout.setOnClickListener(null);
    h1Layout = null;
    h2Layout.setOnClickListener(null);
    h2Layout = null;
    h3Layout.setOnClickListener(null);
    h3Layout = null;
    h4Layout.setOnClickListener(null);
    h4Layout = null;
    h5Layout.setOnClickListener(null);
    h5Layout = null;
    h6Layout.setOnClickListener(null);
    h6Layout = null;
    imageButton.setOnClickListener(null);
    imageButton = null;
    linkButton.setOnClickListener(null);
    linkButton = null;
    tableButton.setOnClickListener(null);
    tableButton = null;
    // Last binding released. No method assigns target or these fields again, so the object cannot
    // be reused after this.
    lineButton.setOnClickListener(null);
    lineButton = null;
  }
}
