/*
 * Home screen: a grid of six tiles that open the category, article, favorites and settings
 * screens, start the rating flow, or open an external link. On creation it sets up the banner and
 * the optional native banner, runs the consent check, and hands this activity to DataBaseHelper.
 * It also preloads an interstitial, which the four screen tiles show after starting their screen
 * if one is ready. A second, Facebook interstitial is loaded only on back press and shows itself
 * as soon as it loads.
 */
package com.evratra.qiyomatva.oxirat;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.evratra.qiyomatva.oxirat.config.admob;
import com.evratra.qiyomatva.oxirat.database.DataBaseHelper;
import com.evratra.qiyomatva.oxirat.module.GridsAdapter;
import com.evratra.qiyomatva.oxirat.module.Item;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends  AppCompatActivity{

    /**
     * Fully qualified because the Facebook InterstitialAd import already holds the short name.
     */
    com.google.android.gms.ads.InterstitialAd mInterstitialAd ;
    GridView grids;
    ConsentSDK consentSDK;
    public Activity context;
    public LinearLayout linearlayout;


    public NativeBannerAd nativeAd;
    private InterstitialAd interstitialFbAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);





        setContentView(R.layout.activity_main);

        if (SettingsClasse.EnableFacebookAds) showNativeAd();
        //Admob Banner
        linearlayout = (LinearLayout) findViewById(R.id.unitads);
        admob.admobBannerCall(this, linearlayout);

        // Set before requestNewInterstitial, which passes it to ConsentSDK.getAdRequest.
        context = this;
        consentSDK = new ConsentSDK.Builder(this)
                .addPrivacyPolicy(SettingsClasse.privacy_policy_url) // Add your privacy policy url
                .addPublisherId(SettingsClasse.publisherID) // Add your admob publisher id
                .build();
        // The result is not used here, and the interstitial request below does not depend on it.
        consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
            @Override
            public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                // Consent has been gathered.
            }
        });


        // Called with this activity before the grid can open any screen that reads the database.
        DataBaseHelper.setmDatabase(this);
        // Intersitial admob
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        // Requests a new ad each time one closes, so a later tile tap can show a fresh one once it
        // loads.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();


        // Create the interstitial ad
        interstitialFbAd = new InterstitialAd(this, SettingsClasse.fbInterstitial);
        interstitialFbAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            // Load failures reach the user as a toast with the SDK's message.
            @Override
            public void onError(Ad ad, AdError adError) {
                Toast.makeText(MainActivity.this, "Error: " + adError.getErrorMessage(),
                        Toast.LENGTH_LONG).show();
            }

            // Shows as soon as loading finishes, so each back press leads to a full-screen ad once
            // it has loaded.
            @Override
            public void onAdLoaded(Ad ad) {
                interstitialFbAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });


        grids = (GridView)findViewById(R.id.gridbuttons);
        // Tile positions follow the order in addGrids and must match the cases in selectGridItem.
        grids.setAdapter(new GridsAdapter(this,addGrids()));
        selectGridItem();
    }


    /**
     * Same flow as the favorites list: load once, unregister, render at the 120 height type and
     * append to NativeadView; errors leave the container empty.
     */
    private void showNativeAd(){
        nativeAd = new NativeBannerAd(MainActivity.this, SettingsClasse.fbNativeBanner);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                // Add the Ad view into the ad container.
                View adView = NativeBannerAdView.render(MainActivity.this, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
                LinearLayout nativeBannerAdContainer = (LinearLayout) findViewById(R.id.NativeadView);
                nativeBannerAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

// Request an ad
        nativeAd.loadAd();

    }

    private void requestNewInterstitial() {

        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(context));


    }

    /**
     * Builds the six tiles in display order; the first argument equals the list position the click
     * switch tests.
     */
    public List<Item> addGrids(){
        List<Item> gridlist = new ArrayList<>();
        gridlist.add(new Item(0,"grid_categories","Toifalar"));
        gridlist.add(new Item(1,"grid_articles","Maqolalar"));
        gridlist.add(new Item(2,"grid_favorite","Sevimlilar"));
        gridlist.add(new Item(3,"grid_settings","Sozlamalar"));
        gridlist.add(new Item(4,"grid_rate","Baholash"));
        gridlist.add(new Item(5,"gridic","Boshqa kitoblar"));

        return gridlist;
    }



    private void selectGridItem(){

        grids.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id)
            {
                Intent mIntent;
                // Positions 0 to 3 open a screen with the tile's label as its "title" extra, then
                // show the interstitial if it is loaded. Position 4 hands off to AppRater and 5
                // opens a link in an external viewer; other positions do nothing.
                switch (position)
                {
                    case 0:
                        mIntent = new Intent(getApplicationContext(), ListCategories.class);
                        mIntent.putExtra("title", "Toifalar");
                        startActivityForResult(mIntent, 1);
                        if (mInterstitialAd.isLoaded()){mInterstitialAd.show();}
                        break ;
                    case 1 :
                        mIntent = new Intent(getApplicationContext(), ListArticles.class);
                        mIntent.putExtra("title" , "Maqolalar");
                        startActivityForResult(mIntent, 1);
                        if (mInterstitialAd.isLoaded()){mInterstitialAd.show();}
                        break ;
                    case 2 :
                        mIntent = new Intent(getApplicationContext(), ListFavoriteArticles.class);
                        mIntent.putExtra("title" , "Sevimlilar");
                        startActivityForResult(mIntent, 1);
                        if (mInterstitialAd.isLoaded()){mInterstitialAd.show();}
                        break ;
                    case 3:
                        mIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                        mIntent.putExtra("title", "Sozlamalar");
                        startActivityForResult(mIntent, 1);
                        if (mInterstitialAd.isLoaded()){mInterstitialAd.show();}
                        break ;
                    case 4:
                        AppRater.rateLink(MainActivity.this);
                        break ;
                    case 5:
                        Uri otherBooksUri = Uri.parse("https://t.me/joinchat/exampleinvite");
                        mIntent = new Intent(Intent.ACTION_VIEW, otherBooksUri);
                        startActivity(mIntent);
                        break ;
                }
            }
        });
    }

    /**
     * The superclass handler is not called; back instead starts the Facebook interstitial load and
     * calls AppRater.app_launched.
     */
    @Override
    public void onBackPressed() {
        interstitialFbAd.loadAd();
        AppRater.app_launched(this);

    }
}
