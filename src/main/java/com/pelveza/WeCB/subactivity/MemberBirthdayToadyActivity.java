package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.adapter.MemberSortAdapter;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.subactivity.member.ServiceListFragment;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 今日生日的会员，分页加载（44，MemberBirthdayCallback）；点击打开会员详情
 */
public class MemberBirthdayToadyActivity extends BasePresentActivity implements PullToRefreshBase.OnLastItemVisibleListener {

    SwitchableList dataList = new SwitchableList(1);
    MemberSortAdapter adapter;
    MemberBean selectedMember;
    boolean hasRequested;
    int pageSize = 20;
    MemberBirthdayCallback callBack = new MemberBirthdayCallback(this);

    @Override
    public Class getPresenterClass() {
        return ServiceListFragment.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ptrlist;
    }

    @Override
    public void initViews() {
        super.initViews();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.birthday_today);
    }

    @Override
    protected void initData() {
        callBack.register(44);
        ServiceListFragment view = (ServiceListFragment) getPresenter();
        adapter = new MemberSortAdapter(this, dataList, view.getListView());
        view.setAdapter(adapter);
        view.setOnItemClickListener2(new MemberBirthdayItemClickListener(this));
        view.getRefreshView().setOnLastItemVisibleListener(this);
        requestPage();
    }

    void requestPage() {
        hasRequested = true;
        ((ServiceListFragment) getPresenter()).setBottomState(BottomState.Loading);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", String.valueOf(dataList.getPage()));
        map.put("pageSize", String.valueOf(pageSize));
        ApiRequester.getInstance().listBirth(44, callBack, map);
    }

    @Override
    public void onLastItemVisible() {
        if (!hasRequested && !dataList.isLastPage()) {
            dataList.nextPage();
            requestPage();
        }
    }

    void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /** The list that MemberBirthdayCallback fills with a whole member list (51). */
    MemberSortAdapter getStickyAdapter() {
        return adapter;
    }

    /** By sort letter, as the list's letter sections run. */
    void sortByLetter(List<MemberBean> list) {
        Collections.sort(list, new Comparator<MemberBean>() {
            public int compare(MemberBean a, MemberBean b) {
                return a.getSortLetters().compareTo(b.getSortLetters());
            }
        });
    }

    @Override
    protected void onDestroy() {
        ApiRequester.getInstance().removeListener(callBack);
        super.onDestroy();
    }
}
