// Stand-in for the ad SDK's base activity, written for this app: shows no ads.
package com.lafonapps.common.base;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

public abstract class BaseActivity extends FragmentActivity {

    /**
     * Where the SDK would put its banner; null for a screen without one.
     */
    protected abstract ViewGroup getAdViewContainer();
}
