// Stand-in for Facebook Audience Network: a native banner that reports
// onAdLoaded as soon as it is loaded.
package com.facebook.ads;

import android.content.Context;

public class NativeBannerAd implements Ad {

    private NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        // Answers synchronously, unlike Audience Network.
        adListener.onAdLoaded(this);
    }

    public void unregisterView() {
    }
}
