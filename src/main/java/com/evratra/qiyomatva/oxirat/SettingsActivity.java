/*
 * Shows the settings rows with a banner. The layout sends each row's click to onRowClick, which
 * starts an outside activity for that row's link from SettingsClasse.
 */
package com.evratra.qiyomatva.oxirat;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import com.evratra.qiyomatva.oxirat.config.admob;

/**
 * Settings rows: the developer's other apps, a mail to the developer and the privacy policy.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));
        admob.admobBannerCall(this, (LinearLayout) findViewById(R.id.unitads));
    }

    /** Each row's android:onClick. */
    public void onRowClick(View row) {
        // Chooses the intent by the clicked view's id; a view with any other id starts nothing.
        switch (row.getId()) {
            case R.id.moreApps:
                // ACTION_VIEW leaves it to the system to pick an app that can show the address.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.more_apps_link)));
                break;
            case R.id.contact:
                // ACTION_SENDTO with a mailto: address offers only mail apps, with the recipient
                // filled in.
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + SettingsClasse.contactMail)));
                break;
            case R.id.privacyPolicy:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(SettingsClasse.privacy_policy_url)));
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
