/*
 * List view for reminders that shows the empty-remind text whenever the list has no rows and
 * reports a bottom layout to its base class.
 */
package com.pelveza.WeCB.subactivity.member;

import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.ListBaseView;
import com.pelveza.WeCB.R;

public class EmptyRemindFragment extends ListBaseView {
    TextView emptyView2;

    @Override
    protected void onViewReady() {
        emptyView2 = findTextView(R.id.empty_remind);
        getListView().setEmptyView(emptyView2);
    }

    @Override
    public boolean hasBottomLayout() {
        return true;
    }

}
