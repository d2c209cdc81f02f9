/*
 * Shows the user's favorite articles from the local SQLite database as a list. A search box
 * narrows the list by title, and tapping a row opens that article's detail screen. On first start
 * it copies the bundled database out of assets before any query runs, and closes if the copy
 * fails. The list and its adapter are always rebuilt together, so the click handler can index
 * mItemList by the tapped position. The list reloads on every resume, and some taps show an
 * interstitial, paced by a counter shared through the admob class.
 */
package com.evratra.qiyomatva.oxirat;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.evratra.qiyomatva.oxirat.adapter.ListFavoriteArticleAdapter;
import com.evratra.qiyomatva.oxirat.config.admob;
import com.evratra.qiyomatva.oxirat.database.DataBaseHelper;
import com.evratra.qiyomatva.oxirat.module.ItemListview;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.facebook.ads.NativeBannerAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public class ListFavoriteArticles extends AppCompatActivity {

    private DataBaseHelper mDBHelper;
    AdRequest adRequest;
    private ListView lvItem;
    /**
     * Rows currently on screen; replaced together with adapter, so a list position names the same
     * item in both.
     */
    private List<ItemListview> mItemList;
    private ListFavoriteArticleAdapter adapter;
    Toolbar toolbar;
    InterstitialAd mInterstitialAd;
    public LinearLayout linearlayout;
    /**
     * Empty-state view, shown only when the latest query returned no rows.
     */
    private LinearLayout noArticles;

    ActionBar actionBar;

    public Activity context;
    private int id_cat;
    private boolean currentListCategorie = false;
    /**
     * Drawable ids for the up arrow; arrow holds ltr unless supportRTL selects the mirrored rtl
     * icon.
     */
    int arrow, ltr, rtl;

    public NativeBannerAd nativeAd;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ltr = R.drawable.ic_arrow_back; rtl = R.drawable.ic_arrow_back_rtl ;
        arrow =ltr;
        // When supportRTL is set, the mirrored arrow is used and the window is forced
        // right-to-left; below API 17 only the arrow changes.
        if (SettingsClasse.supportRTL){forceRTLIfSupported();arrow =rtl;}
        setContentView(R.layout.activity_favorite_articles_list);
        // Must precede requestNewInterstitial, which reads this field when building the ad request.
        context = this;

        if (SettingsClasse.EnableFacebookAds) showNativeAd();


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getActionBar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(arrow);
        // The title comes from the caller's "title" extra, e.g. "Sevimlilar" when opened from the
        // main grid.
        setTitle(getIntent().getStringExtra("title"));
        // part database

        mDBHelper = new DataBaseHelper(this);
        lvItem = (ListView) findViewById(R.id.listViewtest);




        // copy the bundled database on first launch

        if (!this.getApplicationContext().getDatabasePath("db.sqlite") .exists()){
            mDBHelper.getReadableDatabase();

            // On copy failure the screen closes before the list is set up.
            if (!copyDatabase(this)){
                Toast.makeText(this, "Copy data error" + DataBaseHelper.DBLOCATION , Toast.LENGTH_LONG).show();
                finish();
                return;
            }
        }

        linearlayout = (LinearLayout) findViewById(R.id.unitads);
        admob.admobBannerCall(this,linearlayout);

        // Intersitial admob
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(SettingsClasse.Interstitial);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        requestNewInterstitial();

        noArticles = (LinearLayout) findViewById(R.id.noArticles);
        // onResume follows onCreate and runs the same query again, which also keeps the list
        // current on later returns.
        adapterFavoritesArticles();

        itemSelected();

    }


    /**
     * Loads one native banner. On arrival it is rendered at the 120 height type and appended to
     * the NativeadView container; load errors are ignored, so the container stays empty.
     */
    private void showNativeAd(){
        nativeAd = new NativeBannerAd(ListFavoriteArticles.this, SettingsClasse.fbNativeBanner);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Detaches the ad from any view it was registered with before rendering it again.
                if (nativeAd != null) {
                    nativeAd.unregisterView();
                }
                // Add the Ad view into the ad container.
                View adView = NativeBannerAdView.render(ListFavoriteArticles.this, nativeAd, NativeBannerAdView.Type.HEIGHT_120);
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

    /**
     * Mirrors the whole window through the decor view's layout direction, which the platform
     * offers only from API 17; older versions keep the default direction.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void forceRTLIfSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
    }

    /**
     * Reloads all favorites and swaps in a new adapter; an empty result shows noArticles, and any
     * rows hide it.
     */
    public void adapterFavoritesArticles(){

        mItemList = mDBHelper.getFavoritesItemsList();
        adapter = new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList);
        lvItem.setAdapter(adapter);

        if(mItemList.size() != 0){
            noArticles.setVisibility(View.GONE);
        }else{
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like adapterFavoritesArticles, but the database filters by title, so each keystroke runs a
     * new query; the filtered list stays until the next query change or resume.
     */
    public void adapterArticlesFilterByName(String searchText){
        mItemList = mDBHelper.getFavoritesItemsListFilterByTitle(searchText);
        adapter = new ListFavoriteArticleAdapter(ListFavoriteArticles.this, mItemList);
        lvItem.setAdapter(adapter);

        if(mItemList.size() != 0){
            noArticles.setVisibility(View.GONE);
        }else{
            currentListCategorie = false;
            noArticles.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Streams the asset 1024 bytes at a time, e.g. a 2500-byte asset is written as 1024, 1024 and
     * 452 bytes, and read returning -1 ends the loop. Both streams close on exit, and any
     * exception, such as a missing asset or an unwritable path, returns false.
     */
    private boolean copyDatabase(Context context) {

        String outFileName         = DataBaseHelper.DBLOCATION + "db.sqlite";
        try(InputStream inputStream    = context.getAssets().open("db.sqlite");
            OutputStream outputStream  = new FileOutputStream(outFileName)){

            byte[] buff = new byte[1024];

            int lenght = 0;

            while((lenght = inputStream.read(buff)) > 0 ){
                outputStream.write(buff, 0, lenght);
            }

            outputStream.flush();

            Log.w("MainActivity2","DB copied");

            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Closes the screen directly instead of going through the superclass handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here picks up favorites changed while another screen was on top, and drops any
        // active search filter.
        adapterFavoritesArticles();
    }

    /**
     * Starts loading the next interstitial with the request built by ConsentSDK for this activity;
     * isLoaded stays false until loading completes.
     */
    private void requestNewInterstitial() {
        mInterstitialAd.loadAd(ConsentSDK.getAdRequest(context));
    }

    private void itemSelected(){



        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mItemList directly, which matches because the current adapter
                // was built from this same list.
                ItemListview itemListview = mItemList.get(position);

                try {
                    Intent mIntent = new Intent(ListFavoriteArticles.this, Details.class);
                    mIntent.putExtra("favorite",true);
                    mIntent.putExtra("id" , itemListview.getId());
                    // Prefixing with "" turns a null text or title into the string "null" rather
                    // than a null extra.
                    mIntent.putExtra("detail" , "" + itemListview.getText());
                    mIntent.putExtra("title", ""+itemListview.getTitle());

                    startActivityForResult(mIntent, 1);
                    // Static counter shared through admob: with nbShowInterstitial 3 and mCount at
                    // 1, taps at counts 1 and 2 only increment. The tap at 3 shows a loaded ad and
                    // resets to 0, and the increment then leaves 1, so every third tap qualifies.
                    // The reset happens even when no ad is loaded, so that turn passes without an
                    // ad.
                    if (admob.mCount==admob.nbShowInterstitial){
                        if (mInterstitialAd.isLoaded()) {mInterstitialAd.show();}
                        admob.mCount=0;
                    }
                    admob.mCount++;
                }catch(Exception e){
                    e.printStackTrace();
                }

            }
        });
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu to use in the action bar
        getMenuInflater().inflate(R.menu.articles, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // These ids belong to the support SearchView's own layout; if either view is missing the
        // calls below fail.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        EditText txtSearch = searchView.findViewById(R.id.search_src_text);
        txtSearch.setTextColor(Color.WHITE);
        txtSearch.setHintTextColor(Color.WHITE);
        closeButton.setImageResource(R.drawable.ic_clear);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                adapterArticlesFilterByName(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id)
        {
            // The toolbar up arrow closes the screen, like back.
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_settings:
                Intent mIntent = new Intent(getApplicationContext(), SettingsActivity.class);
                mIntent.putExtra("title", "Settings");
                startActivityForResult(mIntent, 1);
                // Settings shows a loaded interstitial on every open, without the tap counter used
                // by the list.
                if (mInterstitialAd.isLoaded()){mInterstitialAd.show();}
                return true;
            case R.id.action_search:
                // Consumed here because the expanded SearchView handles input itself.
                return true;
            default:
                // Unhandled ids show a toast and then fall through to the superclass.
                Toast.makeText(this, "Sorry some Error block app", Toast.LENGTH_LONG).show();
                break;
        }

        return super.onOptionsItemSelected(item);
    }





}
