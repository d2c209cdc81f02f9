// Stand-in for Facebook Audience Network: renders a native banner as an empty space.
package com.facebook.ads;

import android.content.Context;
import android.view.View;
import android.widget.Space;

public class NativeBannerAdView {

    public enum Type {
        HEIGHT_120
    }

    public static View render(Context context, NativeBannerAd nativeBannerAd, Type type) {
        return new Space(context);
    }
}
