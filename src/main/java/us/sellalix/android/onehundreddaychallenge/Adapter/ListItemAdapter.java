/*
 * Shows each ListItem's title as one row of a list, letting ArrayAdapter inflate or reuse
 * list_item rows.
 */
package us.sellalix.android.onehundreddaychallenge.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import us.sellalix.android.onehundreddaychallenge.Pojo.ListItem;
import us.sellalix.android.onehundreddaychallenge.R;

/**
 * List rows that show the item's title.
 */
public class ListItemAdapter extends ArrayAdapter<ListItem> {

    public ListItemAdapter(Context context, ArrayList<ListItem> listItems) {
        // With no text field id, ArrayAdapter treats list_item's root as the TextView, and the
        // cast in getView relies on that too.
        super(context, R.layout.list_item, listItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        row.setText(getItem(position).get_title());
        return row;
    }
}
