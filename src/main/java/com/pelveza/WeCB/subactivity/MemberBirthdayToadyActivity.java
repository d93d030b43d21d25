package com.pelveza.WeCB.subactivity;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.bottomlayout.BottomState;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.adapter.MemberSortAdapter;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.member.ServiceListFragment;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 今日生日的会员，分页加载（44）；点击打开会员详情
 */
public class MemberBirthdayToadyActivity extends BasePresentActivity implements PullToRefreshBase.OnLastItemVisibleListener {

    SwitchableList dataList = new SwitchableList(1);
    MemberSortAdapter adapter;
    MemberBean selectedMember;
    boolean hasRequested;
    int pageSize = 20;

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
        callBack.addRequestCode(44);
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
        HttpDataEngine.getInstance().ListBirthday(44, callBack, map);
    }

    @Override
    public void onLastItemVisible() {
        if (!hasRequested && !dataList.isLastPage()) {
            dataList.nextPage();
            requestPage();
        }
    }

    BasePtlCallBack callBack = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            if (code == 44) {
                hasRequested = false;
                Pager pager = (Pager) taskResult.getResultValue();
                List<MemberBean> list = pager.getList(MemberBean.class);
                dataList.addAll(list);
                // A short page is the last one.
                dataList.setLastPage(list.size() < pageSize);
                adapter.notifyDataSetChanged();
                ((ServiceListFragment) getPresenter()).setBottomState(dataList.isLastPage() ? BottomState.Over : BottomState.Loaded);
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            hasRequested = false;
            dataList.rollbackPage();
            ((ServiceListFragment) getPresenter()).setBottomState(BottomState.Loaded);
            showMessage(result.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        HttpDataEngine.getInstance().removeCallBack(callBack);
        super.onDestroy();
    }
}
