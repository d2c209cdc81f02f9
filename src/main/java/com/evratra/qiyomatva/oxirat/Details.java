/*
 * Shows one article from the intent extras a list screen passes (id, title, detail text, favorite
 * flag), with a banner above. The favorite flag lives in a field: the menu reads it to pick its
 * title. Selecting the item flips the flag, writes it to the database and rebuilds the menu.
 */
package com.evratra.qiyomatva.oxirat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratra.qiyomatva.oxirat.config.admob;
import com.evratra.qiyomatva.oxirat.database.DataBaseHelper;

/**
 * Shows one article; its menu item marks or unmarks it favorite in the database.
 */
public class Details extends AppCompatActivity {

    private int id;
    private boolean favorite;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));
        admob.admobBannerCall(this, (LinearLayout) findViewById(R.id.unitads));

        // The id and flag come from the tapped row and the database isn't read here, so the flag
        // is only as current as the list that sent it.
        id = getIntent().getIntExtra("id", 0);
        favorite = getIntent().getBooleanExtra("favorite", false);
        ((TextView) findViewById(R.id.detail)).setText(getIntent().getStringExtra("detail"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details, menu);
        menu.findItem(R.id.action_favorite).setTitle(favorite ? "Sevimlilardan olib tashlash" : "Sevimlilarga qo'shish");
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_favorite) {
            favorite = !favorite;
            new DataBaseHelper(this).setFavorite(id, favorite);
            // Makes the framework call onCreateOptionsMenu again, so the item's title switches to
            // match the new flag.
            supportInvalidateOptionsMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
