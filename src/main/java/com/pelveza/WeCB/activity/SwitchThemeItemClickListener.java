/*
 * Handles a tap on a theme in the list: it closes the dialog, marks the tapped row as selected,
 * stores its theme id on the activity and previews its primary colour on the ThemeFragment
 * presenter.
 */
package com.pelveza.WeCB.activity;

import android.view.View;

import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.pelveza.WeCB.activity.ui.ThemeFragment;

class SwitchThemeItemClickListener implements OnItemClickListener {
    final SwitchThemeActivity activity;
    final SelectableRecyclerAdapter adapter;

    SwitchThemeItemClickListener(SwitchThemeActivity activity, SelectableRecyclerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(View view, int position) {
        activity.themeDialog.dismiss();
        adapter.setSelectedPosition(position);
        // The adapter's items must be ThemeStyle objects, or the cast throws ClassCastException.
        ThemeStyle themeStyle = (ThemeStyle) adapter.getItem(position);
        activity.themeId = themeStyle.getThemeType().getValue();
        ((ThemeFragment) activity.getPresenter()).setThemeColor(activity.getThemeColor(themeStyle.getPrimaryColorRes()));
        // Redraws every row so that the old selection loses its mark.
        adapter.notifyDataSetChanged();
    }
}
