/*
 * Drives RichEditorActivity under Robolectric as a user would: open writes a note into the list
 * directory, launches MainActivity, taps the note's row and follows the editor it starts, filling
 * the fields every test needs. Actions are checked by parsing the WebView's last evaluated script
 * as RE.<function>(args); with JSON, so argument types count. The page's side is played by calling
 * the "MRichEditor" JavaScript interface directly, for style reports and returned HTML.
 * PrintService takes over PrintManager.print to record the job name.
 */
package com.eltavik.richeditor;

import static com.eltavik.richeditor.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.graphics.PorterDuffColorFilter;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eltavik.richeditor.activities.MainActivity;
import com.eltavik.richeditor.activities.RichEditorActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.richtext.editor.ActionType;
import com.richtext.editor.RichEditorCallback;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RichEditorActivityTest.PrintService.class)
public class RichEditorActivityTest {
    private RichEditorActivity activity;
    private WebView webView;
    private RichEditorCallback bridge;
    /**
     * Written by open; the back test reads it to see what the editor saved.
     */
    private File note;

    /** The print service's part: takes the job that the app hands to PrintManager. */
    @Implements(PrintManager.class)
    public static class PrintService {
        static String jobName;

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter adapter, PrintAttributes attributes) {
            jobName = printJobName;
            return null;
        }
    }

    /** Writes the note, then opens it from the list as a person would. */
    private void open(String name, String content) throws IOException {
        // mkdirs gives false when the directory already exists, so open can run only once per
        // test, on a fresh directory.
        assertTrue(listDir().mkdirs());
        note = new File(listDir(), name);
        Files.write(note.toPath(), content.getBytes(StandardCharsets.UTF_8));
        MainActivity main = launchApp().get();
        // Granted before the tap, so the editor it starts already has write access to external
        // storage.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView list = main.findViewById(R.id.file_list_view);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content_layout));
        activity = followStarted(main, RichEditorActivity.class).get();
        webView = activity.findViewById(R.id.wv_container);
        bridge = (RichEditorCallback) shadowOf(webView).getJavascriptInterface("MRichEditor");
        idle();
    }

    private void open() throws IOException {
        open("notes.txt", "");
    }

    /**
     * Null until the editor runs a script; tests compare it before and after an action to see that
     * nothing was sent.
     */
    private String script() {
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    /** The page function that the last script calls, with its arguments as the page reads them. */
    private void assertCalled(String function, Object... args) throws Exception {
        String script = script();
        assertTrue(script, script.startsWith("RE." + function + "(") && script.endsWith(");"));
        // Cuts "RE.", the name and "(" from the front and ");" from the end, then parses the rest
        // as a JSON array: RE.insertTable(3,2); is cut from index 3 + 11 + 1 = 15 and gives [3,2].
        // Numbers come back as Integer, strings as String and null as JSONObject.NULL, so 24 and
        // "24" do not match.
        JSONArray sent = new JSONArray("[" + script.substring(function.length() + 4, script.length() - 2) + "]");
        assertEquals(args.length, sent.length());
        for (int i = 0; i < args.length; i++) {
            assertEquals(args[i], sent.get(i));
        }
    }

    private View menu(int id) {
        return activity.findViewById(R.id.fl_action).findViewById(id);
    }

    private Fragment over(int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    private void pickFromList(String value) {
        // The fragment over the action panel must have a RecyclerView root with one TextView per
        // row; only rows laid out as children are searched, so an off-screen value fails.
        RecyclerView values = (RecyclerView) over(R.id.fl_action).getView();
        for (int i = 0; i < values.getChildCount(); i++) {
            TextView row = (TextView) values.getChildAt(i);
            if (row.getText().toString().equals(value)) {
                click(row);
                return;
            }
        }
        fail("no " + value);
    }

    private void type(Fragment fragment, int id, String text) {
        ((EditText) fragment.getView().findViewById(id)).setText(text);
    }

    private void pageReports(String json) {
        bridge.updateCurrentStyle(json);
        // Lets any work the callback queued run before the test checks the views.
        idle();
    }

    @Test
    public void openingInsertsTheNoteOncePageIsLoaded() throws Exception {
        // A newline, a backslash, quotes and a closing script tag only come back equal if the
        // editor escapes the note into a valid script literal.
        String html = "<p>Hi <b>there</b></p>\n<p class=\"q\">a \\ 'b' </script></p>";
        open("notes.txt", html);
        assertEquals("file:///android_asset/richEditor.html", shadowOf(webView).getLastLoadedUrl());
        // Throws if the page the WebView loaded is not among the app's assets.
        activity.getAssets().open("richEditor.html").close();
        // Progress 100 is what makes the editor send the note.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertCalled("insertHtml", html);
        // true means the WebView is kept from following the link, so the loaded page stays the
        // editor's.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.com/"));
        assertEquals("file:///android_asset/richEditor.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void emptyNoteStartsWithPlaceholder() throws Exception {
        open();
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertCalled("insertHtml", "<p>Start Edit</p>");
    }

    @Test
    public void toolbarButtonsRunCommandsAndShowReportedState() throws Exception {
        open();
        LinearLayout bar = activity.findViewById(R.id.ll_action_bar_container);
        // 24 is the count of ActionType constants with an execCommand name, BOLD to BLOCK_QUOTE;
        // SIZE, LINK and the others without one get no button.
        assertEquals(24, bar.getChildCount());
        ImageView bold = (ImageView) bar.findViewWithTag(ActionType.BOLD);
        click(bold);
        assertCalled("exec", "bold", JSONObject.NULL);
        click(bar.findViewWithTag(ActionType.H3));
        assertCalled("exec", "formatBlock", "h3");

        int accent = activity.getResources().getColor(R.color.colorAccent);
        int tint = activity.getResources().getColor(R.color.tintColor);
        assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN), bold.getColorFilter());
        // A "true" report turns the button to the accent colour; the key naming no ActionType is
        // skipped without error.
        pageReports("{\"BOLD\":\"true\",\"NOT_A_TYPE\":\"true\"}");
        assertEquals(new PorterDuffColorFilter(accent, PorterDuff.Mode.SRC_IN), bold.getColorFilter());
        // A body that is not JSON must neither throw nor change the buttons.
        pageReports("not json");
        pageReports("{\"BOLD\":\"false\"}");
        assertEquals(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN), bold.getColorFilter());
    }

    @Test
    public void indentButtonsShowTheirOwnIcons() throws Exception {
        open();
        LinearLayout bar = activity.findViewById(R.id.ll_action_bar_container);
        ImageView indent = (ImageView) bar.findViewWithTag(ActionType.INDENT);
        ImageView outdent = (ImageView) bar.findViewWithTag(ActionType.OUTDENT);
        assertEquals(R.drawable.ic_format_indent_increase, shadowOf(indent.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_format_indent_decrease, shadowOf(outdent.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void actionButtonTogglesPanelAndKeyboardReservesItsSpace() throws Exception {
        open();
        View panel = activity.findViewById(R.id.fl_action);
        click(activity.findViewById(R.id.iv_action));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertNotNull(menu(R.id.iv_action_bold));
        click(activity.findViewById(R.id.iv_action));
        assertEquals(View.GONE, panel.getVisibility());

        // A keyboard height of 600 makes the closed panel take that height while INVISIBLE, so the
        // space stays reserved.
        activity.onHeightChanged(600, 0);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(600, panel.getLayoutParams().height);
        // With the keyboard gone and the panel not opened by the button, it goes GONE.
        activity.onHeightChanged(0, 0);
        assertEquals(View.GONE, panel.getVisibility());

        click(activity.findViewById(R.id.iv_action));
        // Opened by the button first, the panel stays VISIBLE when the keyboard height drops to 0.
        activity.onHeightChanged(0, 0);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void menuSetsFontsAndColoursAndActsThroughToolbar() throws Exception {
        open();
        click(activity.findViewById(R.id.iv_action));
        click(menu(R.id.ll_font_size));
        // The list shows "24" as text; the page call gets the number 24.
        pickFromList("24");
        assertCalled("setFontSize", 24);
        assertFalse(over(R.id.fl_action) instanceof com.eltavik.richeditor.fragment.FontSettingFragment);
        // Values the page reports fill the size, font and line height labels in the menu.
        pageReports("{\"SIZE\":\"24\",\"FAMILY\":\"serif\",\"LINE_HEIGHT\":\"32\"}");
        assertEquals("24", ((TextView) menu(R.id.tv_font_size)).getText().toString());
        assertEquals("serif", ((TextView) menu(R.id.tv_font_name)).getText().toString());
        assertEquals("32", ((TextView) menu(R.id.tv_font_spacing)).getText().toString());

        click(menu(R.id.tv_font_name));
        pickFromList("monospace");
        assertCalled("setFontFamily", "monospace");
        click(menu(R.id.ll_line_height));
        pickFromList("20");
        assertCalled("setLineHeight", 20);

        // The test expects the fourth text colour swatch to send #ff0000 and the sixth highlight
        // swatch #ffeb3b, as lowercase hex strings.
        click(((ViewGroup) menu(R.id.cpv_font_text_color)).getChildAt(3));
        assertCalled("setForeColor", "#ff0000");
        click(((ViewGroup) menu(R.id.cpv_highlight_color)).getChildAt(5));
        assertCalled("setBackColor", "#ffeb3b");

        click(menu(R.id.iv_action_bold));
        assertCalled("exec", "bold", JSONObject.NULL);
        click(menu(R.id.ll_h2));
        assertCalled("exec", "formatBlock", "h2");
    }

    @Test
    public void quickButtonsSetBlueRedAndLineHeight20() throws Exception {
        open();
        // These buttons send fixed values without a picker: the colour names blue and red and the
        // number 20.
        click(activity.findViewById(R.id.iv_action_txt_color));
        assertCalled("setForeColor", "blue");
        click(activity.findViewById(R.id.iv_action_txt_bg_color));
        assertCalled("setBackColor", "red");
        click(activity.findViewById(R.id.iv_action_line_height));
        assertCalled("setLineHeight", 20);
    }

    @Test
    public void pickedImageIsInserted() throws Exception {
        // Both images exist in MediaStore before the editor opens, so the grid lists two.
        image("one.png");
        image("two.png");
        open();
        click(activity.findViewById(R.id.iv_action_insert_image));
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Activity grid = Robolectric.buildActivity(ImageGridActivity.class, asked.intent).setup().get();
        GridView images = (GridView) find(grid.getWindow().getDecorView(), GridView.class, null);
        assertEquals(2, images.getCount());
        // Cells are drawn through the ImageLoader set on ImagePicker, so a drawable here means the
        // app installed one that drew the file.
        assertNotNull(((ImageView) images.getChildAt(1)).getDrawable());
        String second = (String) images.getItemAtPosition(1);
        assertTrue(second, new File(second).isFile());
        images.performItemClick(images.getChildAt(1), 1, 1);
        assertTrue(grid.isFinishing());

        String before = script();
        // A cancelled result with no data must send no script.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        assertEquals(before, script());
        // The grid's result code and intent are handed to the editor as if it had returned them.
        shadowOf(activity).receiveResult(asked.intent, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
        assertCalled("insertImage", second);
    }

    /** An image saved on the device through MediaStore, as a camera app would. */
    private void image(String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = context().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // DATA holds the file path the store assigned to the new row; a real 40 by 30 PNG is
        // written there so the path names an existing file.
        Cursor row = context().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        assertTrue(row.moveToFirst());
        File file = new File(row.getString(0));
        row.close();
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void tableOfRowsAndColumnsIsInserted() throws Exception {
        open();
        click(activity.findViewById(R.id.iv_action_table));
        Fragment table = over(R.id.fl_container);
        // With rows empty and columns 2, OK sends nothing and the table form stays open.
        type(table, R.id.et_rows, "");
        type(table, R.id.et_cols, "2");
        String before = script();
        click(table.getView().findViewById(R.id.btn_ok));
        assertEquals(before, script());
        assertSame(table, over(R.id.fl_container));

        type(table, R.id.et_rows, "3");
        click(table.getView().findViewById(R.id.btn_ok));
        assertCalled("insertTable", 3, 2);
        assertNull(over(R.id.fl_container));
    }

    @Test
    public void menuLinkInsertsAddressWithText() throws Exception {
        open();
        click(activity.findViewById(R.id.iv_action));
        click(menu(R.id.iv_action_insert_link));
        Fragment link = over(R.id.fl_container);
        type(link, R.id.et_address, "https://example.org");
        type(link, R.id.et_display_text, "Example");
        click(link.getView().findViewById(R.id.btn_ok));
        assertCalled("insertLink", "https://example.org", "Example");
        assertNull(over(R.id.fl_container));
    }

    @Test
    public void backSavesPageHtmlThenCloses() throws Exception {
        open("notes.txt", "<p>old</p>");
        click(activity.findViewById(R.id.back_file_list));
        // Back does not write the file itself: it asks the page to run refreshHTML and waits for
        // the callback.
        assertEquals("javascript:refreshHTML()", script());
        @SuppressWarnings("unchecked")
        ValueCallback<String> done = (ValueCallback<String>) shadowOf(webView).getLastEvaluatedJavascriptCallback();
        // Before the page has called returnHtml there is nothing to save, so the callback neither
        // writes nor finishes.
        done.onReceiveValue(null);
        assertFalse(activity.isFinishing());
        assertEquals("<p>old</p>", new String(Files.readAllBytes(note.toPath()), StandardCharsets.UTF_8));

        // Once the page hands over its HTML through the bridge, the next callback writes it to the
        // note and closes the editor; the callback's own value is unused, null both times.
        bridge.returnHtml("<p>Saved</p>");
        done.onReceiveValue(null);
        assertEquals("<p>Saved</p>", new String(Files.readAllBytes(note.toPath()), StandardCharsets.UTF_8));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exportPrintsJobNamedAfterNoteOnlyAfterConfirm() throws Exception {
        open("a.b.txt", "");
        // Cleared because jobName is static and may hold a name from an earlier test.
        PrintService.jobName = null;
        click(activity.findViewById(R.id.export_pdf));
        answerDialog(null, "Cancel");
        assertNull(PrintService.jobName);
        click(activity.findViewById(R.id.export_pdf));
        answerDialog(null, "OK");
        // Only the last extension is dropped: a.b.txt prints as a.b, and only after OK.
        assertEquals("a.b", PrintService.jobName);
    }

}
