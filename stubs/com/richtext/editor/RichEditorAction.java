// Stand-in for the rich editor library's RichEditorAction, written for this app.
package com.richtext.editor;

import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Sends editing commands to the page's RE object. Each call runs one script.
 */
public class RichEditorAction {
    private final WebView webView;

    public RichEditorAction(WebView webView) {
        this.webView = webView;
    }

    public void insertHtml(String html) {
        run("insertHtml", str(html));
    }

    public void setFontSize(double px) {
        run("setFontSize", num(px));
    }

    public void setLineHeight(double px) {
        run("setLineHeight", num(px));
    }

    public void setForeColor(String color) {
        run("setForeColor", str(color));
    }

    public void setBackColor(String color) {
        run("setBackColor", str(color));
    }

    public void setFontFamily(String name) {
        run("setFontFamily", str(name));
    }

    public void insertImage(String path) {
        run("insertImage", str(path));
    }

    public void insertTable(int rows, int cols) {
        run("insertTable", rows + ", " + cols);
    }

    public void insertLink(String href, String text) {
        run("insertLink", str(href) + ", " + str(text));
    }

    /** Runs the type's execCommand; types without a command do nothing. */
    public void perform(ActionType type) {
        if (type == null || type.getCommand() == null) {
            return;
        }
        run("exec", str(type.getCommand()) + ", " + str(type.getValue()));
    }

    /** Builds RE.fn(args); and runs it in the page. */
    private void run(String fn, String args) {
        webView.evaluateJavascript("RE." + fn + "(" + args + ");", null);
    }

    /** JS string literal, or null. U+2028/U+2029 are escaped too, for older WebViews. */
    private static String str(String s) {
        if (s == null) {
            return "null";
        }
        return JSONObject.quote(s).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    /** 24.0 -> "24", 1.5 -> "1.5". */
    private static String num(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d)) {
            return String.valueOf((long) d);
        }
        return String.valueOf(d);
    }
}
