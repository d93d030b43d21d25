package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.adapter.VisitRecordAdapter;
import com.pelveza.WeCB.bean.AlertMsgBean;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.bean.SystemConfig;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.member.MemberDetailFragment;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 会员详情：会员资料和回访记录（73）；从提醒打开时先按 id 取会员（53）；店铺的电话、短信设置（51，与发短信同码）。
 * 多次购买、回访记录、备注、回访提醒、发短信、打电话从这里进入。
 */
public class MemberDetailActivity extends BasePresentActivity implements View.OnClickListener {

    MemberBean member;
    List<UserContactRecord> records = new ArrayList<UserContactRecord>();
    VisitRecordAdapter adapter;

    @Override
    public Class getPresenterClass() {
        return MemberDetailFragment.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    public void initViews() {
        super.initViews();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.member_detail);
    }

    @Override
    protected void initData() {
        callBack.addRequestCode(73);
        callBack.addRequestCode(53);
        callBack.addRequestCode(51);
        MemberDetailFragment view = (MemberDetailFragment) getPresenter();
        adapter = new VisitRecordAdapter(this, records, view.getListView());
        view.setAdapter(adapter);
        view.setPhoneVisible(getApp().isPhoneShow());
        HttpDataEngine.getInstance().GetSmsAndPhoneConfig(51, callBack, new HashMap<String, String>());
        member = (MemberBean) getIntent().getSerializableExtra("data");
        if (member != null) {
            view.showMember(member);
            queryRecords();
        } else {
            AlertMsgBean msg = (AlertMsgBean) getIntent().getSerializableExtra("alertMsg");
            if (msg != null) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", String.valueOf(msg.getUserId()));
                showLoading();
                HttpDataEngine.getInstance().GetMobileUserById(53, callBack, map);
            }
        }
    }

    void queryRecords() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userId", member.getId());
        map.put("page", "1");
        map.put("pageSize", "20");
        showLoading();
        HttpDataEngine.getInstance().QueryContactRecord(73, callBack, map);
    }

    BasePtlCallBack callBack = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            refreshView();
            switch (code) {
                case 73:
                    Pager pager = (Pager) taskResult.getResultValue();
                    records.clear();
                    records.addAll(pager.getList(UserContactRecord.class));
                    adapter.notifyDataSetChanged();
                    break;
                case 53:
                    MemberBean data = (MemberBean) taskResult.getResultValue();
                    if (data != null) {
                        member = data;
                        ((MemberDetailFragment) getPresenter()).showMember(member);
                        queryRecords();
                    }
                    break;
                case 51:
                    // a sent SMS answers with the same code: only the config is a list
                    if (taskResult.getResultValue() instanceof List) {
                        for (SystemConfig config : (List<SystemConfig>) taskResult.getResultValue()) {
                            if (config.isPhoneConfig()) getApp().setIsPhoneShow(config.isFlagOn());
                            if (config.isSmsConfig()) getApp().setIsSystemSms(config.isFlagOn());
                        }
                        ((MemberDetailFragment) getPresenter()).setPhoneVisible(getApp().isPhoneShow());
                    }
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            refreshView();
            showMessage(result.getMessage());
        }
    };

    @Override
    public void onClick(View v) {
        if (member == null) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.more_buy_action:
                intent = new Intent(this, MemberMoreBuyActivity.class);
                break;
            case R.id.visit_record_action:
                intent = new Intent(this, VisitRecordActivity.class);
                break;
            case R.id.member_remark_action:
                intent = new Intent(this, MemberRemarkListActivity.class);
                break;
            case R.id.visit_remind_action:
                intent = new Intent(this, VisitRemidListActivity.class);
                break;
            case R.id.img_visit_message:
                intent = new Intent(this, MsgEditActivity.class);
                intent.putExtra("phone", member.getMphone());
                break;
            case R.id.img_visit_phone:
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.getMphone())));
                return;
        }
        if (intent != null) {
            intent.putExtra("data", member);
            startActivity(intent);
        }
    }

    /** The records list, newest first (MemberDetailCallback fills it on the other HTTP stack). */
    VisitRecordAdapter getStickyAdapter() {
        return adapter;
    }

    /** Newest first, so the list's year and month groups run in order; create times are epoch milliseconds. */
    void sortByYearAndMonth(List<UserContactRecord> list) {
        Collections.sort(list, new Comparator<UserContactRecord>() {
            public int compare(UserContactRecord a, UserContactRecord b) {
                return Long.valueOf(b.getCreateTime()).compareTo(Long.valueOf(a.getCreateTime()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        HttpDataEngine.getInstance().removeCallBack(callBack);
        super.onDestroy();
    }
}
