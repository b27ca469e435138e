// Stand-in for the rich editor library's RichEditorCallback, written for this app.
package com.richtext.editor;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Receiver for the page's calls, registered by the activity as the JavaScript interface
 * "MRichEditor". Page calls arrive on a WebView background thread.
 */
public abstract class RichEditorCallback {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile String html;

    @JavascriptInterface
    public void returnHtml(String html) {
        this.html = html;
    }

    /** The page's last HTML, or null until the page has handed any. */
    public String getHtml() {
        return html;
    }

    /** Takes a JSON object of ActionType names to string values, e.g. {"BOLD":"true"}. */
    @JavascriptInterface
    public void updateCurrentStyle(String json) {
        JSONObject state;
        try {
            state = new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            return;
        }
        Iterator<String> keys = state.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            final ActionType type;
            try {
                type = ActionType.valueOf(key);
            } catch (IllegalArgumentException e) {
                continue;
            }
            final String value = state.optString(key, null);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onStateChanged(type, value);
                }
            });
        }
    }

    /** Called on the main thread for each reported state. */
    public abstract void onStateChanged(ActionType type, String value);
}
