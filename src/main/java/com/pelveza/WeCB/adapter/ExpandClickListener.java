package com.pelveza.WeCB.adapter;

import android.view.View;
import android.view.animation.Animation;

/**
 * Toggles one item on each click and collapses any other open item, so at most one stays expanded.
 */
class ExpandClickListener implements View.OnClickListener {

    final ExpandableAdapter adapter;
    final View itemView;
    final int position;

    ExpandClickListener(final ExpandableAdapter adapter, final View expandableView, final int i) {
        this.adapter = adapter;
        this.itemView = expandableView;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        /*
         * Check for an ongoing animation and create a listener to perform a click on
         * the view again once the animation ends.
         */
        Animation anim = itemView.getAnimation();
        // A click during a running animation is not dropped. It is replayed on the button once the
        // animation ends.
        if (anim != null && anim.hasStarted() && !anim.hasEnded()) {
            anim.setAnimationListener( new ClickAnimationListener(this, view) );
            return;
        } else {
            itemView.setAnimation(null);
        }

        boolean visible = itemView.getVisibility() == View.VISIBLE;


        // The new flag is the opposite of the current visibility: a hidden view becomes expanded.
        if (!visible) {
            adapter.expandedFlags.set(position, true);
        }else {
            adapter.expandedFlags.set(position, false);
        }

        if (!visible) {
            // Opening a different item closes the old one. Its flag is cleared even when its view
            // is no longer bound.
            if(adapter.expandedPosition != -1 && adapter.expandedPosition != position) {

                if ( adapter.expandedView != null ) {

                    /** close the previously opened expanded */
                    adapter.animateExpand(adapter.expandedView, 1);
                }

                /** Set the previously opened collapsed state flag */
                adapter.expandedFlags.set(adapter.expandedPosition, false);
            }
            /** Associate the instances of respective reusable views to the new view */
            adapter.expandedView = itemView;
            adapter.expandedPosition = position;
        }else {
            // Collapsing clears the expanded position only if it belonged to this item.
            if (adapter.expandedPosition == position){
                adapter.expandedPosition = -1;
            }
        }


        // Passes 1 to collapse a visible view and 0 to expand a hidden one.
        adapter.animateExpand(itemView, visible ? 1 : 0);
    }
}
