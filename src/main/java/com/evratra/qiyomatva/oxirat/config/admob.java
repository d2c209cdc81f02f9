package com.evratra.qiyomatva.oxirat.config;

import android.app.Activity;
import android.widget.LinearLayout;

import com.evratra.qiyomatva.oxirat.ConsentSDK;
import com.evratra.qiyomatva.oxirat.SettingsClasse;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * AdMob settings shared by the screens: the interstitial click count and the banner.
 */
public class admob {

    /** An interstitial shows once every nbShowInterstitial clicks on a list row. */
    public static int nbShowInterstitial = 3;
    /**
     * Static, so the count is shared by every screen for the life of the process.
     */
    public static int mCount = 0;

    public static void admobBannerCall(Activity activity, LinearLayout layout) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(SettingsClasse.admBanner);
        adView.setAdSize(AdSize.BANNER);
        layout.addView(adView);
        // The request follows the consent status at this moment; a banner loaded before the user
        // answers asks for non-personalized ads.
        adView.loadAd(ConsentSDK.getAdRequest(activity));
    }
}
