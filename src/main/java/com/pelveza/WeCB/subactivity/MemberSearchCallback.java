package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.subactivity.member.ServiceListFragment;

import java.util.List;

class MemberSearchCallback extends ResponseDispatcher {

    final MemberManagerSearchActivity activity;

    MemberSearchCallback(MemberManagerSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer tag, Object o) {
        // Unboxes the tag, so a null tag throws before any case runs.
        switch (tag) {
            case 46:
                this.activity.searching = false;
                List orderRoomMembers = (List) result.getData();
                if (orderRoomMembers != null) {
                    this.activity.pageHelper.addAll(orderRoomMembers);
                    // An empty page or one shorter than pageSize ends paging. With pageSize 10, a
                    // page of 7 rows marks the load finished.
                    this.activity.pageHelper.setLoadFinished(orderRoomMembers.isEmpty() || (orderRoomMembers.size() < this.activity.pageSize));
                    this.activity.refreshAdapter();
                }
                ((ServiceListFragment) this.activity.getPresenter()).setBottomState(BottomState.Loaded);
                // Loaded is set first and then replaced by Over once paging is finished, even when
                // this reply had no list.
                if (this.activity.pageHelper.isLoadFinished()) {
                    ((ServiceListFragment) this.activity.getPresenter()).setBottomState(BottomState.Over);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer tag, TaskResult result, Object o) {
        this.activity.showMessage(result.getTag());
    }

    @Override
    public void onError(int id, Object errorCode, Object tag, Object o) {
        this.activity.searching = false;
        ((ServiceListFragment) this.activity.getPresenter()).setBottomState(BottomState.Loaded);
        super.onError(id, errorCode, tag, o);
        this.activity.pageHelper.onLoadFailed();
    }
}
