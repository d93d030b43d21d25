/*
 * Shows the user's team as three tabs switched by checked radio ids. initData creates one
 * PullListFragment per tab, each with a position argument "1" to "3" and its own uniqueId, and
 * adds all three as children of team_framelayout. onCheckedChanged then switches between them by
 * fragment name. setupViews hands this object to TeamView.setOnTeamChange, and checked changes
 * arrive in onCheckedChanged.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.fennotix.framework.mvp.impl.presenter.activity.PresentFragmentBase;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.fragment.base.BaseMyTeamFragment;
import com.pelveza.WeCB.fragment.base.UniqueIdFragment;
import com.pelveza.WeCB.fragment.view.TeamView;

public class MyTeamFragment extends BaseMyTeamFragment
        implements RadioGroup.OnCheckedChangeListener {

    public static final String TAG = MyTeamFragment.class.getSimpleName();

    /**
     * Null until initData runs; onCheckedChanged indexes into it, so tab switches depend on
     * initData having run first.
     */
    PresentFragmentBase[] tabFragments;

    private void initTabs() {
        tabFragments = new PresentFragmentBase[3];
        tabFragments[0] = createTab("1");
        tabFragments[1] = createTab("2");
        tabFragments[2] = createTab("3");
    }

    private PresentFragmentBase createTab(String position) {
        PresentFragmentBase fragment = new PullListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("position", position);
        // Each tab makes its own call to UniqueIdFragment.nextSequence for its uniqueId argument.
        bundle.putInt("uniqueId", UniqueIdFragment.nextSequence());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupViews() {
        ((TeamView) getPresenter()).setOnTeamChange(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_myteam;
    }

    public void showTeamName(String teamName) {
        ((TeamView) getPresenter()).setTeamNumber(teamName);
    }

    @Override
    public void initData() {
        initTabs();
        // initTabs runs first because the tabs must exist before they are attached to the
        // container.
        addChildFragments(R.id.team_framelayout, 0, tabFragments);
    }

    @Override
    public String getTagName() {
        return TAG;
    }

    @Override
    public Class getPresenterClass() {
        return TeamView.class;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The three radio ids map to tab indexes 0, 1 and 2; any other id changes nothing.
        switch (checkedId) {
            case R.id.team_first:
                switchChildFragmentByTag(tabFragments[0].getFragmentName(), null);
                break;
            case R.id.team_second:
                switchChildFragmentByTag(tabFragments[1].getFragmentName(), null);
                break;
            case R.id.team_third:
                switchChildFragmentByTag(tabFragments[2].getFragmentName(), null);
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
