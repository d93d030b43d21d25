/*
 * Lets the user pick products and add them to one inventory (stock) record. The product list is
 * loaded page by page, filtered by search text and by the brand and series chosen in the pop-up
 * grids; tapping a row expands it, and the selected rows can be given a count in one step. The add
 * menu action sends every selected product with its count and remark, and the screen closes with
 * RESULT_OK when the server accepts them. All requests share callBackImpl, which tells them apart
 * by code: 205 loads brands, 209 reloads from the first page, 208 appends the next page and 210
 * adds products. isLoading and the pager's index keep scrolling from starting a second page
 * request while one is still running.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.recyclerview.BaseViewHolder;
import com.fennotix.framework.ui.recyclerview.RecyclerViewAdapter;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recyclerview.interfaces.OnLastItemVisibleListener;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.Manager.CategoryManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseRecyclerViewActivity;
import com.pelveza.WeCB.activity.vu.AddUserProductVu;
import com.pelveza.WeCB.adapter.holder.ProductViewHolder;
import com.pelveza.WeCB.bean.Category;
import com.pelveza.WeCB.bean.InventoryProduct;
import com.pelveza.WeCB.bean.Pager;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.util.ToolBarUtil;
import com.pelveza.WeCB.view.EditTextDialog;
import com.pelveza.WeCB.view.SearchEditTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddUserProductActivity extends BaseRecyclerViewActivity<AddUserProductVu> implements OnItemClickListener, OnLastItemVisibleListener, AddUserProductVu.EventCallBack, SearchEditTextView.SearchListener {
    /**
     * Long id of the inventory the products are added to; when it is missing, -1 is used and sent
     * as stockId.
     */
    public static final String EXTRA_ID = "inventoryId";
    /**
     * true (the default) loads customer products and shows the customer title, false loads store
     * products.
     */
    public static final String EXTRA_TYPE = "productType";

    static final int ACTION_ADD = 257;
    /**
     * Position value meaning no brand or series is chosen, so queryProduct sends no filter for it.
     */
    static final int SELECT_NONE = -1;

    long mInventoryId;
    boolean isUserProduct;
    ArrayAdapter<Category> mBrandsAdapter;
    ArrayAdapter<Category> mSeriesAdapter;

    List<Category> mCategories;
    List<Category> mSeriesList;

    RecyclerViewAdapter<InventoryProduct> mAdapter;
    SimpleListPager<InventoryProduct> mList;

    /**
     * Indexes into mCategories and mSeriesList; the series position is reset whenever a new brand
     * is chosen because the series list is replaced.
     */
    int mBrandPosition = SELECT_NONE;
    int mSeriesPosition = SELECT_NONE;

    /**
     * true from the moment a product query is sent until its 208/209 success or error, so
     * onLastItemVisible cannot start a second page load in between.
     */
    boolean isLoading;

    @Override
    public Class<AddUserProductVu> getVuClass() {
        return AddUserProductVu.class;
    }


    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getVuInstance().setEventCallBack(this);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getVuInstance().setSearchListener(this);
        getVuInstance().setOnLastItemVisibleListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_user_product;
    }

    @Override
    public boolean willHideSoftKeyBoard() {
        return true;
    }

    @Override
    protected void initData() {
        mInventoryId = getIntent().getLongExtra(EXTRA_ID, -1);
        isUserProduct = getIntent().getBooleanExtra(EXTRA_TYPE, true);

        ToolBarUtil.addToolbarTitle(getToolBar(), isUserProduct ? R.string.add_customer_product : R.string.add_store_product);

        // Registers the codes that onHttpSuccess handles: page (208), refresh (209), brands (205)
        // and add (210).
        callBackImpl.addRequestCode(208);
        callBackImpl.addRequestCode(209);
        callBackImpl.addRequestCode(205);
        callBackImpl.addRequestCode(210);
        mList = new SimpleListPager<>(1);

        // The brand and series adapters are bound before the first query, so brand data loaded
        // later only needs a change notification.
        prepareBrands();
        prepareRecyclerView();

        showDialog();
        queryProduct(true);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, ACTION_ADD, Menu.NONE, R.string._add),
                MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        // Collects the rows whose temp state is selected; when none is selected, no request is
        // sent.
        if (item.getItemId() == ACTION_ADD) {
            List<InventoryProduct> list = new ArrayList<>();
            for (int i = 0; i < mList.size(); i++) {
                InventoryProduct product = mList.get(i);
                if (product.mTemp.isSelected())
                    list.add(product);
            }
            if (!list.isEmpty())
                addProducts(list);
        }

        return super.onOptionsItemSelected(item);
    }

    private void prepareBrands() {
        mCategories = CategoryManager.getInstance().getBrandList();

        // Brands come from the CategoryManager cache; when it is empty, the adapters get empty
        // lists that the 205 response fills later.
        if (mCategories == null || mCategories.isEmpty()) {
            mCategories = new ArrayList<>();
            mSeriesList = new ArrayList<>();
            queryBrands();
        } else {
            // The first brand's series are copied into a new list, so the clear() in onBrandSelect
            // does not empty the brand's own sub-category list.
            if (mCategories.size() > 0)
                mSeriesList = new ArrayList<>(mCategories.get(0).getSubCategories());
        }

        // The adapters keep these same list objects, so the code updates them in place with
        // clear/addAll rather than replacing them.
        mBrandsAdapter = new ArrayAdapter<>(this, R.layout.item_text_grid_stroke, R.id.tv_text_item_grid, mCategories);
        mSeriesAdapter = new ArrayAdapter<>(this, R.layout.item_text_grid_stroke, R.id.tv_text_item_grid, mSeriesList);

        getVuInstance().bindPopWindowAdapter(mBrandsAdapter, mSeriesAdapter);
    }


    private void prepareRecyclerView() {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerViewAdapter<InventoryProduct>(this, mList, getRecyclerView()) {
            @Override
            public BaseViewHolder createViewHolderByViewType(Context context, int viewType) {
                View view = View.inflate(context, R.layout.item_add_product, null);
                return new ProductVH(view);
            }
        };
        mAdapter.setOnItemClickListener(this);
        setAdapter(mAdapter);
    }


    public void queryBrands() {
        showDialog();
        HttpDataEngine.getInstance().queryBrands(205, callBackImpl);
    }

    //添加多个item
    private void addProducts(List<InventoryProduct> list) {
        // One request carries every product: for a product with id 12 and count 5, the map gets
        // factNumber_12=5 and remark_12 with the trimmed remark, plus one stockId.
        HashMap<String, String> map = new HashMap<>();

        map.put("stockId", String.valueOf(mInventoryId));
        for (int i = 0; i < list.size(); i++) {
            InventoryProduct temp = list.get(i);
            map.put("factNumber_" + temp.getId(), String.valueOf(temp.mTemp.getResult()));
            map.put("remark_" + temp.getId(), StringUtil.trim(temp.mTemp.getRemark()));
        }

        showDialog();
        HttpDataEngine.getInstance().addInventoryProducts(210, callBackImpl, map);
    }

    @Override
    public void onBrandSelect(int position) {

        // A position past the end of the list is ignored. Choosing a brand replaces the series
        // list with that brand's series, clears the series choice and reloads from page one.
        if (position <= mCategories.size() - 1) {
            mBrandPosition = position;
            Category ca = mCategories.get(position);
            getVuInstance().setBrandView(ca.getName());
            mSeriesList.clear();
            mSeriesList.addAll(ca.getSubCategories());
            mSeriesAdapter.notifyDataSetChanged();
            getVuInstance().setSeriesView(getString(R.string._series));
            mSeriesPosition = SELECT_NONE;
            showDialog();
            queryProduct(true);
        }
    }

    @Override
    public void onSeriesSelected(int position) {
        // Choosing a series keeps the brand choice and reloads from the first page with both
        // filters.
        if (position <= mSeriesList.size() - 1) {
            mSeriesPosition = position;
            Category ca = mSeriesList.get(position);
            getVuInstance().setSeriesView(ca.getName());
            showDialog();
            queryProduct(true);
        }
    }

    @Override
    public void configItemResult(int result) {
        for (int i = 0; i < mList.size(); i++) {
            InventoryProduct item = mList.get(i);
            if (item.mTemp.isSelected()) {
                item.mTemp.setResult(result);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void onSearchClick(EditText mEditText, String text) {
        showDialog();
        queryProduct(true);
    }

    @Override
    public void onSearchTextCleared() {

    }

    @Override
    public void onLastItemVisible() {
        // The next page is requested only when no query is running and the pager is not on its
        // last page; indexUp moves the page first, and an error moves it back.
        if (!isLoading && !mList.isLastPage()) {
            mList.indexUp();
            queryProduct(false);
        }
    }

    private void queryProduct(boolean refresh) {
        // 209 makes the response replace the list, 208 makes it append.
        int requestCode = refresh ? 209 : 208;

        HashMap<String, String> params = new HashMap<>();
        params.put("stockId", String.valueOf(mInventoryId));
        params.put("nameCode", getVuInstance().getSearchText());
        params.put("pageSize", String.valueOf(mList.getPageSize()));
        // The index is reset before it is read, so a refresh always asks for the first page
        // whatever page was shown.
        if (refresh) mList.resetIndex();
        params.put("page", String.valueOf(mList.getCurrentIndex()));

        // A brand or series whose id is -1 adds no brandId or seriesId, so the query runs without
        // that filter.
        if (mBrandPosition != -1) {
            Category ca = mCategories.get(mBrandPosition);
            if (ca.getId() != -1)
                params.put("brandId", String.valueOf(ca.getId()));
        }

        if (mSeriesPosition != -1) {
            Category ca = mSeriesList.get(mSeriesPosition);
            if (ca.getId() != -1)
                params.put("seriesId", String.valueOf(ca.getId()));
        }

        HttpDataEngine.getInstance().queryProduct(requestCode, callBackImpl, isUserProduct, params);
        // Set after the request is sent and cleared by the 208/209 success or error branch.
        isLoading = true;
    }


    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {

            switch (code) {
                case 208:
                case 209:
                    isLoading = false;
                    // If the pager is null the list stays as it was, but the adapter is still
                    // notified and the dialog closed.
                    Pager p = (Pager) taskResult.getResultValue();
                    if (p != null) {
                        List<InventoryProduct> list = p.getList(InventoryProduct.class);
                        // 209 is the reset query, so the old pages are dropped
                        if (code == 209)
                            mList.clear();
                        mList.addAll(list);

                        // Storing the last page number lets isLastPage stop onLastItemVisible once
                        // that page has been loaded.
                        mList.setPageCount(p.getLastPageNumber());
                    }
                    mAdapter.notifyDataSetChanged();
                    dismissDialog();
                    break;
                case 205:
                    // The brand list is copied into mCategories instead of replacing it, so
                    // mBrandsAdapter keeps showing the same list object, and it is also written to
                    // the shared cache.
                    List<Category> brandList = (List<Category>) taskResult.getResultValue();
                    if (brandList != null) {
                        mCategories.clear();
                        mCategories.addAll(brandList);
                        CategoryManager.getInstance().setBrands(brandList);
                    }

                    // The series grid starts with the first brand's series, the same default
                    // prepareBrands uses when brands are already cached.
                    if (mCategories.size() > 0)
                        mSeriesList.addAll(mCategories.get(0).getSubCategories());

                    mBrandsAdapter.notifyDataSetChanged();
                    mSeriesAdapter.notifyDataSetChanged();

                    break;
                // Success returns RESULT_OK to the caller and closes the screen, so the caller can
                // reload its inventory.
                case 210:
                    dismissDialog();
                    setResult(RESULT_OK);
                    showToast(R.string.add_product_success);
                    finish();
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            showToast(result.getMessage());
            dismissDialog();
            // For page queries the pager goes back to the previous index, undoing indexUp, so the
            // next scroll asks for the same page again.
            if (code == 208 || code == 209) {
                mList.rollBackToPreIndex();
                isLoading = false;
            }
        }
    };


    @Override
    public void onItemClick(View mItemView, int position) {
        ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(true);
        InventoryProduct product = mList.get(position);
        // Expanding is a per-item flag in the product's temp state; only the tapped row is
        // rebound.
        product.mTemp.setExpand(!product.mTemp.isExpand());
        mAdapter.notifyItemChanged(position);
    }


    /**
     * The product view holder, with its edit dialog set to hide the soft keyboard whenever the
     * dialog is dismissed.
     */
    private class ProductVH extends ProductViewHolder {

        public ProductVH(View itemView) {
            super(itemView);
        }

        @Override
        protected EditTextDialog createEditTextDialog(int title, Context mContext, int inputType, String text, EditTextDialog.OnEditTextFinishedListener finishedListener) {
            EditTextDialog dialog = super.createEditTextDialog(title, mContext, inputType, text, finishedListener);

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideSoftKeyBoard();
                }
            });

            return dialog;
        }
    }


    protected void onDestroy() {
        // Removes the callback before destruction so responses that arrive later do not reach this
        // closed activity.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }
}
