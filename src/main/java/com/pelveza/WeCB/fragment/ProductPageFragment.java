/*
 * Shows one product category as a paged list inside a ViewPager, and lets the user tick products
 * for the hosting activity. newInstance packs the pending flag, the page position, a first-page
 * flag and the category into the arguments, and onCreate reads them back. The first load comes
 * from LazyLoadInViewPager, later loads come from pull to refresh or from scrolling to the last
 * item. queryProduct sends requests to the shared HttpDataEngine with codes offset by page
 * position, and callBackImpl merges each returned page into mList, which the adapter displays
 * directly. A reset request replaces the rows and a load-more request appends them.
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
import com.fennotix.framework.ui.recyclerview.RecyclerViewAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ProductDetailActivity2;
import com.pelveza.WeCB.adapter.holder.ProductEditDisableViewHolder;
import com.pelveza.WeCB.adapter.holder.ProductManageViewHolder;
import com.pelveza.WeCB.bean.ProductCategory;
import com.pelveza.WeCB.bean.SimplePage;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.fragment.vu.ProductPageVu;

import java.util.List;

public class ProductPageFragment extends PendingRefreshFragment<ProductPageVu> implements OnLastItemVisibleListener, OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String TAG = "ProductPageFragment";

    /**
     * Backs the adapter and tracks the current page index and total page count.
     */
    SimpleListPager<TransProduct> mList;
    RecyclerViewAdapter<TransProduct> mAdapter;
    ProductCategory category;
    /**
     * Set while a request is in flight so the last-item listener does not start a second
     * load-more.
     */
    boolean isLoading;
    boolean isFirstPosition;
    int mFragmentPosition;
    /**
     * Only set when the attached activity implements the listener; otherwise ticks are not
     * forwarded.
     */
    TransProduct.onProductSelectedListener mProductListener;

    static final String EXTRA_DATA = "ProductCategory";
    static final String EXTRA_FIRST = "isFirstPosition";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_SAVE = "saveList";
    static final String EXTRA_PAGE = "current";
    static final String EXTRA_PAGE_COUNT = "pageCount";

    /**
     * position feeds WrapTransactionId and the selection callbacks, and isFirst is returned from
     * isFirstItemInViewPager.
     */
    public static ProductPageFragment newInstance(boolean pendingRefreshFlag, int position, boolean isFirst, ProductCategory category) {
        Bundle bundle = getPendingFragmentBundle(pendingRefreshFlag);
        bundle.putBoolean(EXTRA_FIRST, isFirst);
        bundle.putParcelable(EXTRA_DATA, category);
        bundle.putInt(EXTRA_POSITION, position);
        ProductPageFragment fragment = new ProductPageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof TransProduct.onProductSelectedListener) {
            mProductListener = (TransProduct.onProductSelectedListener) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirstPosition = getArguments().getBoolean(EXTRA_FIRST);
        category = getArguments().getParcelable(EXTRA_DATA);
        mFragmentPosition = getArguments().getInt(EXTRA_POSITION);
        // A new pager is built on every create; saved rows are only added back later through
        // onReadSateState.
        mList = new SimpleListPager<>(1);
        Log.e(TAG + category.getName(), "onCreate");
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_product_page;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<ProductPageVu> getVuClass() {
        return ProductPageVu.class;
    }

    @Override
    public void onVuCreated() {
        // Connects scroll-to-end paging and pull to refresh to this fragment, then turns off
        // change animations on the list.
        getVuInstance().setOnLastItemVisibleListener(this);
        getVuInstance().setRefreshListener(this);
        ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void clearListAndNotifyAdapter() {
        // The adapter shares mList, so clearing it and notifying empties the screen at once.
        mList.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onRefreshList() {
        // The refresh indicator is posted first so it shows while the reset query runs.
        getVuInstance().postRefresh();//先显示刷新页，再进行刷新
        queryProduct(true);
    }

    @Override
    public void onReadSateState(Bundle saveState) {
        // A missing list leaves mList empty, but the page count and index are still restored so
        // paging continues from the saved page.
        List<TransProduct> savedList = saveState.getParcelableArrayList(EXTRA_SAVE);
        if (savedList != null) {
            mList.addAll(savedList);
        }
        mList.setPageCount(saveState.getInt(EXTRA_PAGE_COUNT));
        mList.setCurrentIndex(saveState.getInt(EXTRA_PAGE));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initData(Bundle saveState) {
        super.initData(saveState);
        // Registers the two wrapped codes this page uses: 228 for reset loads and 227 for
        // load-more.
        callBackImpl.addRequestCode(WrapTransactionId(227));
        callBackImpl.addRequestCode(WrapTransactionId(228));
        // The adapter reads mList directly, so every change to mList needs a notifyDataSetChanged
        // to appear.
        mAdapter = new RecyclerViewAdapter<TransProduct>(getActivity(), mList, getVuInstance().getRecyclerView()) {
            @Override
            public BaseViewHolder createViewHolderByViewType(Context context, int viewType) {
                // View type 0 uses the tickable ProductItemView; any other type uses the disabled
                // edit holder.
                return viewType == 0 ? new ProductItemView(View.inflate(context, R.layout.item_product_edit_normal, null)) : new ProductEditDisableViewHolder(View.inflate(context, R.layout.item_product_edit_disable, null));
            }
        };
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
    public void onRefresh() {
        queryProduct(true);
    }

    @Override
    public boolean isFirstItemInViewPager() {
        return isFirstPosition;
    }

    @Override
    public void onItemClick(View mItemView, int position) {
        // position indexes mList, which is the adapter's data.
        TransProduct product = mList.get(position);
        Intent intent = new Intent(getActivity(), ProductDetailActivity2.class);
        intent.putExtra(ProductDetailActivity2.EXTRA_DATA, product);
        startActivity(intent);
    }

    @Override
    public void onLastItemVisible() {
        if (!isLoading) {
            // The index is raised before the request; a failed load-more lowers it again in
            // onHttpError.
            mList.indexUp();
            queryProduct(false);
        }
    }

    public int getFragmentPosition() {
        return mFragmentPosition;
    }

    public void queryProduct(boolean reset) {
        if (category == null) {
            dismissDialog();
        } else {
            isLoading = true;
            // A reset resets the pager index before the index is read, so a refresh always asks
            // for the first page.
            int requestCode = reset ? WrapTransactionId(228) : WrapTransactionId(227);
            if (reset) mList.resetIndex();
            HttpDataEngine.getInstance().queryProductbyCate(requestCode, callBackImpl, category.getId(), mList.getCurrentIndex());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // List, index and page count are saved together so onReadSateState can restore paging
        // exactly.
        outState.putParcelableArrayList(EXTRA_SAVE, mList.getArrayList());
        outState.putInt(EXTRA_PAGE, mList.getCurrentIndex());
        outState.putInt(EXTRA_PAGE_COUNT, mList.getPageCount());
        super.onSaveInstanceState(outState);
    }

    // 按页面位置区分各Fragment 的请求编号
    public int WrapTransactionId(int id) {
        return mFragmentPosition * 1000 + id;
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack(getActivity()) {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            // code is an Integer and is unboxed for these comparisons; responses for other pages'
            // wrapped codes are ignored.
            if (code == WrapTransactionId(228) || code == WrapTransactionId(227)) {
                SimplePage page = (SimplePage) taskResult.getResultValue();
                if (page != null) {
                    List<TransProduct> list = page.getList(TransProduct.class);
                    if (list != null) {
                        // A reset response replaces the rows, while a load-more response appends
                        // to them.
                        if (WrapTransactionId(228) == code) mList.clear();
                        mList.addAll(list);
                    }
                    // The total page count is updated even when the returned list is null.
                    mList.setPageCount(page.getTotalPage());
                    notifyDataSetChanged();
                }
                // Cleared after any matching response so scrolling to the end can trigger the next
                // page.
                isLoading = false;
                completeRefreshDelay(1000);
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            completeRefreshDelay(1000);
            isLoading = false;
            showToast(result.getMessage());
            // For load-more failures and the codes 208 and 209, the index raised in
            // onLastItemVisible is undone so the same page is requested next time.
            if (code == 208 || code == 209 || code == WrapTransactionId(227)) {
                mList.rollBackToPreIndex();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mProductListener = null;
    }

    @Override
    public void onDestroy() {
        Log.e(TAG + category.getName(), "onDestroy");
        // Detaches the callback from the singleton engine so responses that arrive after
        // destruction do not reach this fragment.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }

    /**
     * Row holder for normal products that reports tick changes together with this page's position.
     */
    class ProductItemView extends ProductManageViewHolder {

        public ProductItemView(View itemView) {
            super(itemView);
        }

        @Override
        protected void onItemCheckedChanged(int position, TransProduct item) {
            if (mProductListener != null) {
                // The item's temp selected state decides between onSelected and onRemove.
                if (item.getTemp().isSelected()) {
                    mProductListener.onSelected(mFragmentPosition, item);
                } else {
                    mProductListener.onRemove(mFragmentPosition, item);
                }
            }
        }
    }
}
