/*
 * Hosts a WebView-based rich text editor for one file, whose path arrives as the "filePath" intent
 * extra. onCreate reads the file into html, builds a row of formatting buttons and loads
 * richEditor.html; when the page reports full progress, the chrome client inserts that html
 * through RichEditorAction. Commands flow from the buttons, from EditorMenuFragment (via
 * ActionHandler) and from the table and link fragments into RichEditorAction. The page reports
 * formatting state back through JsBridge, which updates the matching button and the menu. Keyboard
 * height reports from KeyboardPopup size the action panel, and the back button writes the bridge's
 * HTML to the file before finishing.
 */
package com.eltavik.richeditor.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lafonapps.common.base.BaseActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.richtext.editor.ActionType;
import com.richtext.editor.RichEditorAction;
import com.richtext.editor.RichEditorCallback;
import com.richtext.editor.widget.ActionImageView;
import com.ui.dialog.ConfirmDialog;
import com.eltavik.richeditor.R;
import com.eltavik.richeditor.fragment.EditHyperlinkFragment;
import com.eltavik.richeditor.fragment.EditTableFragment;
import com.eltavik.richeditor.fragment.EditorMenuFragment;
import com.eltavik.richeditor.c.HeightListener;
import com.eltavik.richeditor.c.KeyboardPopup;
import com.eltavik.richeditor.c.KeyboardUtils;
import com.eltavik.richeditor.b.EventListener;
import com.eltavik.richeditor.d.FileItem;
import com.eltavik.richeditor.f.FileManager;
import com.eltavik.richeditor.f.PdfExporter;
import com.eltavik.richeditor.f.PickerImageLoader;
import com.eltavik.richeditor.f.TextFileUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("SetJavaScriptEnabled")
public class RichEditorActivity extends BaseActivity implements HeightListener {
    /**
     * Content inserted once the page has loaded. onCreate replaces it with the file text, or with
     * a placeholder paragraph when the file is empty.
     */
    private String html = "<p>Hello World</p>";
    /**
     * Parallel to actionIcons: the loop in onCreate builds button i from actions.get(i) and
     * actionIcons.get(i). Both lists must keep the same length (24 entries each here) and the same
     * order, or buttons get the wrong icon or the loop runs past the icon list.
     */
    private List<ActionType> actions = Arrays.asList(
            ActionType.BOLD, ActionType.ITALIC, ActionType.UNDERLINE, ActionType.STRIKETHROUGH,
            ActionType.SUBSCRIPT, ActionType.SUPERSCRIPT,
            ActionType.NORMAL,
            ActionType.H1, ActionType.H2, ActionType.H3,
            ActionType.H4, ActionType.H5, ActionType.H6,
            ActionType.INDENT, ActionType.OUTDENT,
            ActionType.JUSTIFY_LEFT, ActionType.JUSTIFY_CENTER, ActionType.JUSTIFY_RIGHT, ActionType.JUSTIFY_FULL,
            ActionType.ORDERED, ActionType.UNORDERED,
            ActionType.LINE, ActionType.BLOCK_CODE, ActionType.BLOCK_QUOTE);
    /**
     * Icon for the action at the same index in actions.
     */
    private List<Integer> actionIcons = Arrays.asList(
            R.drawable.ic_format_bold, R.drawable.ic_format_italic, R.drawable.ic_format_underlined, R.drawable.ic_format_strikethrough,
            R.drawable.ic_format_subscript, R.drawable.ic_format_superscript,
            R.drawable.ic_format_para,
            R.drawable.ic_format_h1, R.drawable.ic_format_h2, R.drawable.ic_format_h3,
            R.drawable.ic_format_h4, R.drawable.ic_format_h5, R.drawable.ic_format_h6,
            R.drawable.ic_format_indent_increase, R.drawable.ic_format_indent_decrease,
            R.drawable.ic_format_align_left, R.drawable.ic_format_align_center, R.drawable.ic_format_align_right, R.drawable.ic_format_align_justify,
            R.drawable.ic_format_list_numbered, R.drawable.ic_format_list_bulleted,
            R.drawable.ic_line, R.drawable.ic_code_block, R.drawable.ic_format_quote);

    @BindView(R.id.wv_container)
    WebView mWebView;
    /**
     * Panel that holds EditorMenuFragment. Its height is set to the last reported keyboard height,
     * so when opened it takes the keyboard's place.
     */
    @BindView(R.id.fl_action)
    FrameLayout flAction;

