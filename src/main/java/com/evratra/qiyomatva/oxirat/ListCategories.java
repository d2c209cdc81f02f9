/*
 * Shows the database's categories in the shared list layout, with a banner, and opens ListArticles
 * for the tapped one. The list is read once in onCreate, so it stays as loaded for the life of the
 * screen.
 */
package com.evratra.qiyomatva.oxirat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
 * Lists the database's categories; a category opens ListArticles with its articles.
 */
public class ListCategories extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_articles_list);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        setTitle(getIntent().getStringExtra("title"));
        admob.admobBannerCall(this, (LinearLayout) findViewById(R.id.unitads));

        // Final so the click listener can index it. Rows and positions match because the adapter
        // wraps this same list.
        final List<ItemListview> categories = new DataBaseHelper(this).getCategoriesList();
        ListView lvItem = (ListView) findViewById(R.id.listViewtest);
        lvItem.setAdapter(new ListFavoriteArticleAdapter(this, categories));
        lvItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent mIntent = new Intent(ListCategories.this, ListArticles.class);
                // The category name becomes the next screen's title. Its id becomes id_cat, which
                // ListArticles passes to getArticlesList to keep only that category's articles.
                mIntent.putExtra("title", categories.get(position).getTitle());
                mIntent.putExtra("id_cat", categories.get(position).getId());
                startActivity(mIntent);
            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
