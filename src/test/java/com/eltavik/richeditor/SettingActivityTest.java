/*
 * Opens SettingActivity from the settings button of MainActivity, freshly for each test through
 * the @Before method, then taps rows and checks the Intent each one starts, plus the version label
 * and the back button.
 */
package com.eltavik.richeditor;

import static com.eltavik.richeditor.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.eltavik.richeditor.activities.MainActivity;
import com.eltavik.richeditor.activities.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity activity;

    @Before
    public void openSettings() {
        MainActivity main = launchApp().get();
        click(main.findViewById(R.id.setting));
        activity = followStarted(main, SettingActivity.class).get();
    }

    /**
     * getNextStartedActivity takes the next intent started and not yet read, or null when the row
     * started nothing.
     */
    private Intent clickRow(int id) {
        click(activity.findViewById(id));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void rateUsOpensStorePage() {
        Intent intent = clickRow(R.id.tab3_next_rateus);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store link carries the app's package name.
        assertEquals("market://details?id=com.eltavik.richeditor", intent.getDataString());
    }

    @Test
    public void feedbackOffersMailChooser() {
        Intent chooser = clickRow(R.id.tab3_next_faceback);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser's title comes from the choose_email_client string.
        assertEquals(activity.getString(R.string.choose_email_client), chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The mail intent itself travels inside the chooser as EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
    }

    @Test
    public void shareSendsContentAndAppName() {
        Intent share = clickRow(R.id.tab3_next_share_app);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // Expected text is share_content, one space, then app_name.
        assertEquals(activity.getString(R.string.share_content) + " " + activity.getString(R.string.app_name),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void versionShowsManifestVersionAndBackCloses() {
        // The label is expected to show the manifest's versionName, 1.0.
        assertEquals("1.0", ((TextView) activity.findViewById(R.id.tab3_tv_current_version)).getText().toString());
        click(activity.findViewById(R.id.nav_back));
        assertTrue(activity.isFinishing());
    }
}
