/*
 * Lists the articles of one category, or of all of them, filtered by title as the user types, and
 * opens Details for a tapped row. loadArticles is the one path that reads the database: it
 * replaces mItemList, toggles the empty panel and sets a new adapter over that list. Both onResume
 * and the search listener call it. The click listener indexes mItemList, which lines up with the
 * rows because setAdapter is called only in loadArticles, over that same list.
 */
package com.evratra.qiyomatva.oxirat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.evratra.qiyomatva.oxirat.adapter.ListFavoriteArticleAdapter;
import com.evratra.qiyomatva.oxirat.config.admob;
import com.evratra.qiyomatva.oxirat.database.DataBaseHelper;
import com.evratra.qiyomatva.oxirat.module.ItemListview;

import java.util.List;

/**
 * Lists the articles of the "id_cat" category (all articles without one), filtered by title from
 * the search box; a row opens Details.
 */
public class ListArticles extends AppCompatActivity {

    private DataBaseHelper mDBHelper;
    private ListView lvItem;
    private LinearLayout noArticles;
    /**
     * Replaced, not edited, on each load; list positions index into it.
     */
    private List<ItemListview> mItemList;
    /**
     * 0 when the intent has no id_cat, which getArticlesList reads as every category.
     */
    private int id_cat;
    /**
     * Starts empty so the first load matches every title, since LIKE '%%' matches any non-null
     * text.
     */
    private String searchText = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_articles_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));
        admob.admobBannerCall(this, (LinearLayout) findViewById(R.id.unitads));

        mDBHelper = new DataBaseHelper(this);
        id_cat = getIntent().getIntExtra("id_cat", 0);
        noArticles = (LinearLayout) findViewById(R.id.noArticles);
        lvItem = (ListView) findViewById(R.id.listViewtest);
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ItemListview itemListview = mItemList.get(position);
                Intent mIntent = new Intent(ListArticles.this, Details.class);
                // Passes the row's data so Details needs no database read; the favorite flag is
                // the one read at the last load.
                mIntent.putExtra("favorite", itemListview.isFavorite());
                mIntent.putExtra("id", itemListview.getId());
                mIntent.putExtra("detail", itemListview.getText());
                mIntent.putExtra("title", itemListview.getTitle());
                startActivity(mIntent);
            }
        });
    }

    /** Also runs on return from Details, so a changed favorite flag is read again. */
    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, since onResume follows onCreate on
        // start.
        loadArticles();
    }

    private void loadArticles() {
        mItemList = mDBHelper.getArticlesList(id_cat, searchText);
        // An empty result, for example a search with no match, shows the noArticles panel instead
        // of a blank list.
        noArticles.setVisibility(mItemList.isEmpty() ? View.VISIBLE : View.GONE);
        lvItem.setAdapter(new ListFavoriteArticleAdapter(this, mItemList));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.articles, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setQueryHint(getResources().getString(R.string.searchArticles));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke, including clearing the box, reloads from the database with the
                // new text; returning false leaves the default handling in place.
                searchText = newText;
                loadArticles();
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
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            Intent mIntent = new Intent(this, SettingsActivity.class);
            mIntent.putExtra("title", "Sozlamalar");
            startActivity(mIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
