/*
 * Positive-button handler of MyselfFragment's power type dialog. It reads the row the adapter
 * marks as selected. Only when that entry's power type is set and differs from the current user's
 * does it show progress and send the switch request with tag 10, which MyselfCallback answers.
 */
package com.pelveza.WeCB.fragment;

import android.content.DialogInterface;

import com.fennotix.framework.ui.recycler.SelectableRecyclerAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.bean.PowerTypeBean;
import com.pelveza.WeCB.bean.UserBean;

class SwitchCharacterClickListener implements DialogInterface.OnClickListener {
    final MyselfFragment fragment;
    final SelectableRecyclerAdapter adapter;

    SwitchCharacterClickListener(MyselfFragment fragment, SelectableRecyclerAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int position = adapter.getSelectedPosition();
        PowerTypeBean powerTypeBean = fragment.characters.get(position);
        UserBean user = fragment.getUser();
        // The Integer is unboxed for the comparison, so equal values count as no change, and no
        // request or progress follows.
        if (powerTypeBean.getPowerType() != null && powerTypeBean.getPowerType() != user.getPowerType()) {
            fragment.showProgress();
            // 10: switch power type
            ApiRequester.getInstance().updatePowerType(10, fragment.requestCallback, powerTypeBean.getPowerType());
        }
    }
}
