/*
 * Shows one tag's products as a page in a pager, loading them page by page through
 * HttpDataEngine.queryProBySeries, and lets the user tick products while delete mode is on. A
 * reset load starts when the pager first shows the page (LazyLoadInViewPager) or on refresh, and
 * reaching the last item requests the next page. Replies arrive in callBackImpl, which uses the
 * request code to tell them apart: code 231 replaces the list and code 230 appends to it. Both
 * codes are offset by the page position, and ticks and unticks go to the host activity through
 * onProductSelectedListener.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.Log;
import android.view.View;

import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ProductDetailActivity2;
import com.pelveza.WeCB.adapter.SeriesProductAdapter;
import com.pelveza.WeCB.adapter.holder.SeriesProViewHolder;
import com.pelveza.WeCB.bean.SimplePage;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.fragment.vu.SeriesProVu;

import java.util.List;

public class SeriesProFragment extends PendingRefreshFragment<SeriesProVu>
        implements SwipeRefreshLayout.OnRefreshListener, OnLastItemVisibleListener, OnItemClickListener {

    static final String EXTRA_DATA = "ProductCategory";
    public static String TAG = "SeriesProFragment";
    static final String EXTRA_SAVE = "saveList";
    static final String EXTRA_PAGE = "current";
    static final String EXTRA_PAGE_COUNT = "pageCount";
    static final String EXTRA_POSOTION = "mFragmentPosition";
    static final String EXTRA_SHOW_DELETE = "showDelete";
    static final String EXTRA_FIRST = "isFirstPosition";
    /**
     * Holds the loaded products together with the current page index and the total page count.
     * onSaveInstanceState writes all three to the bundle, and onReadSateState reads them back.
     */
    SimpleListPager<TransProduct> mList;
    SeriesProductAdapter mAdapter;
    TransTag category;
    int mFragmentPosition;
    /**
     * Set when a query is sent and cleared when a 231 or 230 reply succeeds or fails. While it is
     * set, onLastItemVisible sends no further page request.
     */
    boolean isLoading;
    boolean isFirstPosition;
    boolean showDelete;

    /**
     * onCreate reads position, first-page flag, tag and delete mode back from these arguments, so
     * every fragment must be created here rather than with the bare constructor.
     */
    public static SeriesProFragment newInstance(boolean isPendingRefresh, boolean showDelete, int positon
            , boolean isFirstPosition, TransTag category) {
        Bundle mBundle = getPendingFragmentBundle(isPendingRefresh);
        mBundle.putBoolean(EXTRA_FIRST, isFirstPosition);
        mBundle.putParcelable(EXTRA_DATA, category);
        mBundle.putBoolean(EXTRA_SHOW_DELETE, showDelete);
        mBundle.putInt(EXTRA_POSOTION, positon);

        SeriesProFragment mFragment = new SeriesProFragment();
        mFragment.setArguments(mBundle);
        return mFragment;

    }

    TransProduct.onProductSelectedListener mSelectedListener;

    @Override
    public void onAttach(Activity activity) {
        // Only a host activity that implements the listener receives selection events. With any
        // other host, mSelectedListener stays null and ProViewHolder reports nothing.
        if (activity instanceof TransProduct.onProductSelectedListener) {
            mSelectedListener = (TransProduct.onProductSelectedListener) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentPosition = getArguments().getInt(EXTRA_POSOTION);
        isFirstPosition = getArguments().getBoolean(EXTRA_FIRST);
        category = (TransTag) getArguments().getParcelable(EXTRA_DATA);
        showDelete = getArguments().getBoolean(EXTRA_SHOW_DELETE, false);
        mList = new SimpleListPager<>(1);
        Log.e("ProductPageFragment" + category.getTagName(), "onCreate");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_series_pro_page;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<SeriesProVu> getVuClass() {
        return SeriesProVu.class;
    }

    @Override
    public void onVuCreated() {
        getVuInstance().setOnLastItemVisibleListener(this);
        getVuInstance().setRefreshListener(this);
        ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);//关闭条目刷新时的变化动画
    }

    @Override
    public void initData() {

    }

    @Override
    public void initData(Bundle saveState) {
        super.initData(saveState);
        // Registers both wrapped codes on callBackImpl before any query is sent with them.
        callBackImpl.addRequestCode(WrapTransactionId(231));
        callBackImpl.addRequestCode(WrapTransactionId(230));

        // Rows are built as ProViewHolder so that checkbox changes reach onItemCheckedChanged,
        // which reports them with this page's position.
        mAdapter = new SeriesProductAdapter(getActivity(), mList, getRecyclerView()) {
            @Override
            public BaseViewHolder createViewHolderByViewType(Context context, int viewType) {
                return new ProViewHolder(View.inflate(context, R.layout.item_series_product, null));
            }

        };
        mAdapter.showDelete(showDelete);
        mAdapter.setOnItemClickListener(this);
        setAdapter(mAdapter);
    }

    @Override
    protected void LazyLoadInViewPager() {
        super.LazyLoadInViewPager();
        getVuInstance().postRefresh();
        queryProduct(true);
    }

    @Override
    public void clearListAndNotifyAdapter() {
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onRefreshList() {
        getVuInstance().postRefresh();
        queryProduct(true);
    }

    @Override
    public void onReadSateState(Bundle bundle) {
        // Restored products all come back unticked, so no selection survives a restore. The page
        // count and index are restored even when no list was saved.
        List<TransProduct> savedList = bundle.getParcelableArrayList(EXTRA_SAVE);
        if (savedList != null) {
            mList.addAll(savedList);
            for (int i = 0; i < mList.size(); i++) {
                TransProduct pro = mList.get(i);
                pro.getTemp().setSelected(false);
            }
        }
        mList.setPageCount(bundle.getInt(EXTRA_PAGE_COUNT));
        mList.setCurrentIndex(bundle.getInt(EXTRA_PAGE));
    }

    @Override
    public void onItemClick(View mItemView, int position) {
        // The clicked position indexes mList directly, so it must match the adapter's row order.
        TransProduct product = mList.get(position);
        Intent mIntent = new Intent(getActivity(), ProductDetailActivity2.class);
        mIntent.putExtra(ProductDetailActivity2.EXTRA_DATA, product);
        startActivity(mIntent);
    }

    public int getFragmentPosition() {
        return mFragmentPosition;
    }

    /**
     * The page's key for TagPagerAdapter's pending refreshes: its position in the pager, under
     * which the page's selections are kept.
     */
    public long getTagId() {
        return mFragmentPosition;
    }

    public void refresh() {
        executePendingRefreshTask();
    }

    public void setBatchMode(boolean batchMode) {
        executePendingRefreshUiTask(batchMode);
    }

    /**
     * Leaving delete mode clears the tick on every loaded product before the adapter hides the
     * checkboxes. Entering delete mode keeps existing ticks.
     */
    public void executePendingRefreshUiTask(boolean showDelete) {
        if (!showDelete) {
            for (int i = 0; i < mList.size(); i++) {
                TransProduct pro = mList.get(i);
                pro.getTemp().setSelected(false);
            }
        }
        mAdapter.showDelete(showDelete);
    }

    @Override
    public void onRefresh() {
        queryProduct(true);
    }

    @Override
    public boolean isFirstItemInViewPager() {
        return isFirstPosition;
    }

    /**
     * The index is advanced before the query is sent, and on failure callBackImpl rolls it back.
     * For example, from index 2 a scroll to the end requests index 3 with code 230, and an error
     * returns the index to 2 so the next scroll asks for 3 again.
     */
    @Override
    public void onLastItemVisible() {
        if (!isLoading) {
            mList.indexUp();
            queryProduct(false);
        }
    }

    /**
     * When there is no tag, this only dismisses the dialog and leaves isLoading unchanged. A reset
     * load resets the index and sends code 231. A next-page load sends code 230 with the index
     * already advanced by onLastItemVisible.
     */
    public void queryProduct(boolean isResetPageIndex) {
        if (category == null) {
            dismissDialog();
        } else {
            isLoading = true;
            int requestCode = WrapTransactionId(231);
            if (!isResetPageIndex) {
                requestCode = WrapTransactionId(230);
            }
            if (isResetPageIndex) {
                mList.resetIndex();
            }
            HttpDataEngine.getInstance().queryProBySeries(requestCode, callBackImpl, category.getId(), mList.getCurrentIndex());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(EXTRA_SAVE, mList.getArrayList());
        outState.putInt(EXTRA_PAGE, mList.getCurrentIndex());
        outState.putInt(EXTRA_PAGE_COUNT, mList.getPageCount());
        super.onSaveInstanceState(outState);
    }

    /**
     * On success with a page, a 231 reply clears the list before adding its items, while a 230
     * reply appends. The page count is taken from the reply even when its item list is null. A
     * null page skips all of this, but isLoading is still cleared and the spinner still stops
     * after 1000 ms. On error, the spinner is stopped, the message is shown, and the index is
     * rolled back for either code.
     */
    BasePtlCallBack callBackImpl = new BasePtlCallBack(getActivity()) {
        @Override
        public void onHttpSuccess(int taskID, TaskResult result, Integer reqCode, Object itemState) {
            if (reqCode == WrapTransactionId(231) || reqCode == WrapTransactionId(230)) {
                SimplePage page = (SimplePage) result.getResultValue();
                if (page != null) {
                    List<TransProduct> proList = page.getList(TransProduct.class);
                    if (proList != null) {
                        if (WrapTransactionId(231) == reqCode) {
                            mList.clear();
                        }
                        mList.addAll(proList);
                    }
                    mList.setPageCount(page.getTotalPage());
                    notifyDataSetChanged();
                    getVuInstance().makeEmptyVisibility();
                }
                isLoading = false;
                completeRefreshDelay(1000);
            }
        }

        @Override
        public void onHttpError(int taskId, Integer reqCode, TaskResult result, Object itemstate) {
            completeRefreshDelay(1000);
            isLoading = false;
            showToast(result.getMessage());
            if (reqCode == WrapTransactionId(231) || reqCode == WrapTransactionId(230)) {
                mList.rollBackToPreIndex();
            }
        }

    };


    /**
     * Multiplies the position by 1000 and adds the code. For example, position 2 turns 231 into
     * 2231 and 230 into 2230, and position 0 leaves the codes as they are.
     */
    public int WrapTransactionId(int code) {
        return 1000 * mFragmentPosition + code;
    }

    @Override
    public void onDetach() {
        mSelectedListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Detaches callBackImpl from the shared engine instance when the fragment is destroyed.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }


    class ProViewHolder extends SeriesProViewHolder {

        public ProViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Reads the item's selected flag after the change. It reports an add when the flag is set
         * and a removal when it is cleared, together with mFragmentPosition, so the host can track
         * selections per page.
         */
        @Override
        protected void onItemCheckedChanged(int position, TransProduct item) {
            if (mSelectedListener != null) {
                if (item.getTemp().isSelected()) {
                    mSelectedListener.onSelected(mFragmentPosition, item);
                } else {
                    mSelectedListener.onRemove(mFragmentPosition, item);
                }
            }
        }
    }

}
