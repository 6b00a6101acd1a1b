/*
 * Turns each Category into a list row, inflating the given layout only when no row is offered for
 * reuse. It then fills the name and total through a CategoryHolder read back from the row's tag,
 * so a recycled row needs no findViewById lookups.
 */
package com.lanrara.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lanrara.commonsentenses.R;
import com.lanrara.entity.Category;

import java.util.List;

/**
 * Lists categories as rows of name and count, with the row views cached in a holder kept in the
 * row tag.
 */
public class SlidingMenuItemAdapter extends ArrayAdapter<Category> {

    /**
     * getView reads these fields directly; context must be an Activity, because getView casts it
     * to one to get the inflater.
     */
    Context context;
    int layoutResourceId;
    List<Category> categoryList;

    public SlidingMenuItemAdapter(Context context, int layoutResourceId,
                                  List<Category> list) {
        super(context, layoutResourceId, list);
        this.context = context;
        this.layoutResourceId = layoutResourceId;
        this.categoryList = list;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        CategoryHolder holder = null;

        // Rows handed back for reuse were built in this branch, so their tag holds a
        // CategoryHolder.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new CategoryHolder();
            holder.txtUiSlidingMenuRowName = row.findViewById(R.id.txtUiSlidingMenuRowName);
            holder.txtUiSlidingMenuRowTotal = row.findViewById(R.id.txtUiSlidingMenuRowTotal);

            row.setTag(holder);

        } else {
            holder = (CategoryHolder) row.getTag();
        }
        Category category = categoryList.get(position);
        holder.txtUiSlidingMenuRowName.setText(category.getName());
        // The total is turned into a String first; an int passed to setText would be read as a
        // string resource id.
        holder.txtUiSlidingMenuRowTotal.setText(String.valueOf(category.getTotal()));

        return row;
    }

    static class CategoryHolder {
        TextView txtUiSlidingMenuRowName;
        TextView txtUiSlidingMenuRowTotal;
    }

}
