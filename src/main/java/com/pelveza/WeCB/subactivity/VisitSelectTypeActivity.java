/*
 * Shows a paged, pull-to-refresh list of contact record types in a window shrunk to a dialog-like
 * size, and hands the tapped type back to the caller. initData fills SourceDateList from the types
 * cached on the app object, or requests the first page from HttpDataEngine under request code 45,
 * and then wires the adapter and list listeners. callBackImpl appends each page, caches the first
 * page on the app and sets the footer state. onLastItemVisible asks for further pages, using
 * isLoading and isRetryPage to avoid overlapping requests and to repeat a failed page. A tap posts
 * the chosen ContactRecordType on EventBus, where VisitSubmitActivity.onEventMainThread receives
 * it, and closes this screen.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.framework.ui.bottomlayout.BaseBottomLayout;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.ContactRecordType;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.vu.VisitSelectTypeVu;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class VisitSelectTypeActivity extends PtrListPresenterActivity<VisitSelectTypeVu> implements
		View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2, PullToRefreshBase.OnLastItemVisibleListener {
	
	
	
	@Override
	public void onVuCreated(){
	    super.onVuCreated();
	    DisplayMetrics dm =new DisplayMetrics();
	    getWindowManager().getDefaultDisplay().getMetrics(dm);
	    // The window is resized with integer arithmetic on the screen size: a 1080 x 1920 display
	    // gives 10800/11 = 981 by 3840/3 = 1280 pixels.
	    getWindow().setLayout(dm.widthPixels*10/11,dm.heightPixels*2/3); 
	}

	/**
	 * Built in initViews over SourceDateList, so it shares that list and needs only
	 * notifyDataSetChanged after pages are appended.
	 */
	MySelectedTypeAdapter adapter;


	@Override
	public int getContentViewId() {
		return R.layout.activity_visit_select_type;
	}

	@Override
	public Class getVuClass() {
		return VisitSelectTypeVu.class;
	}
	

	@Override
	public void initData() {
		// Registers code 45 so its results reach onHttpSuccess, where case 45 is the only one
		// handled. It must come before initList, which may already send that request.
		callBackImpl.addRequestCode(45);
		
		// initList must run first, because initViews hands SourceDateList to the adapter and would
		// otherwise pass null.
		initList();
		initViews();
	}

	/**
	 * Backing list for the adapter and also the page cursor: getCurrentIndex supplies the page
	 * parameter, indexUp advances it, and the last-page tag stops further loading.
	 */
	SimpleListPager<ContactRecordType>	SourceDateList;
	boolean						isLoading;
	/**
	 * Set when a page request fails, so the next onLastItemVisible asks for the same page instead
	 * of calling indexUp. It is cleared as soon as that retry is sent.
	 */
	boolean						isRetryPage;
	
 
	private void queryAlertMsgType() {
		getVuInstance().refreshBottomView(BaseBottomLayout.State.Loading);
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("shopId"	, String.valueOf(getAppUser().getShopId()));
		// Sends the pager's current index, so callers must move the index before calling, as
		// onLastItemVisible does.
		map.put("page"		, "" + SourceDateList.getCurrentIndex());
		map.put("pageSize"	, "" + PAGE_COUNT);
		HttpDataEngine.getInstance().getAlertMsgType(45, callBackImpl, map);
		// Set after the request is issued. onLastItemVisible will not request another page until
		// the success or error handler clears this flag.
		isLoading = true;
	}
	
	private void initList(){
		if (getApp().getmContactRecordTypes() == null || getApp().getmContactRecordTypes().size()== 0) {
			
			// With no cached types, an empty pager starts and its first page is fetched; the
			// success handler then caches that page on the app object.
			SourceDateList = new SimpleListPager<>(1);
			queryAlertMsgType();

		}else{
			// Ceiling division of the cached count by PAGE_COUNT. With 25 types and a page size of
			// 10, 25 % 10 = 5, so the result is 2 + 1 = 3 pages; 20 types give exactly 2.
			int pageCount = getApp().getmContactRecordTypes().size() % PAGE_COUNT == 0 ? getApp().getmContactRecordTypes().size() / PAGE_COUNT : getApp().getmContactRecordTypes().size()/PAGE_COUNT +1;
			SourceDateList = new SimpleListPager<>(pageCount);
			SourceDateList.addAll(getApp().getmContactRecordTypes());
			// No request is sent on this path, so the footer goes straight to Over.
			getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
		}
	}
	

	private void initViews() {
		adapter = new MySelectedTypeAdapter(this, SourceDateList, getVuInstance().getListView());
		setAdapter(adapter);
		getVuInstance().getListView().setDivider(null);
		getVuInstance().setPullRefreshDisable(false);
		getVuInstance().getPtlListView().setOnRefreshListener(this);
		getVuInstance().getPtlListView().setOnLastItemVisibleListener(this);
		
		getVuInstance().setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position is shifted by getPositionState before the adapter is read, and the
				// posted type replaces the selected type in VisitSubmitActivity.
				EventBus.getDefault().post(adapter.getItem(getPositionState(position)));
				VisitSelectTypeActivity.this.finish();
			}
		});
	}
	
	// maps a list view position to an adapter position, skipping the header row
	int getPositionState(int position) {
		// Positions 0 and 1 both give 0, position 2 gives 1, and position 5 gives 4.
		return position == 0 ? position : position - 1;
	}


	BasePtlCallBack callBackImpl = new BasePtlCallBack() {
		@Override
		public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
			switch (code) {
				case 45:
					// Cleared before the null checks, so even an empty or unparsed response lets a
					// later scroll send a request again.
					isLoading = false;
					Pager pager = (Pager) taskResult.getResultValue();
					if (pager != null) {
						List<ContactRecordType> newsBeans = pager.getList(ContactRecordType.class);
						if (newsBeans != null) {
							// Only the first page received into an empty list is stored on the
							// app, which makes initList take the cached branch the next time this
							// screen opens.
							if (SourceDateList.size()== 0) {
								getApp().setmContactRecordTypes(newsBeans);
							}
							SourceDateList.addAll(newsBeans);
							// Only an empty page marks the end, so the end is found through one
							// extra request that returns nothing.
							SourceDateList.setLastPageTag(newsBeans.isEmpty());
						}
						notifyDataSetChanged();
						getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
						if (SourceDateList.isLastPageByTag()) {
							getVuInstance().refreshBottomView(BaseBottomLayout.State.Over);
						}
					}
					break;
			}
		}

		@Override
		public void onError(int transID, Object error, Object userContext, Object item) {
			// On failure the footer returns to Loaded, so it does not stay in Loading.
			// The same page is requested again the next time the last item becomes visible.
			if (isLoading)
				isRetryPage = true;
			isLoading = false;
			getVuInstance().refreshBottomView(BaseBottomLayout.State.Loaded);
			super.onError(transID, error, userContext, item);
		}

		@Override
		public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
			showToast(result.getMessage());
		}
	};

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Pull-down only closes the refresh indicator after 1000 ms; no data is reloaded.
		getVuInstance().completeRefreshDelay(1000);
	}


	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	}


	@Override
	public void onLastItemVisible() {
		if (!SourceDateList.isLastPageByTag() && !isLoading) {
			// After a failure the index stays where it is, so a failed page 3 is requested as page
			// 3 again rather than skipped.
			if (!isRetryPage) {
				SourceDateList.indexUp();
			}
			isRetryPage = false;
			queryAlertMsgType();
		} else {
			// Reached when the end tag is set or a request is in flight.
			getVuInstance().getListView().removeFooterView(getVuInstance().getBottomLayout());
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}


	@Override
	protected void onDestroy() {
		/** 请求销毁 **/
		HttpDataEngine.getInstance().removeCallBack(callBackImpl);
		super.onDestroy();
	}

	class MySelectedTypeAdapter extends CommonAdapter<ContactRecordType> {
		public MySelectedTypeAdapter(Context mContext, List<ContactRecordType> mList, AdapterView mAdapterView) {
			super(mContext, mList, mAdapterView);
		}

		@Override
		public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType){
			// Every view type gets the same holder, so all rows share the item_visit_type layout.
			return new SelectTypeHolder(context);
		}
	}

	class SelectTypeHolder extends ListViewItemImpl<ContactRecordType> {
		TextView item_type_name;

		public SelectTypeHolder(Context mContext) {
			super(mContext);
		}

		@Override
		public void bindView(View convertView, int mViewType) {
			item_type_name = (TextView) convertView.findViewById(R.id.item_type_name);
		}

		@Override
		public void bindData(int position, ContactRecordType mItem, int mViewType) {
			item_type_name.setText(mItem.getName());
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_visit_type;
		}
	}
}
