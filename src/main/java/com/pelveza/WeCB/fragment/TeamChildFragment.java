/*
 * Lists the team members of one level, given by the "position" argument, paging through
 * Get_DistributionTeam as the user reaches the bottom of the list. initData builds the pager,
 * registers a unique request code and sends the first query. Each reply appends its members, and a
 * short or empty reply marks the last page so no further pages are requested. The bottom view
 * switches between loading, loaded and over, and while this page is visible it reports its loaded
 * count to a parent DistributionTeamFragment.
 */
package com.pelveza.WeCB.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.TeamMemberAdapter;
import com.pelveza.WeCB.bean.TransPage;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.fragment.base.UniqueFramgment;
import com.pelveza.WeCB.fragment.vu.FragmentAddbottomPtrVu;
import com.pelveza.WeCB.util.StringUtil;

import java.util.HashMap;
import java.util.List;

public class TeamChildFragment extends UniqueFramgment<FragmentAddbottomPtrVu>
        implements PullToRefreshBase.OnLastItemVisibleListener {
    public static final String TAG = TeamChildFragment.class.getSimpleName();

    /**
     * Holds every loaded member, the page index sent as "page", and the last-page tag that stops
     * paging.
     */
    SimpleListPager<TransShopUser> SourceDateList;
    TeamMemberAdapter adapter;
    /**
     * Comes from getUniqueTaskIdWithInteger(55). onHttpSuccess compares replies against it by
     * intValue.
     */
    Integer RequestCode;
    boolean isLoading;

    String position;//第几级

    @Override
    public void onVuCreated() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_ptrlist;
    }

    @Override
    public void initData() {
        initList();
        RequestCode = getUniqueTaskIdWithInteger(55);
        callBackImpl.addRequestCode(RequestCode);
        adapter = new TeamMemberAdapter(getActivity(), SourceDateList, getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
        getVuInstance().getListView().setDivider(null);
        queryTeamMsg();

    }

    /**
     * The level is sent as "level" followed by the argument, so a position of "2" sends "level2".
     * The current page index and PAGE_COUNT go with it as strings, and isLoading is set once the
     * request has been sent.
     */
    private void queryTeamMsg() {
        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
        HashMap<String, String> map = new HashMap<>();
        map.put("level", "level" + getPosition());
        map.put("page", "" + SourceDateList.getCurrentIndex());
        map.put("pageSize", "" + PAGE_COUNT);
        HttpDataEngine.getInstance().Get_DistributionTeam(RequestCode, callBackImpl, map);
        isLoading = true;

    }

    private void initList() {
        SourceDateList = new SimpleListPager<>(1);
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int taskID, TaskResult result, Integer reqCode, Object item) {
            if (reqCode.intValue() == RequestCode.intValue()) {
                isLoading = false;
                TransPage transPage = (TransPage) result.getResultValue();
                if (transPage != null) {
                    final List<TransShopUser> newsBeans = transPage.getList(TransShopUser.class);
                    if (newsBeans != null) {
                        SourceDateList.addAll(newsBeans);
                        // A reply that is empty or shorter than PAGE_COUNT marks the last page.
                        // For example, if PAGE_COUNT is 20, a reply of 7 members ends paging, but
                        // a reply of 20 does not.
                        SourceDateList.setLastPageTag(newsBeans.isEmpty() || newsBeans.size() < PAGE_COUNT);
                        notifyDataSetChanged();
                        // A hidden page does not push its count. onHiddenChanged pushes it when
                        // the page is shown, so the parent displays the count of the visible
                        // level.
                        if (!isHidden()) {
                            setParentFragmentCount("" + SourceDateList.size());
                        }
                    }
                }
                // Loaded is set first and then replaced by Over on the last page, so Over is the
                // state that remains.
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                if (SourceDateList.isLastPageByTag()) {
                    getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                }
            }
        }

        @Override
        public void onError(int taskID, Object errorCode, Object userContext, Object item) {
            super.onError(taskID, errorCode, userContext, item);
            // For this page's request, the index is rolled back so the next scroll asks for the
            // same page again. isLoading is cleared and the bottom view returns to Loaded.
            if (getUniqueTaskIdWithInteger(55) == userContext) {
                SourceDateList.rollBackToPreIndex();
                isLoading = false;
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
            }
        }

        @Override
        public void onHttpError(int taskId, Integer reqCode, TaskResult result, Object item) {
            showToast(result.getMessage());
        }
    };

    /**
     * Reads the "position" argument on first use and caches it. getFragmentTag appends it, so each
     * level gets its own tag.
     */
    private String getPosition() {
        if (StringUtil.stringIsNull(position)) {
            position = getArguments().getString("position");
        }
        return position;
    }

    private void setParentFragmentCount(String teamCount) {
        if (getParentFragment() instanceof DistributionTeamFragment) {
            ((DistributionTeamFragment) getParentFragment()).setTeamCount(teamCount);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setParentFragmentCount("" + SourceDateList.size());
        }
    }


    /*
    *  获取本fragment的tag
    * */
    @Override
    public String getFragmentTag() {
        return TAG + getPosition();
    }

    @Override
    public void onLastItemVisible() {
        // A page is requested only when no query is in flight and the last page has not been
        // reached. The index is advanced before the query is sent.
        if (!isLoading) {
            if (!SourceDateList.isLastPageByTag()) {
                SourceDateList.indexUp();
                queryTeamMsg();
            }
        }
    }

    @Override
    public Class<FragmentAddbottomPtrVu> getVuClass() {
        return FragmentAddbottomPtrVu.class;
    }

    @Override
    public void onDestroy() {
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
