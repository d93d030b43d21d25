/*
 * Searches contacts by the string from the EXTRA_SEARCH extra and shows them page by page in a
 * swipe list. queryContact sends either a reset request (code 100013, page 1) or a next-page
 * request (code 13, current index plus one). The shared callback replaces or extends contactList,
 * which backs mAdapter, and then clears the loading state. Pull-to-refresh and reaching the last
 * visible item both start requests, and isLoading keeps a second one from starting while one is
 * pending. Tapping a row opens PersonalContactActivity with that contact.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;

import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.SwipeListActivity;
import com.pelveza.WeCB.adapter.holder.ContactViewHolder;
import com.pelveza.WeCB.bean.ContactBean;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.subactivity.callBack.SearchContactCallBack;
import com.pelveza.WeCB.subactivity.vu.SearchContactVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.List;

public class SearchContactActivity extends SwipeListActivity<SearchContactVu> implements SearchContactCallBack,SwipeRefreshLayout.OnRefreshListener,OnLastItemVisibleListener {
		public static final String EXTRA_SEARCH = "search";
		SimpleListPager<ContactBean> contactList;
		CommonAdapter<ContactBean> mAdapter;
		String searchContent;
		/**
		 * Set true when a request starts and false on its reply or HTTP error.
		 */
		boolean isLoading;
		/**
		 * Guards the list update in onHttpSuccess.
		 */
		Object mLock = new Object();
		
		@Override
		public int getContentViewId() {
			return R.layout.search_contact;
		}
		
		@Override
		public void onVuCreated() {
			super.onVuCreated();
			getVuInstance().setRefreshListener(this);
			getVuInstance().setOnLastItemVisibleListener(this);
			getVuInstance().setOnItemClickListener(mItemClickListener);
			getVuInstance().setCallback(this);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
			ToolBarUtil.addToolbarTitle(getToolBar(), R.string.search_contact);
		}
		
		@Override
		protected void initData() {
			searchContent = getIntent().getStringExtra(EXTRA_SEARCH);
			// Both codes are registered because reset and next-page replies come back under
			// different codes.
			callBack.addRequestCode(13);
			callBack.addRequestCode(100013);
			contactList = new SimpleListPager<ContactBean>(1);
			mAdapter =  new CommonAdapter<ContactBean>(this,contactList,getListView()) {
				@Override
				public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
					return new ContactViewHolder(context);
				}
			};
			setAdapter(mAdapter);
			// The first load is a reset, shown with a progress dialog.
			showDialog();
			queryContact(true);
		}
		
		BasePtlCallBack callBack = new BasePtlCallBack(this) {
			@Override
			public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
				switch (code) {
				case 100013:
				case 13:
					Pager pager = (Pager) taskResult.getResultValue();
					// A null pager skips the list update, but the empty view, dialog, refresh
					// spinner and loading flag are still reset below.
					if(pager!=null)
					synchronized (mLock) {
						List<ContactBean> list = pager.getList(ContactBean.class);
						if (list != null) {
							// A reset reply clears the list before adding page one. A next-page
							// reply advances the pager's index, so the next queryContact(false)
							// asks for the page after it.
							if(code==100013)
								contactList.clear();
							else
								contactList.indexUp();
							// The page count set here is what onLastItemVisible relies on through
							// isLastPage.
							contactList.setPageCount(pager.getLastPageNumber());
							contactList.addElements(list);
							notifyDataSetChanged();
						} 
					}
					getVuInstance().makeEmptyVisibility();
					dismissDialog();
					completeRefreshDelay(300);
					isLoading=false;
					break;
				}
			}
			
			@Override
			public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
				isLoading = false;
				dismissDialog();
				completeRefresh();
				showToast(result.getMessage());
			}
		};
		
		@Override
		public Class<SearchContactVu> getVuClass() {
			return SearchContactVu.class;
		}
		
		private void queryContact(boolean reset) {
			isLoading = true;
			int transId;
			int page;
			if(reset)
				transId = 100013;
			else
				transId = 13;
			if(reset)
				page = 1;
			else
				page = contactList.getCurrentIndex()+1;
			HttpDataEngine.getInstance().getContacts(transId, callBack,searchContent,page);
		}

		@Override
		public void onRefresh() {
			// While a request is pending, the pull only stops the spinner.
			if(isLoading){
				completeRefresh();
				return;
			}
			queryContact(true);
		}
		
		AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position is used directly as the index into contactList.
				ContactBean mBean = contactList.get(position);
				Intent intent = new Intent(SearchContactActivity.this, PersonalContactActivity.class);
				Bundle bundle = new Bundle();
				bundle.putParcelable("contactBean", mBean);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		};
		
		@Override
		public void onLastItemVisible() {
			if(isLoading){
				return;
			}
			if(!contactList.isLastPage())
				queryContact(false);
		}
		
		@Override
		protected void onDestroy() {
			HttpDataEngine.getInstance().removeCallBack(callBack);
			super.onDestroy();
		}
	}
