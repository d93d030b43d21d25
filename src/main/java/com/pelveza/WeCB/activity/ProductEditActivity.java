/*
 * Lets the user pick products across category tabs and add them to a series. Tabs come from the
 * ProCategoryManager cache, or from a request-226 category query when the cache is empty.
 * Fragments report picks through onSelected and onRemove into mProManager, whose size drives the
 * count view. saveSelectedProduct opens SeriesManageActivity, and the returned tag triggers a
 * request-229 upload of the picked ids, after which the selection is cleared.
 */
package com.pelveza.WeCB.activity;

import android.app.Activity;
import android.content.Intent;

import com.pelveza.WeCB.Manager.ProCategoryManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.callback.ProductEditCallBack;
import com.pelveza.WeCB.activity.vu.ProductEditVu;
import com.pelveza.WeCB.adapter.ProEditPagerAdapter;
import com.pelveza.WeCB.bean.ProductCategory;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductEditActivity extends BasePresentActivity<ProductEditVu> implements ProductEditCallBack ,TransProduct.onProductSelectedListener {

    /**
     * Request code for the series screen; its result carries the chosen TransTag under "result".
     */
    final static int REQUEST_SERIES = 100;
    ProEditPagerAdapter mPagerAdapter;
    /**
     * Current selection, keyed by position; cleared only after a successful commit.
     */
    TransProduct.ProductManager mProManager;
    List<ProductCategory> mTabs;

    @Override
    public Class<ProductEditVu> getVuClass() {
        return ProductEditVu.class;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_edit;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.product_edit);
        getVuInstance().setCallback(this);
    }


    @Override
    protected void initData() {
        mProManager = new TransProduct.ProductManager();

        // The same codes are passed to queryCategory and addProductToSeries and matched in
        // onHttpSuccess.
        callBackImpl.addRequestCode(229);
        callBackImpl.addRequestCode(226);

        mTabs = new ArrayList<>();

        List<ProductCategory> cache = ProCategoryManager.getInstance().getListCache();
        // Copied into mTabs, so the adapter's list is one the 226 reply can clear and refill.
        if (null != cache && cache.size() > 0) {
            mTabs.addAll(cache);
        }

        // The adapter holds mTabs, so a later clear/addAll on mTabs plus notifyDataSetChanged
        // updates the pager.
        mPagerAdapter = new ProEditPagerAdapter(getSupportFragmentManager(), mTabs);
        getVuInstance().setViewPagerAdapter(mPagerAdapter);

        // The server is queried only when the cache gave no categories.
        if (mTabs.size() == 0) {
            queryProductCategory();
        }

        refreshCountView();
    }

    void queryProductCategory() {
        showDialog();
        HttpDataEngine.getInstance().queryCategory(226,
                callBackImpl);
    }


    void refreshCountView() {
        getVuInstance().setCollectionView(mProManager.size());
    }

    void commitProduct(TransTag tag) {
        // Skips the upload when no series came back or nothing is selected.
        if (null != tag && mProManager.size() != 0) {
            showDialog();
            HttpDataEngine.getInstance().addProductToSeries(
                    229,
                    callBackImpl,
                    tag.getId(),
                    mProManager.buildIds());
        }
    }

    @Override
    public void onSelected(int position, TransProduct product) {
        mProManager.add(position, product);
        refreshCountView();
    }

    @Override
    public void onRemove(int position, TransProduct product) {
        mProManager.remove(position, product);
        refreshCountView();
    }

    @Override
    public void saveSelectedProduct() {
        // Opens SeriesManageActivity with mode 1 for a result; onActivityResult turns the returned
        // tag into a commit.
        Intent intent = new Intent(this, SeriesManageActivity.class);
        intent.putExtra("mode", 1);
        startActivityForResult(intent, REQUEST_SERIES);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_SERIES:
                    // Only RESULT_OK reaches here, so data is expected to hold the tag.
                    TransTag tag = data.getParcelableExtra("result");
                    commitProduct(tag);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    BasePtlCallBack callBackImpl = new BasePtlCallBack(this) {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 226:
                    // A null list keeps the existing tabs, but the dialog is still dismissed.
                    List<ProductCategory> list = (List<ProductCategory>) taskResult.getResultValue();
                    if (null != list) {
                        //保存缓存数据
                        ProCategoryManager.getInstance().setListCache(list);

                        //列表填入
                        mTabs.clear();
                        mTabs.addAll(list);

                        //种类比较多，重新设置监听器，否则不能刷新
                        getVuInstance().updateViewPager();

                        //使适配器刷新
                        mPagerAdapter.notifyDataSetChanged();
                    }
                    dismissDialog();
                    break;

                case 229:
                    dismissDialogDelay(500L);
                    showToast(taskResult.getMessage());

                    //清除跟商品子视图相关的临时缓存
                    mPagerAdapter.makeFragmentIgnoreSaveState(mProManager.getKeyList());

                    mProManager.clear();

                    refreshCountView();

                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            // A failure of either request closes the dialog and shows the server message.
            dismissDialog();
            showToast(result.getMessage());
        }
    };

    @Override
    protected void onDestroy() {
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }


}