    /**
     * Holds the formatting buttons. Each button is tagged with its ActionType so that
     * ActionHandler and JsBridge can find it with findViewWithTag.
     */
    @BindView(R.id.ll_action_bar_container)
    LinearLayout llActionBarContainer;

    /**
     * reports the soft keyboard's height
     */
    private KeyboardPopup keyboardPopup;


    /**
     * Registered in the page as "MRichEditor". It also supplies the HTML that the back button
     * writes to the file.
     */
    private RichEditorCallback jsBridge;
    private String filePath;


    /**
     * is keyboard shown?
     */
    private boolean keyboardShown;

    /**
     * Created in initWebView. The buttons, ActionHandler and the insert dialogs all send their
     * commands through this object, so it must exist before the action bar is built.
     */
    private RichEditorAction richEditor;

    private EditorMenuFragment menuFragment;

    private LinearLayout adLayout;

    /**
     * chrome client that loads the initial content once the page has finished loading
     */

    private class EditorChromeClient extends WebChromeClient {

        /**
         * Once loading reaches 100 the page's script can accept commands, so the stored html is
         * inserted and the keyboard is opened. An empty html inserts nothing, but the keyboard
         * still opens.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                if (!TextUtils.isEmpty(html)) {
                    richEditor.insertHtml(html);
                }
                KeyboardUtils.showKeyboard(RichEditorActivity.this);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

    }

    /**
     * Receives actions from EditorMenuFragment. Value actions (size, line height, colours, family)
     * go straight to the editor, and insert actions open the image picker or a dialog. Toggle
     * actions are replayed as a click on the toolbar button with the same tag, so that button both
     * performs the action and tracks its state.
     */
    public class ActionHandler implements EventListener {
        private RichEditorAction editor;

        public ActionHandler(RichEditorAction richEditor) {
            editor = richEditor;
        }

        @Override
        public void onEvent(ActionType action, Object... object) {
            if (editor == null) {
                return;
            }
            // Only the first extra argument is used, and it is cast to String. SIZE and
            // LINE_HEIGHT parse it as a number, so "16" becomes 16.0.
            String arg = null;
            if (object != null && object.length > 0) {
                arg = (String) object[0];
            }
            switch (action) {
                case SIZE:
                    editor.setFontSize(Double.valueOf(arg));
                    break;
                case LINE_HEIGHT:
                    editor.setLineHeight(Double.valueOf(arg));
                    break;
                case FORE_COLOR:
                    editor.setForeColor(arg);
                    break;
                case BACK_COLOR:
                    editor.setBackColor(arg);
                    break;
                case FAMILY:
                    editor.setFontFamily(arg);
                    break;
                case IMAGE:
                    onClickInsertImage();
                    break;
                case TABLE:
                    onClickInsertTable();
                    break;
                case LINK:
                    onClickInsertLink();
                    break;
                default:
                    break;
            }
            // An action with no button in the bar finds no view and is dropped by the null check.
            // CODE_VIEW, which is not in actions, is one such case.
            switch (action) {
                case BOLD:
                case ITALIC:
                case UNDERLINE:
                case SUBSCRIPT:
                case SUPERSCRIPT:
                case STRIKETHROUGH:
                case JUSTIFY_LEFT:
                case JUSTIFY_CENTER:
                case JUSTIFY_RIGHT:
                case JUSTIFY_FULL:
                case CODE_VIEW:
                case ORDERED:
                case UNORDERED:
                case INDENT:
                case OUTDENT:
                case BLOCK_QUOTE:
                case BLOCK_CODE:
                case NORMAL:
                case H1:
                case H2:
                case H3:
                case H4:
                case H5:
                case H6:
                case LINE:
                    ActionImageView button = llActionBarContainer.findViewWithTag(action);
                    if (button != null) {
                        button.performClick();
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Sets up the shared ImagePicker singleton for single selection, with the camera button and
     * without cropping. It must run before onClickInsertImage starts a pick.
     */
    private void configureImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PickerImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);   //显示拍照按钮
        imagePicker.setCrop(false);  //允许裁剪（单选才有效）
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);  //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);   //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(256); //保存文件的宽度。单位像素
        imagePicker.setOutPutY(256);  //保存文件的高度。单位像素
    }

    /**
     * Installs both clients and enables JavaScript and DOM storage. The bridge is registered
     * before loadUrl so the page sees it when it loads. RichEditorAction is then created around
     * the same WebView, before the page has finished, which is when the chrome client first uses
     * it.
     */
    private void initWebView() {

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
            }

            // A link in the note never replaces the editor page, nor is it handed to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });

