/*
 * Shows the user's messages as a sticky-header list loaded 20 per page, first from the local
 * MsgDBManager cache and, when a page is not cached, from the server through HttpDataEngine.
 * Worker threads start each request with callbackListener and a request code: 5 for message types,
 * 6 for one page, 23 for messages newer than the newest cached one, and 26 for the page count
 * alone. Page data is handed to the hander Handler, which appends it to msgList and refreshes the
 * adapter. currentPage, pageCount, isLoading and currentMsgType are shared by the UI callbacks,
 * the worker threads and the reply callbacks.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.emilsjolander.components.stickylistheaders.StickyListHeadersListView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.BaseActivity;
import com.pelveza.WeCB.adapter.MsgListAdapter;
import com.pelveza.WeCB.api.TransactionCallback;
import com.pelveza.WeCB.bean.MessageBean;
import com.pelveza.WeCB.bean.MessageTypeBean;
import com.pelveza.WeCB.db.MsgDBManager;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.util.ErrorCodeHandler;
import com.pelveza.WeCB.util.KillAllActivity;
import com.pelveza.WeCB.util.ToolBarUtil;
import com.pelveza.WeCB.widget.MessagePop;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity {
	StickyListHeadersListView mListView;
	RelativeLayout moredata;
	private TextView progressBarTextView;

	// 当前页数
	int currentPage = 0;
	// 页总数
	int pageCount = 5;
	// 是否正在加载数据
	boolean isLoading = false;

	MsgListAdapter mListAdapter;
	// 消息列表
	List<MessageBean> msgList;
	// 消息类型
	List<MessageTypeBean> typeList;

	MsgDBManager mMsgDBManager;
	MessagePop msgPop;
	public TextView tv_message;
	WeCBApplication mInstance;
	// 当前的消息类型，为空则是全部类型
	Integer currentMsgType;

	/**
	 * Message what 1 carries a List<MessageBean> for one page. Posting it here lets a worker
	 * thread or reply callback hand the page over, so msgList and the adapter are updated on the
	 * thread that created the activity.
	 */
	Handler hander = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				msgList.addAll((List<MessageBean>) msg.obj);
				mListAdapter.notifyDataSetChanged();
				// 一页数据更新完成
				loadingFinished();
				break;

			}
		}

	};
	/**
	 * Called when the list reaches the footer. isLoading keeps a second page request from starting
	 * while one is loading; no request starts once currentPage reaches pageCount.
	 */
	StickyListHeadersListView.OnLoadingMoreLinstener moreLinstener = new StickyListHeadersListView.OnLoadingMoreLinstener() {

		@Override
		public void OnLoadingMore() {
			if (!isLoading) {
				// 显示loading
				moredata.setVisibility(View.VISIBLE);
				isLoading = true;
				// 判断是否已经是最后一页
				if (currentPage >= pageCount) {
					loadingFinished();
				} else {
					new getMsgDataThread().start();
				}
			}
		}
	};

	StickyListHeadersListView.OnHeaderClickListener mHeaderClickListener = new StickyListHeadersListView.OnHeaderClickListener() {

		@Override
		public void onHeaderClick(StickyListHeadersListView l, View header,
				int itemPosition, long headerId, boolean currentlySticky) {
		}
	};

	/**
	 * The usercontext value is the request code that was given to HttpDataEngine, so it picks the
	 * branch. Every reply first sends 1 to dialogHandler, the same message the page threads send
	 * after their cache lookup.
	 */
	PtlCallBack callbackListener = new PtlCallBack() {

		@Override
		public void onSuccess(int transID, Object message, Object usercontext,
				Object items) {
			dialogHandler.sendEmptyMessage(1);
			if (usercontext.equals(5)) {
				try {

					// optString returns an empty string, not null, for a missing key, so these
					// null checks always pass. An empty or malformed value makes the JSONObject
					// constructor throw, and the catch below ends the branch.
					String models = new JSONObject(message.toString())
							.optString("models");
					if (models != null) {
						String msgTypeList = new JSONObject(models)
								.optString("msgTypeList");
						if (msgTypeList != null) {
							msgTypeParser(msgTypeList);
							// msgTypeParser refills the same typeList instance that initPop gave
							// to msgPop, so the popup only needs to be told that its data changed.
							msgPop.notifyDataChanged();
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (usercontext.equals(6)) {
				// 某一页消息数据
				loadingFinished();
				try {

					String models = new JSONObject(message.toString())
							.optString("models");
					if (models != null) {
						String page = new JSONObject(models).optString("page");
						if (page != null) {
							JSONObject pageJo = new JSONObject(page);
							// optInt yields 0 for a missing lastPageNumber, and the load-more
							// listener then stops, because currentPage is at least 1 by now.
							// Example: if lastPageNumber is 3, then after page 3 loads currentPage
							// is 3, and the next footer reach only calls loadingFinished.
							pageCount = pageJo.optInt("lastPageNumber");
							String rsultJo = pageJo.optString("result");
							if (rsultJo != null) {
								List<MessageBean> data = msgDataParser(rsultJo);
								if (data.size() != 0) {
									Message msg = new Message();
									msg.obj = data;
									msg.what = 1;
									// The page is appended on the handler's thread and also stored
									// through insertContacts, so it reaches both the screen and
									// the local cache.
									hander.sendMessage(msg);
									mMsgDBManager.insertContacts(data);
								}

							}

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else if (usercontext.equals(23)) {
				// 获取最新数据，本地最后一条数据到服务器最新数据之间的数据
				try {

					String models = new JSONObject(message.toString())
							.optString("models");
					if (models != null) {
						String page = new JSONObject(models).optString("page");
						if (page != null) {
							String rsultJo = new JSONObject(page)
									.optString("result");
							if (rsultJo != null) {
								List<MessageBean> data = msgDataParser(rsultJo);
								if (data.size() > 0) {
									// Newer messages are only stored. msgList and the adapter are
									// left as they are.
									mMsgDBManager.insertContacts(data);

								}
							}
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
			// 查询分页数据，仅仅获得页总数
			else if (usercontext.equals(26)) {
				try {

					String models = new JSONObject(message.toString())
							.optString("models");
					if (models != null) {
						String page = new JSONObject(models).optString("page");
						if (page != null) {
							JSONObject pageJo = new JSONObject(page);
							// Only pageCount changes. The code 26 request leaves out msgType, so
							// this count covers all types, and it can arrive before or after a
							// code 6 reply that also sets pageCount.
							pageCount = pageJo.optInt("lastPageNumber");

						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

		}

		// Only a failed type request (code 5) shows a message. An empty resultCode means the
		// server's code in result.code is mapped to text, and "-1" means a network prompt. A failed
		// page request (code 6) also hides the footer and steps currentPage back so that page is
		// asked for again. Other failures just send 1 to dialogHandler.
		@Override
		public void onError(int transID, Object message, Object usercontext,
				Object items) {
			dialogHandler.sendEmptyMessage(1);
			if (usercontext.equals(5)) {
				try {

					JSONObject js = new JSONObject(message.toString());
					String resultcode = js.optString("resultCode");
					if (resultcode == null || resultcode.equals("")) {
						String result = js.optString("result");
						if (result != null) {
							String code = new JSONObject(result)
									.optString("code");

							String errorCode = ErrorCodeHandler.codeParser(
									MessageActivity.this, code);
							showToast(errorCode);
						}

					} else if (resultcode.equals("-1")) {
						showToast(getString(R.string.please_checkNet));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else if (usercontext.equals(6)) {
				currentPage--;
				loadingFinished();
			}
		}

	};
	/** The same replies for the api.ApiRequester calls of the Message*Thread classes. */
	TransactionCallback callback = new MessageCallback(this);

	/**
	 * The clicked popup row's tag is its MessageTypeBean. Picking a type other than the current
	 * one restarts paging: currentPage goes back to 0 and pageCount to its default of 5 until a
	 * reply sets it, the list is emptied, dialogHandler is sent 0, and page 1 of the new type is
	 * requested.
	 */
	View.OnClickListener mClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 点击后关闭弹框
			msgPop.dismiss();
			MessageTypeBean typeBean = (MessageTypeBean) v.getTag();
			if (typeBean != null) {
				if (currentMsgType != typeBean.getType()) {
					currentMsgType = typeBean.getType();
					currentPage = 0;
					pageCount = 5;
					setTitle(typeBean.getDesc());
					msgList.clear();
					mListAdapter.notifyDataSetChanged();
					dialogHandler.sendEmptyMessage(0);
					new getMsgDataThread().start();
				}
			}
		}
	};
	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Positions outside msgList, such as the footer row, open nothing.
			if (position < 0 || position >= msgList.size()) {
				return;
			}
			MessageBean bean = msgList.get(position);
			if (null != bean) {
				Intent intent = new Intent();
				intent.setClass(MessageActivity.this,
						MessageDetail.class);
				Bundle bundle = new Bundle();
				// MessageDetail reads the bean back under this same key.
				bundle.putParcelable("messageBean", bean);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// super.onCreate and the layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message);
		KillAllActivity.addActivity(MessageActivity.this);
		// initPop and initView have to run before the threads started below, which use typeList,
		// msgList, the adapter and mMsgDBManager.
		initPop();
		initView();
		mInstance = ((WeCBApplication) getApplication()).mInstance;
		new getMsgTypeThread().start();
		// A null type selects all types for the first page request.
		currentMsgType = null;
		new getMsgDataThread().start();
		// The three requests run concurrently, so their replies can arrive in any order.
		new getMessagePageCount().start();
	}

	private void initPop() {
		typeList = new ArrayList<MessageTypeBean>();
		msgPop = new MessagePop(this, typeList, mClickListener);
	}

	private void initView() {
		mListView = (StickyListHeadersListView) findViewById(R.id.stickyList_message);
		msgList = new ArrayList<MessageBean>();
		mListAdapter = new MsgListAdapter(this, msgList);
		mListView.setOnHeaderClickListener(mHeaderClickListener);
		moredata = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.moredata, null);
		// 加载更多按钮
		progressBarTextView = (TextView) moredata
				.findViewById(R.id.loadmore_foot_text);
		mListView.addFooterView(moredata);
		mListView.setLoadingMoreListener(moreLinstener);
		mListView.setAdapter(mListAdapter);
		mListView.setOnHeaderClickListener(mHeaderClickListener);
		mListView.setOnItemClickListener(mItemClickListener);
		mMsgDBManager = new MsgDBManager(this);
	}

	@Override
	protected void onResume() {
		// 数据改变，查询最新数据
		new getLastMsgDataThread().start();

		super.onResume();
	}

	@Override
	protected void onDestroy() {
		if (mMsgDBManager != null) {
			mMsgDBManager.shutDown();
		}
		// Takes callbackListener out of the engine before the activity goes away.
		HttpDataEngine.getInstance().removeCallBack(callbackListener);
		super.onDestroy();
	}

	/**
	 * Ends a load. Clearing isLoading lets the next footer reach start another page, and the
	 * footer row is hidden. This is called both on the handler thread and from reply callbacks.
	 */
	public void loadingFinished() {
		isLoading = false;
		moredata.setVisibility(View.INVISIBLE);
		mListAdapter.notifyDataSetChanged();
	}

	/**
	 * 消息类型解析
	 * 
	 * @param typeList 消息类型的JSON数组
	 */
	void msgTypeParser(String typeList) {
		// The list is rebuilt from scratch on each reply, with the all-types entry always first.
		// Its null type makes mClickListener set currentMsgType to null.
		this.typeList.clear();
		try {
			// 为了操作方便，加一个全部类型
			MessageTypeBean mBean = new MessageTypeBean();
			mBean.setType(null);
			mBean.setDesc(getString(R.string.all_message));
			this.typeList.add(mBean);
			// If an element fails to parse, the entries added before it stay in the list.
			JSONArray array = new JSONArray(typeList);
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo = array.getJSONObject(i);
				MessageTypeBean type = JSON.parseObject(jo.toString(),
						MessageTypeBean.class);
				this.typeList.add(type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 消息列表解析
	 * 
	 * @return 解析出的消息列表
	 */
	List<MessageBean> msgDataParser(String array) {
		// Bad JSON returns the beans parsed so far, which may be an empty list. Callers do nothing
		// with an empty result.
		List<MessageBean> data = new ArrayList<MessageBean>();
		try {
			JSONArray json = new JSONArray(array);
			for (int i = 0; i < json.length(); i++) {
				JSONObject jo = json.getJSONObject(i);
				MessageBean bean = JSON.parseObject(jo.toString(),
						MessageBean.class);
				data.add(bean);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return data;
	}

	private class getMsgTypeThread extends Thread {
		@Override
		public void run() {
			HttpDataEngine.getInstance().getMsgType(5, callbackListener, null);
			super.run();
		}

	}

	private class getMsgDataThread extends Thread {
		@Override
		public void run() {
			Log.e("messagePage", currentPage + "");
			// 查询数据库和网路
			currentPage++;
			// The cache is tried first, filtered by the selected type and the user's powerType.
			// Only an empty result leads to the server request below, which uses the same page and
			// size.
			List<MessageBean> data = mMsgDBManager.QueryAllItemsByPage(
					currentPage, 20, currentMsgType, getAppUser().powerType);
			// 如果数据库有了当前页，则返回数据更新即可
			if (data.size() != 0 && data != null) {
				dialogHandler.sendEmptyMessage(1);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = data;
				hander.sendMessage(msg);
			}
			// 数据库没有则去网路请求
			else {
				dialogHandler.sendEmptyMessage(1);
				JSONObject json = new JSONObject();
				try {
					// With org.json, putting a null value leaves the key out, so an all-types
					// request carries no msgType.
					json.put("msgType", currentMsgType);
					json.put("pageSize", 20);
					json.put("page", currentPage);
					HttpDataEngine.getInstance().getMsgData(6, callbackListener,
							json);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}

			}
			super.run();
		}

	}

	/**
	 * Sends the newest cached message's creation time as createTimeBegin with the current type.
	 * When the cache is empty, nothing is requested.
	 */
	private class getLastMsgDataThread extends Thread {
		@Override
		public void run() {
			// 查询数据库的最后一条数据的时间，向服务器查询可能更新的数据
			JSONObject json = new JSONObject();
			MessageBean msg = mMsgDBManager.queryLoaclLastMsg();
			if (msg != null) {
				String createTimeString = msg.getCreateTimeString();

				try {
					json.put("msgType", currentMsgType);
					json.put("pageSize", 20);
					json.put("page", "1");
					json.put("createTimeBegin", createTimeString);
					HttpDataEngine.getInstance().getMsgData(23, callbackListener,
							json);
				} catch (JSONException e) {
					e.printStackTrace();
				}

			} else {
				return;
			}
			super.run();
		}

	}

	/**
	 * 获取消息页数
	 */
	private class getMessagePageCount extends Thread {
		@Override
		public void run() {
			JSONObject json = new JSONObject();
			mMsgDBManager.queryLoaclLastMsg();
			try {
				json.put("msgType", null);
				json.put("pageSize", 20);
				json.put("page", "1");
				HttpDataEngine.getInstance().getMsgData(26, callbackListener,
						json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			super.run();
		}

	}

	/**
	 * Besides setting the layout, this turns the toolbar title into the toggle for the type popup,
	 * with an expand icon on its right.
	 */
	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		setSubActivity(true);
		tv_message = ToolBarUtil
				.addToolbarTitle(getToolBar(), R.string.message_remind);
		Drawable dr = getResources().getDrawable(
				R.drawable.ic_expand_more_white_24dp);
		// setCompoundDrawables draws with the drawable's bounds as they stand, so the bounds are
		// set to its minimum size first.
		dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
		tv_message.setCompoundDrawables(null, null, dr, null);
		tv_message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (msgPop.isShowing()) {
					msgPop.dismiss();
				} else {
					msgPop.showAsDropDown(v);
				}
				mMsgDBManager.QueryAllItemsByPage(1, 20, null,
						getAppUser().powerType);
			}
		});
		getSupportActionBar().setDisplayShowTitleEnabled(false);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first closes an open type popup and is consumed. Otherwise the key goes to the
		// default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (msgPop.isShowing()) {
				msgPop.dismiss();
				return true;
			}
		}

		return super.onKeyDown(keyCode, event);
	}

}
