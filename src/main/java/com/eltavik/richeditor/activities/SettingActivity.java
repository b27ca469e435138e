/*
 * Shows the settings screen. initViews finds the rows, registers this activity as their click
 * listener and fills in the app version. onClick dispatches by view id to go back, rate the app,
 * compose a feedback mail or share the app as plain text.
 */
package com.eltavik.richeditor.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lafonapps.common.AppRater;
import com.lafonapps.common.base.BaseActivity;
import com.eltavik.richeditor.R;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rateUsLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout shareLayout;
    private TextView versionText;
    private ImageButton backButton;

    /**
     * Must run after setContentView, since every view here is looked up from that layout.
     */
    private void initViews() {
        rateUsLayout = findViewById(R.id.tab3_next_rateus);
        feedbackLayout = findViewById(R.id.tab3_next_faceback);
        shareLayout = findViewById(R.id.tab3_next_share_app);
        versionText = findViewById(R.id.tab3_tv_current_version);
        backButton = findViewById(R.id.nav_back);
        backButton.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        versionText.setText(getVersionName());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nav_back:
                finish();
                break;
            case R.id.tab3_next_rateus:
                new AppRater().rateApp(this);
                break;
            case R.id.tab3_next_faceback:
                // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The CC and
                // recipient extras are empty, so only the URI's address is set.
                Intent intent=new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.parse("mailto:support@mail.example"));
                intent.putExtra(Intent.EXTRA_CC,new String[]{""});
                intent.putExtra(Intent.EXTRA_EMAIL,"");
                startActivity(Intent.createChooser(intent,getString(R.string.choose_email_client)));
                break;
            case R.id.tab3_next_share_app:
                Intent share=new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // Shares one line of text: the share text, a space, then the app name.
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content) + " " +getString(R.string.app_name));
                startActivity(share);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_layout);
        initViews();

    }

    @Override
    protected ViewGroup getAdViewContainer() {
        // This screen supplies no ad container.
        return null;
    }

    /**
     * Reads the installed versionName from the package manager. Any exception is logged and "1.0"
     * is returned instead.
     */
    public String getVersionName() {
        String version;
        try {
            PackageInfo packInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "1.0";
        }
        return version;
    }
}
