package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;

import java.util.List;

/**
 * List adapter whose rows fold out: a tap on the row shows or hides its detail layout. The open
 * positions are kept here, so a recycled row shows the state of the position it now holds.
 */
public abstract class ExpandListAdapter<T> extends CommonAdapter<T> {

    SparseBooleanArray expanded = new SparseBooleanArray();

    public ExpandListAdapter(Context context, List<T> list, ListView listView) {
        super(context, list, listView);
    }

    /**
     * Shows target for an open position (the arrow turned up) and hides it otherwise; a tap on
     * clickView toggles it.
     */
    /** The name the item holders call enableFor by. */
    public void bindExpandable(ImageView arrow, LinearLayout target, View clickView, int position) {
        enableFor(arrow, target, clickView, position);
    }

    public void enableFor(final ImageView arrow, final LinearLayout target, View clickView, final int position) {
        showExpanded(arrow, target, expanded.get(position));
        clickView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean open = !expanded.get(position);
                expanded.put(position, open);
                showExpanded(arrow, target, open);
            }
        });
    }

    void showExpanded(ImageView arrow, LinearLayout target, boolean open) {
        target.setVisibility(open ? View.VISIBLE : View.GONE);
        arrow.setRotation(open ? 180 : 0);
    }
}
