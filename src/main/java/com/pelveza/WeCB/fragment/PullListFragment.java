/*
 * Shows one level of the user's team in a pull-to-refresh list, paging through
 * ApiRequester.getMyTeam. initView must run first: it creates the list at page 1, makes and
 * registers two request codes, binds a TeamMemberAdapter and listeners, and requests the first
 * page. Pulling down resets the page and refetches, and reaching the last visible item loads the
 * next page. The loading flag, shared with PullListCallback, keeps these requests from
 * overlapping. The member count goes to a MyTeamFragment parent when this tab is visible.
 */
package com.pelveza.WeCB.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.TeamMemberAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.fragment.base.UniqueIdFragment;
import com.pelveza.WeCB.fragment.view.LoadMoreListView;
import com.pelveza.WeCB.util.TextChecks;

import java.util.HashMap;

public class PullListFragment
        extends UniqueIdFragment
        implements PullToRefreshBase.OnRefreshListener2,
        PullToRefreshBase.OnLastItemVisibleListener {
    public static final String TAG = PullListFragment.class.getSimpleName();

    TeamMemberAdapter adapter;
    ResponseDispatcher callback = new PullListCallback(this);
    SwitchableList dataList;
    /**
     * True from requestData until the callback handles a result or error for these codes; while
     * true, new pulls and page loads are refused.
     */
    boolean loading;
    /**
     * Team level, read from the "position" argument and cached here.
     */
    String position;
    /**
     * A unique code from makeId, set in initView and matched by PullListCallback to tell a first
     * load or next page (this code) from a refresh (nextPageRequestCode).
     */
    Integer firstPageRequestCode;
    Integer nextPageRequestCode;

    void notifyParentTitle(String count) {
        if (getParentFragment() instanceof MyTeamFragment) {
            ((MyTeamFragment) getParentFragment()).updateMemberCount(count);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ptrlist;
    }


    @Override
    public void setupListeners() {

    }

    private void requestData(boolean isRefresh) {
        // Only non-refresh loads show the Loading footer; a refresh uses the pull-to-refresh
        // header instead.
        if (!isRefresh) {
            ((LoadMoreListView) getPresenter()).setBottomState(BottomState.Loading);
        }
        HashMap map = new HashMap();
        // The level parameter is "level" followed by the position argument; for example, position
        // "2" sends "level2". The page parameter is the list's current page.
        map.put("level", "level" + getPosition());
        map.put("page", dataList.getCurrentPage() + "");

        map.put("pageSize", pageSize + "");
        // A refresh is sent with the makeId(550) code and every other load with makeId(55), so the
        // callback knows whether to clear the list first.
        ApiRequester.getInstance().getMyTeam(
                isRefresh
                        ? nextPageRequestCode
                        : firstPageRequestCode
                , callback, map);
        loading = true;
    }

    private void initList() {
        // Paging starts at page 1.
        dataList = new SwitchableList(1);
    }

    private String getPosition() {
        // The value is read from the arguments on first use, and re-read while the cached value is
        // empty, so getFragmentName can call this before initView.
        if (TextChecks.isEmpty(position)) {
            position = getArguments().getString("position");
        }
        return position;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // While a request is in flight the pull is ended at once instead of starting a second
        // request.
        if (!loading) {
            dataList.resetPage();
            requestData(true);
        } else {
            ((LoadMoreListView) getPresenter()).completeRefresh();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
    }

    @Override
    public void initView() {
        initList();
        // The codes are made before they are registered and before requestData reads them.
        firstPageRequestCode = makeId(55);
        nextPageRequestCode = makeId(550);
        callback.register(firstPageRequestCode);
        callback.register(nextPageRequestCode);

        adapter = new TeamMemberAdapter(getActivity(), dataList, ((LoadMoreListView) getPresenter()).getListView());

        setAdapter(adapter);

        ((LoadMoreListView) getPresenter()).getPullToRefresh().setOnRefreshListener(this);
        ((LoadMoreListView) getPresenter()).getPullToRefresh().setOnLastItemVisibleListener(this);
        ((LoadMoreListView) getPresenter()).getListView().setDivider(null);
        // The first page is requested as a non-refresh load, so it goes out with
        // firstPageRequestCode and shows the Loading footer.
        requestData(false);
    }

    @Override
    public String getFragmentName() {
        // Appending the position gives each level's fragment its own name; for example, position
        // "1" gives "PullListFragment1".
        return TAG + getPosition();
    }

    @Override
    public void onFirstVisible() {

    }

    @Override
    public Class getPresenterClass() {
        return LoadMoreListView.class;
    }

    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(callback);
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-sends the current row count to the parent whenever this tab becomes visible.
            notifyParentTitle(dataList.size() + "");
        }
    }

    @Override
    public void onLastItemVisible() {
        // The page is advanced before the request; if it fails, PullListCallback.onError steps it
        // back.
        if (!loading && !dataList.isLastPage()) {
            dataList.nextPage();
            requestData(false);
        }
    }
}
