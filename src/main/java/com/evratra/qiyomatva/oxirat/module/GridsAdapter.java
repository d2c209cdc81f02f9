/*
 * Turns each Item into a centered text cell with its image above the title.
 */
package com.evratra.qiyomatva.oxirat.module;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each grid cell as its drawable, looked up by the item's image name, with the title under it.
 */
public class GridsAdapter extends ArrayAdapter<Item> {

    public GridsAdapter(Context context, List<Item> items) {
        super(context, android.R.layout.simple_list_item_1, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) super.getView(position, convertView, parent);
        Item item = getItem(position);
        // Looks the drawable up by name at run time. getIdentifier returns 0 when no name matches,
        // and 0 in the top slot below leaves a text-only cell.
        int image = getContext().getResources().getIdentifier(item.getImage(), "drawable", getContext().getPackageName());
        cell.setText(item.getTitle());
        cell.setGravity(Gravity.CENTER);
        cell.setCompoundDrawablesWithIntrinsicBounds(0, image, 0, 0);
        return cell;
    }
}
