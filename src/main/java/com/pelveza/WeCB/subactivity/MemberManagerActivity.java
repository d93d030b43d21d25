/*
 * Lists the shop's members sorted by spelling, loading one page at a time into a SimpleListPager.
 * Header counts show today's birthdays and today's pending visits. At start, three requests go out
 * on one callback: 36 for a member page, 48 for the birthday total and 49 for today's alert total.
 * When the last row becomes visible, the page index is raised and the next page is fetched; if
 * that request fails, the index is rolled back. A tapped member is remembered in mClickBean and
 * opened in MemberDetailActivity. A MemberBean later arriving on EventBus replaces that entry in
 * place. The side bar jumps to the first member under the touched letter.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.MemberSortAdapter;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.MemberManagerVu;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.TimerUtils;
import com.pelveza.WeCB.util.ToolBarUtil;
import com.pelveza.WeCB.view.SideBar;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MemberManagerActivity extends PtrListPresenterActivity<MemberManagerVu>
        implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2
        , PullToRefreshBase.OnLastItemVisibleListener {

    /**
     * Holds all loaded members; its current index, starting at 1, is the page number sent in each
     * member query.
     */
    SimpleListPager<MemberBean> SourceDateList;

    MemberSortAdapter adapter;

    /**
     * The member last opened; onEventMainThread uses it to find which row to replace, then clears
     * it.
     */
    MemberBean mClickBean;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), "会员");
    }

    @Override
    public int getContentViewId() {
        return R.layout.member_manager;
    }

    @Override
    public Class getVuClass() {
        return MemberManagerVu.class;
    }

    @Override
    public void initData() {
        initList();
        initViews();
        // Each code matches one of the three queries started below and one branch in
        // onHttpSuccess.
        callBackImpl.addRequestCode(36);
        callBackImpl.addRequestCode(48);
        callBackImpl.addRequestCode(49);
        queryMemberMsg();
        queryMemberHeadMsg();
        queryMemberWait();
        // Registers for EventBus so onEventMainThread receives members updated on the edit screen;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);

    }

    private void queryMemberMsg() {
        // Switches the list footer to its loading state; the member branch of onHttpSuccess or
        // onError switches it back.
        getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("sortColumns", "SPELL");
        map.put("sort", "1");
        // Sends the pager's current page, which onLastItemVisible raises before calling this
        // method again.
        map.put("page", SourceDateList.getCurrentIndex() + "");
        map.put("pageSize", PAGE_COUNT + "");
        HttpDataEngine.getInstance().QueryShopUser(36, callBackImpl, map);
    }

    /**
     * Only the total count from the returned Pager is shown, so a page size of 1 is enough.
     */
    private void queryMemberHeadMsg() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("page", "1");
        map.put("pageSize", "1");
        HttpDataEngine.getInstance().ListBirthday(48, callBackImpl, map);
    }

    private void queryMemberWait() {
        HashMap<String, String> map = new HashMap<String, String>();
        // Filters alerts to this shop and to today's range, from midnight to 23:59:59.
        map.put("shopId", String.valueOf(getAppUser().getShopId()));
        map.put("page", "1");
        map.put("pageSize", "1");
        map.put("createTimeBeginPO", getStartTime());
        map.put("createTimeEndPO", getEndTime());
        HttpDataEngine.getInstance().GetAlertMsgList(49, callBackImpl, map);
    }

    /**
     * Builds today's local midnight with every field below the hour cleared, then formats its
     * millisecond value with sdf_full.
     */
    private String getStartTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return TimerUtils.formatTime(String.valueOf(calendar.getTimeInMillis()), TimerUtils.sdf_full);
    }

    /**
     * Builds today at 23:59:59; milliseconds are not cleared, so they keep the current clock's
     * value.
     */
    private String getEndTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        return TimerUtils.formatTime(String.valueOf(calendar.getTimeInMillis()), TimerUtils.sdf_full);
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack() {

        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult,
                                  Integer requestCode, Object userContext) {
            switch (requestCode) {
                case 36:
                    List<MemberBean> newsBeans = (List<MemberBean>) taskResult.getResultValue();
                    if (newsBeans != null) {
                        SourceDateList.addAll(newsBeans);
                        // A short or empty page marks the end of the list; if PAGE_COUNT were 20,
                        // a reply of 7 members sets the tag, and 20 members leaves it unset.
                        SourceDateList.setLastPageTag(newsBeans.isEmpty() || newsBeans.size() < PAGE_COUNT);
                        notifyDataSetChanged();
                    }
                    // The footer is first reset to Loaded, then switched to Over once the last
                    // page is reached, which stops further scroll loading.
                    getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                    if (SourceDateList.isLastPageByTag()) {
                        getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
                    }
                    break;
                case 48:
                    Pager birthday_pager = (Pager) taskResult.getResultValue();
                    if (birthday_pager != null) {
                        // Shows the total in parentheses, for example "(3)".
                        getVuInstance().getBirthday_toady().setText("(" + birthday_pager.getTotalCount() + ")");
                    }
                    break;
                case 49:
                    // Only this branch dismisses a dialog.
                    dismissDialog();
                    Pager msg_pager = (Pager) taskResult.getResultValue();
                    if (msg_pager != null) {
                        getVuInstance().getWait_visit().setText("(" + msg_pager.getTotalCount() + ")");
                    }
                    break;
            }
        }

        @Override
        public void onError(int transID, Object originData, Object userContext, Object requestCode) {
            super.onError(transID, originData, userContext, requestCode);
            // On a failed member page, the footer is reset and the index goes back one page, so
            // the next scroll asks for the same page again.
            if (Integer.valueOf(36) == userContext) {
                getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
                SourceDateList.rollBackToPreIndex();
            } else if (Integer.valueOf(48) == userContext) {

            } else if (Integer.valueOf(49) == userContext) {

            }
        }

        @Override
        public void onHttpError(int transId, Integer requestCode, TaskResult taskResult, Object userContext) {
            showToast(taskResult.getMessage());
        }


    };

    private void initList() {
        // The pager starts at page 1, which is the first page number sent to QueryShopUser.
        SourceDateList = new SimpleListPager<MemberBean>(1);
    }

    @Override
    public void onEventMainThread(Object event) {
        // Only MemberBean events are handled; an event that is the same object as mClickBean is
        // ignored.
        if (event != null && event instanceof MemberBean) {
            MemberBean newBean = (MemberBean) event;
            if (mClickBean != event) {
                // Finds the remembered member's row, replaces it with the updated bean at the same
                // position, and refreshes the adapter.
                int position = SourceDateList.indexOf(mClickBean);
                if (position != -1) {
                    SourceDateList.remove(position);
                    SourceDateList.addElementAt(position,newBean);
                    notifyDataSetChanged();
                }
                // Cleared so that a later event cannot replace a row the user did not open.
                mClickBean = null;
            }
        }
    }

    private void initViews() {
        adapter = new MemberSortAdapter(this, SourceDateList, getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getListView().setDividerHeight(0);
        getVuInstance().getListView().setHeaderDividersEnabled(false);
        getVuInstance().setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Takes the first character of the touched letter and looks up the first row in
                // that section.
                int position = adapter.getPositionForSection(s.charAt(0));
                // 该字母首次出现的位置
                System.out.print(position);
                // -1 means no member falls under that letter, so the list does not move.
                if (position != -1) {
                    // the list's header rows come before the members
                    getVuInstance().getListView().setSelection(position + getVuInstance().getListView().getHeaderViewsCount());
                }
            }
        });
        getVuInstance().setPullRefreshDisable(false);
        getVuInstance().getPtlListView().setOnRefreshListener(this);
        getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);

        getVuInstance().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position includes two leading rows; positions 0 and 1 map to item 0, and
                // position 5 maps to item 3.
                mClickBean = adapter.getItem(position < 2 ? 0 : position - 2);
                Intent data = new Intent(MemberManagerActivity.this, MemberDetailActivity.class);
                data.putExtra("data", mClickBean);
                startActivity(data);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onLastItemVisible() {
        // Nothing is requested once the last-page tag is set; otherwise the index rises by one
        // before the query reads it.
        if (!SourceDateList.isLastPageByTag()) {
            SourceDateList.indexUp();
            queryMemberMsg();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_toady_action:
                Intent intent = new Intent(MemberManagerActivity.this, MemberBirthdayToadyActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_waitvisit_action:
                Intent intent1 = new Intent(MemberManagerActivity.this, MemberWaitVisitActivity.class);
                startActivity(intent1);
                break;
            case R.id.btn_search_member:
                String search = getVuInstance().getClearEditText().getText().toString();
                // A search screen opens only for non-empty text, and the text is passed under the
                // "data" extra.
                if (!StringUtil.stringIsNull(search)) {
                    Intent intent3 = new Intent(MemberManagerActivity.this, MemberManagerSearchActivity.class);
                    intent3.putExtra("data", search);
                    startActivity(intent3);
                }
                break;
            case R.id.btn_clear_member:
                getVuInstance().getClearEditText().setText("");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen; the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and removes the callback from the shared engine.
        EventBus.getDefault().unregister(this);
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
    }
}
