/*
 * Makes a tap on a row of the power type dialog select that row: the adapter records the position
 * and redraws, so the switch button can read the choice back later.
 */
package com.pelveza.WeCB.fragment;

import android.view.View;

import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;

class AdapterItemClickListener implements OnItemClickListener {
    final MyselfFragment fragment;
    final SelectableRecyclerAdapter adapter;

    AdapterItemClickListener(MyselfFragment fragment, SelectableRecyclerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        adapter.setSelectedPosition(position);
        // Without this redraw, the selection mark would not move on screen.
        adapter.notifyChanged();
    }
}
