/*
 * Builds a search screen whose view class is EmptyEditFragment and whose R.id.search_framelayout
 * container receives two page fragments. initData calls setupSearchPages, which creates new page
 * instances and passes them to the base setupFragments together with index 0. The toolbar home
 * button finishes the activity.
 */
package com.pelveza.WeCB.subactivity;

import android.view.MenuItem;

import com.fennotix.framework.mvp.impl.presenter.activity.PresentFragmentBase;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.fragment.EmployeeMemberFragment;
import com.pelveza.WeCB.fragment.TeamTargetFragment;
import com.pelveza.WeCB.subactivity.member.EmptyEditFragment;

public class MemberTargetSerachActivity extends BasePresentActivity {
    PresentFragmentBase[] pages;

    /**
     * setupFragments receives the pages in array order, so EmployeeMemberFragment is page 0 and
     * TeamTargetFragment is page 1, whatever order they are assigned in here.
     */
    private void initPages() {
        pages = new PresentFragmentBase[2];
        pages[1] = new TeamTargetFragment();
        pages[0] = new EmployeeMemberFragment();
    }

    private void setupSearchPages() {
        initPages();
        // Each call first replaces the pages array with new fragment instances and does not reuse
        // earlier ones.
        setupFragments(R.id.search_framelayout, 0, pages);
    }

    @Override
    public void initViews() {
        super.initViews();

    }

    @Override
    public Class<EmptyEditFragment> getViewClass() {
        return EmptyEditFragment.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_target_serach;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home (up) finishes the activity and consumes the event; other items go to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initData() {
        setupSearchPages();
    }
}