        mWebView.setWebChromeClient(new EditorChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        jsBridge = new JsBridge();
        mWebView.addJavascriptInterface(jsBridge, "MRichEditor");
        mWebView.loadUrl("file:///android_asset/richEditor.html");
        richEditor = new RichEditorAction(mWebView);

        keyboardPopup = new KeyboardPopup(this);

        // Posted so that the popup is shown only after the container has been attached and laid
        // out.
        findViewById(R.id.fl_container).post(new Runnable() {
            @Override
            public void run() {
                keyboardPopup.show();
            }
        });
    }

    /**
     * Called by KeyboardPopup with the keyboard height in pixels. A non-zero height, say 800,
     * marks the keyboard as shown and sizes flAction to 800, but keeps it INVISIBLE so it reserves
     * the keyboard's space. A height of 0 sets the panel to GONE only when it was merely reserved;
     * a panel the user opened stays VISIBLE.
     */
    @Override
    public void onHeightChanged(int height, int type) {
        keyboardShown = height > 0;
        if (height != 0) {
            flAction.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams layoutParams = flAction.getLayoutParams();
            layoutParams.height = height;
            flAction.setLayoutParams(layoutParams);
        } else if (flAction.getVisibility() != View.VISIBLE) {
            flAction.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the image picker started with request code 0. The result is used only when the
     * result code is 1004 and data is present, and only the first chosen image's path is inserted.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1004) {
            //添加图片返回
            if (data != null && requestCode == 0) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && !images.isEmpty()) {
                    richEditor.insertImage(images.get(0).path);
                }
            }

        }
    }

