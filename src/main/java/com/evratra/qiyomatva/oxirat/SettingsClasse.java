/*
 * Static app-wide settings that the screens read directly: the RTL switch, contact and policy
 * links, and the ad unit and placement ids for the banner, interstitial and native ads. Changing a
 * value here changes every screen that reads it.
 */
package com.evratra.qiyomatva.oxirat;

import android.app.Activity;

public class SettingsClasse extends Activity {


    /**
     * When true, ListFavoriteArticles forces its window right-to-left and uses the mirrored back
     * arrow.
     */
    public static boolean    supportRTL   =false ;

    /*************************** Developer setting **********************************/
    public static String contactMail        = "contact@mail.example";


    /*************************** Privacy policy url for consent window **********************************/
    public static String privacy_policy_url = "https://www.google.com/policies/privacy/";
    public static String more_apps_link     = "https://play.google.com/store/apps/dev?id=0000000000000000000";

    /*************************** Admob setting **********************************/
    public static String publisherID        = "pub-1234567890123456" ;
    public static String admBanner          = "ca-app-pub-0000000000000000/0000000000";
    public static String Interstitial       = "ca-app-pub-0000000000000000/0000000001";

    /*************************** FACEBOOK ads setting **********************************/

    public   static boolean   EnableFacebookAds = true;
    public   static String  fbBanner          = "YOUR_FB_BANNER_PLACEMENT_ID";
    public   static String  fbNativeBanner    = "YOUR_FB_NATIVE_BANNER_PLACEMENT_ID";
    public   static String  fbInterstitial    = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";

}
