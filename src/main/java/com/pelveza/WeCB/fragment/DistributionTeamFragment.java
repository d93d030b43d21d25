/*
 * Hosts three TeamChildFragment children, one per team level, inside team_framelayout and switches
 * between them with a radio group. initData builds the children and adds them, and each radio
 * button shows its child by that child's fragment tag. setTeamCount only forwards a count string
 * to the view.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RadioGroup;

import com.fennotix.framework.mvp.impl.presenter.activity.PresenterFragmentBase;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.fragment.base.UniqueFramgment;
import com.pelveza.WeCB.fragment.base.WithChildFragmentBase;
import com.pelveza.WeCB.fragment.vu.DistrbutionTeamVu;
import com.pelveza.WeCB.fragment.vu.FragmentAddbottomPtrVu;

/**
 * 二级分销商->团队
 */
public class DistributionTeamFragment extends WithChildFragmentBase<DistrbutionTeamVu> implements RadioGroup.OnCheckedChangeListener {
    public static final String TAG = DistributionTeamFragment.class.getSimpleName();

    @Override
    public void onVuCreated() {
        getVuInstance().setOnCheckChangeListener(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_myteam;
    }

    public void initData() {
        initFragments();
        addFragment(R.id.team_framelayout, 0, mChildFragments);
    }


    private void initFragments() {
        mChildFragments = new PresenterFragmentBase[3];
        // Array slots 0 to 2 hold levels 1 to 3, matching the radio button order used in
        // onCheckedChanged.
        mChildFragments[0] = getFragment("1");
        mChildFragments[1] = getFragment("2");
        mChildFragments[2] = getFragment("3");

    }

    /**
     * 创建某一级别的fragment
     *
     * @param type 级别
     */
    private PresenterFragmentBase getFragment(String type) {
        PresenterFragmentBase<FragmentAddbottomPtrVu> fragmentBase = new TeamChildFragment();
        Bundle bundle = new Bundle();
        // Each child learns its level from the position argument, "1" to "3", and gets a fresh id
        // from UniqueFramgment.
        bundle.putString("position", type);
        bundle.putInt("uniqueId", UniqueFramgment.getNextFragmentId());
        fragmentBase.setArguments(bundle);
        return fragmentBase;
    }


    public void setTeamCount(String teamCount) {
        getVuInstance().setTeam_number(teamCount);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Indexes mChildFragments, so it depends on initData having built the array; an id that
        // matches no case does nothing.
        switch (checkedId) {
            case R.id.team_first:
                showFragment(mChildFragments[0].getFragmentTag(), null);
                break;
            case R.id.team_second:
                showFragment(mChildFragments[1].getFragmentTag(), null);
                break;
            case R.id.team_third:
                showFragment(mChildFragments[2].getFragmentTag(), null);
                break;
            default:
                break;
        }

    }

    /**
     * Filled by initFragments and null until then.
     */
    PresenterFragmentBase[] mChildFragments;

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<DistrbutionTeamVu> getVuClass() {
        return DistrbutionTeamVu.class;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
