/*
 * Drives ListPresenterActivityBase under Robolectric with a small vu subclass and an activity that
 * records its callbacks in order. It checks four things: the list view already exists when the
 * vu's onViewCreate runs, onVuCreated comes before initData, a click on the bottom layout goes
 * through the vu to the activity, and the Over state puts the no-more text into the footer.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.galnelor.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A vu screen: the activity sets its layout, makes the vu from getVuClass, and the vu finds its
 * list before onViewCreate; then onVuCreated and initData run in that order. Clicks the vu passes
 * on reach the activity, and the footer shows the paging state.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPresenterActivityBaseTest {

    public static class ListVu extends PtrListVuImpl {
        /**
         * Captures getListView during onViewCreate so the test can later compare it with the
         * refreshable view.
         */
        View listAtCreate;

        @Override
        public boolean isAddBottomLayout() {
            // Returning true asks for the bottom layout that the test later clicks and reads.
            return true;
        }

        @Override
        protected void onViewCreate() {
            listAtCreate = getListView();
        }
    }

    public static class ListActivity extends ListPresenterActivityBase<ListVu> implements View.OnClickListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public Class<ListVu> getVuClass() {
            return ListVu.class;
        }

        @Override
        public void onVuCreated() {
            calls.add("vu");
        }

        @Override
        protected void initData() {
            calls.add("data");
        }

        @Override
        public void onClick(View v) {
            calls.add("click");
        }
    }

    @Test
    public void buildsTheVuAndForwardsClicks() {
        ListActivity activity = Robolectric.buildActivity(ListActivity.class).setup().get();
        ListVu vu = activity.getVuInstance();
        assertSame(vu.getPtlListView().getRefreshableView(), vu.listAtCreate);
        assertEquals("vu", activity.calls.get(0));
        assertEquals("data", activity.calls.get(1));

        // The vu itself is the listener, so its onClick has to pass the click on for "click" to be
        // recorded as the third call.
        vu.getBottomLayout().setOnClickListener(vu);
        vu.getBottomLayout().performClick();
        assertEquals("click", activity.calls.get(2));

        vu.refreshBottomView(BaseBottomLayout.State.Over);
        TextView footer = (TextView) vu.getBottomLayout().findViewById(ViewIds.txt_loading_bottom);
        // 没有更多了 ("no more") is the footer text expected for the Over state.
        assertEquals("没有更多了", footer.getText().toString());
    }
}
