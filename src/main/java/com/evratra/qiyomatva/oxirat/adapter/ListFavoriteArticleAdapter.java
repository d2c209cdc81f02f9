/*
 * Adapts a list of ItemListview to rows of the platform's one-line layout, showing each item's
 * title.
 */
package com.evratra.qiyomatva.oxirat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evratra.qiyomatva.oxirat.module.ItemListview;

import java.util.List;

/**
 * Shows the title of each row; the categories, articles and favorites lists all use it.
 */
public class ListFavoriteArticleAdapter extends ArrayAdapter<ItemListview> {

    public ListFavoriteArticleAdapter(Context context, List<ItemListview> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The simple_list_item_1 row is a TextView, so the cast holds. The superclass reuses
        // convertView, and the text it set from toString is then replaced by the title.
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).getTitle());
        return row;
    }
}
