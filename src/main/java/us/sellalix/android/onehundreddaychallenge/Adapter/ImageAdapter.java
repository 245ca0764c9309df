/*
 * Turns each FuelItem in the given list into a grid cell. ArrayAdapter inflates or reuses the
 * grid_item layout and fills its title view, and getView then sets the cell's image and replaces
 * the text with the item's title.
 */
package us.sellalix.android.onehundreddaychallenge.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import us.sellalix.android.onehundreddaychallenge.Pojo.FuelItem;
import us.sellalix.android.onehundreddaychallenge.R;

/**
 * Grid cells with the item's image and title. It reads the list it is given, so items added to
 * that list later are shown too.
 */
public class ImageAdapter extends ArrayAdapter<FuelItem> {

    public ImageAdapter(Context context, ArrayList<FuelItem> fuelItems) {
        // A grid_item cell holds an image as well as the title, so its root can't be the single
        // TextView ArrayAdapter would otherwise fill; naming grid_item_title tells it which view
        // to use.
        super(context, R.layout.grid_item, R.id.grid_item_title, fuelItems);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView has already written item.toString() into the title, and the next lines
        // overwrite it.
        View cell = super.getView(position, convertView, parent);
        FuelItem item = getItem(position);
        ((ImageView) cell.findViewById(R.id.grid_item_image)).setImageResource(item.get_imgID());
        ((TextView) cell.findViewById(R.id.grid_item_title)).setText(item.get_title());
        return cell;
    }
}
