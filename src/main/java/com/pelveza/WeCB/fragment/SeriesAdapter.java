/*
 * ArrayAdapter for series rows that shows each row's drag handle only while editMode is true. The
 * owning fragment changes editMode and then calls notifyDataSetChanged so the visible rows are
 * rebound.
 */
package com.pelveza.WeCB.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelveza.WeCB.R;

import java.util.List;

class SeriesAdapter extends ArrayAdapter {
    boolean editMode;


    public SeriesAdapter(Context context, int resource, int textViewResourceId, List objects) {
        super(context, resource, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.findViewById(R.id.drag_view).setVisibility(editMode ? View.VISIBLE : View.GONE);
        return view;
    }


}
