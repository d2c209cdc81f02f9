// Stand-in for Facebook Audience Network: an interstitial that reports
// onAdLoaded as soon as it is loaded, and that show() displays and dismisses at once.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener adListener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Never reports onError, unlike the real ad, whose load can fail; placementId is also
        // ignored.
        adListener.onAdLoaded(this);
    }

    public void show() {
        adListener.onInterstitialDisplayed(this);
        adListener.onInterstitialDismissed(this);
    }
}