    /**
     * Toggles the format panel. When opening it while the keyboard is up, the keyboard is hidden
     * first so that the panel replaces it.
     */
    @OnClick
    void onClickAction() {
        if (flAction.getVisibility() == View.VISIBLE) {
            flAction.setVisibility(View.GONE);
        } else {
            if (keyboardShown) {
                KeyboardUtils.hideKeyboard(this);
            }
            flAction.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fixed values with no user choice: this sets text colour "blue", onClickHighlight sets "red"
     * and onClickLineHeight sets 20.
     */
    @OnClick
    void onClickTextColor() {
        richEditor.setForeColor("blue");
    }

    @OnClick
    void onClickHighlight() {
        richEditor.setBackColor("red");
    }

    @OnClick
    void onClickLineHeight() {
        richEditor.setLineHeight(20);
    }

    @OnClick
    void onClickInsertImage() {
        Intent intent = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intent, 0);
    }

    /**
     * Hides the keyboard and overlays EditTableFragment on fl_container. The chosen row and column
     * counts are passed to insertTable.
     */
    @OnClick
    void onClickInsertTable() {
        KeyboardUtils.hideKeyboard(this);
        EditTableFragment fragment = new EditTableFragment();
        fragment.setListener(new EditTableFragment.TableInsertListener() {
            @Override
            public void onInsert(int rows, int cols) {
                richEditor.insertTable(rows, cols);
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment, EditHyperlinkFragment.class.getName())
                .commit();
    }

    void onClickInsertLink() {
        KeyboardUtils.hideKeyboard(this);
        EditHyperlinkFragment fragment = new EditHyperlinkFragment();
        fragment.setListener(new EditHyperlinkFragment.OnConfirmListener() {
            @Override
            public void onConfirm(String address, String textToDisplay) {
                richEditor.insertLink(address, textToDisplay);
            }
        });
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, fragment, EditHyperlinkFragment.class.getName())
                .commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rich_editor_layout);
        ButterKnife.bind(this);
        //get the filePath
        filePath = getIntent().getStringExtra("filePath");
        // Final because the PDF dialog listener below uses it to derive the export name.
        final FileItem fileItem = FileManager.getFileItem(filePath, this);
        String content = TextFileUtils.readFile(filePath);
        if (content.equals("")) {
            html = "<p>Start Edit</p>";
        } else {
            html = content;
        }

        //back to file manager
        ImageButton back = findViewById(R.id.back_file_list);
        // On KitKat and later, refreshHTML runs through evaluateJavascript, and the save happens
        // in its callback. The returned value is ignored, and the file is written from the
        // bridge's getHtml instead. The activity finishes only when that HTML is non-null;
        // otherwise it stays open.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebView.evaluateJavascript("javascript:refreshHTML()", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            onHtmlReceived(s);
                        }

                        public void onHtmlReceived(String value) {
                            if (jsBridge.getHtml() != null) {
                                TextFileUtils.writeFile(filePath, jsBridge.getHtml());
                                finish();
                            }
                        }
                    });
                } else {
                    // Older versions can run script only through loadUrl, which gives no callback,
                    // so the bridge's HTML is read right away.
                    mWebView.loadUrl("javascript:refreshHTML()");
                    if (jsBridge.getHtml() != null) {
                        TextFileUtils.writeFile(filePath, jsBridge.getHtml());
                        finish();
                    }
                }
            }
        });
        //save current file as pdf
        ImageButton saveAsPdf = findViewById(R.id.export_pdf);
        saveAsPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (keyboardShown) {
                    KeyboardUtils.hideKeyboard(RichEditorActivity.this);
                }
                new ConfirmDialog(RichEditorActivity.this)
                        .setMessageText(getString(R.string.save_current_pdf))
                        .setMessageColor(R.color.main_color)
                        .setPositiveText(getString(R.string.ok))
                        .setNegativeText(getString(R.string.cancel))
                        .setOnButtonClickListener(new ConfirmDialog.OnButtonClickListener() {
                            @Override
                            public void onButtonClick(int which) {
                                // Only which == 1 exports; any other button just closes the
                                // dialog.
                                if (which == 1) {
                                    /**
                                     * get file name by file item
                                     * */
                                    String fileName = fileItem.getFileName();
                                    // Drops the extension, so "notes.html" exports as "notes". A
                                    // name without a dot is left unchanged.
                                    int suffixIndex = fileName.lastIndexOf('.');
                                    if (suffixIndex > -1 && suffixIndex < fileName.length()) {
                                        fileName = fileName.substring(0, suffixIndex);
                                    }
                                    PdfExporter.exportPdf(mWebView, RichEditorActivity.this, fileName);
                                }
                            }
                        }).setAnimationDuration(100).show();
            }
        });

        // Both must run before the loop below, because the loop hands richEditor to every button
        // and to ActionHandler.
        configureImagePicker();
        initWebView();

        // init action bar
        int actionIconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        // Converted from dp to pixels and truncated: at density 2.0, 40dp gives 80px buttons and
        // 9dp gives 18px padding.
        int actionIconPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, getResources().getDisplayMetrics());
        for (int i = 0, size = actions.size(); i < size; i++) {
            final ActionImageView actionButton = new ActionImageView(this);
            actionButton.setLayoutParams(new LinearLayout.LayoutParams(actionIconSize, actionIconSize));
            actionButton.setPadding(actionIconPadding, actionIconPadding, actionIconPadding, actionIconPadding);
            actionButton.setActionType(actions.get(i));
            // This tag is how ActionHandler replays clicks and how JsBridge pushes state to this
            // button.
            actionButton.setTag(actions.get(i));
            actionButton.setActivatedColor(R.color.colorAccent);
            actionButton.setDeactivatedColor(R.color.tintColor);
            actionButton.setRichEditorAction(richEditor);
            actionButton.setBackgroundResource(R.drawable.btn_colored_material);
            actionButton.setImageResource(actionIcons.get(i));
            actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    actionButton.performAction();
                }
            });
            llActionBarContainer.addView(actionButton);
        }

        // The menu lives in flAction, and its events reach the same editor through ActionHandler.
        menuFragment = new EditorMenuFragment();
        menuFragment.setListener(new ActionHandler(richEditor));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_action, menuFragment, EditorMenuFragment.class.getName())
                .commit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the popup created in initWebView.
        keyboardPopup.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops keyboard height callbacks while paused, and onResume registers this activity
        // again. A panel that was only reserved for the keyboard is set to GONE so it no longer
        // takes space.
        keyboardPopup.setListener(null);
        if (keyboardShown) {
            KeyboardUtils.hideKeyboard(this);
        }
        if (flAction.getVisibility() == View.INVISIBLE) {
            flAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardPopup.setListener(this);
    }

    @Override
    protected ViewGroup getAdViewContainer() {
        // Looks up ad_layout on first use and returns the cached view after that.
        if (adLayout == null) {
            adLayout = findViewById(R.id.ad_layout);
        }
        return adLayout;
    }

    /**
     * Receives formatting state from the page, for example BOLD being active at the cursor. It
     * mirrors that state on the toolbar button tagged with the type, and on the menu fragment once
     * that fragment exists.
     */
    class JsBridge extends RichEditorCallback {
        @Override
        public void onStateChanged(ActionType type, String value) {
            ActionImageView actionButton = llActionBarContainer.findViewWithTag(type);
            if (actionButton != null) {
                actionButton.updateState(type, value);
            }
            if (menuFragment != null) {
                menuFragment.updateState(type, value);
            }
        }
    }
}
