// Stand-in for the maker's SDK AppRater, written for this app.
package com.lafonapps.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AppRater {

    /**
     * Opens the app's page in the store.
     */
    public void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }
}
