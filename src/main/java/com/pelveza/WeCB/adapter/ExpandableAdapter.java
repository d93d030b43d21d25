package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.fennotix.framework.ui.listitem.adapter.ItemAdapter;
import com.pelveza.WeCB.util.SlideAnimation;

import java.util.BitSet;
import java.util.List;

/**
 * 产品与自定义展开的ListView的适配器(用于自定义类型)
 */
public abstract class ExpandableAdapter extends ItemAdapter {

    /**
     * Only one item is expanded at a time. expandedPosition is -1 when no item is expanded, and
     * expandedView is the view currently showing it.
     */
    View expandedView = null;

    int expandedPosition = -1;

    /**
     * Duration of each expand or collapse animation, in milliseconds.
     */
    private int animDuration = 200;

    /**
     * Stores collapsed/expanded state of our data items
     */
    BitSet expandedFlags = new BitSet();

    /**
     * Holds the measured heights of the target views
     */
    private final SparseIntArray collapsedHeights = new SparseIntArray(10);


    public ExpandableAdapter(Context context, List data, AdapterView view) {
        super(context, data, view);
    }

    final void animateExpand(final View view, final int visibleFlag) {
        Animation animation = new SlideAnimation(view, visibleFlag);
        animation.setDuration(getAnimDuration());
        view.startAnimation(animation);
    }


    public int getAnimDuration() {
        return this.animDuration;
    }

    /**
     * Update the expanded/collapsed state of a view
     */
    public void updateExpandState(View targetView, int dataPos) {
        // The target must sit in a LinearLayout, since its layout params are cast to
        // LinearLayout.LayoutParams.
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) targetView.getLayoutParams();
        if (expandedFlags.get(dataPos)) {
            /* View visible, reset the bottom margin to zero */
            targetView.setVisibility(View.VISIBLE);
            p.bottomMargin = 0;
        } else {
            /* View hidden, pull the bottom margin up by the stored height */
            targetView.setVisibility(View.GONE);
            // A negative bottom margin equal to the stored height pulls the content below up into
            // the space. A height of 120 gives a margin of -120.
            p.bottomMargin = 0 - this.collapsedHeights.get(dataPos);
        }
    }

    /**
     * Bind an expandable view to the views of our items in the list.
     *
     * @param buttonView     the view of button
     * @param targetView     the target view of expand or collapse
     * @param container      the container of the target view
     * @param dataPosition   the data position of item in the adapter
     */
    public void bindExpandable(View buttonView, View targetView, View container, int dataPosition) {

        /* Measure the target view */
        targetView.measure(container.getWidth(), container.getHeight());

        /* Remove previous collapse instance,which different in the position */
        if (targetView == expandedView && dataPosition != expandedPosition) {
            // A recycled view that used to hold the expanded item no longer does once it shows
            // another position.
            expandedView = null;
        }

        /* Show expanded instance when rebinding an expanded one */
        if (dataPosition == expandedPosition) {
            expandedView = targetView;
        }

        // The height is measured and stored only on the first bind of a position; later binds
        // reuse the stored value. Both branches then apply the state.
        if (this.collapsedHeights.get(dataPosition, -1) == -1) {
            /* Store the measured height of the target */
            collapsedHeights.put(dataPosition, targetView.getMeasuredHeight());

            /** Update expand/collapsed state */
            updateExpandState(targetView, dataPosition);
        } else {
            updateExpandState(targetView, dataPosition);
        }

        /* Listener to expand or collapse the target view */
        buttonView.setOnClickListener(new ExpandClickListener(this, targetView, dataPosition));
    }
}
