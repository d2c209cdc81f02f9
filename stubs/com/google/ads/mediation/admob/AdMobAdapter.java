// Stand-in for Google Mobile Ads: the AdMob adapter class that keys an ad request's extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
