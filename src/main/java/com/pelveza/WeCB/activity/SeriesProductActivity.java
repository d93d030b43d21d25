/*
 * Manages the products of a series as pages of tags. initData fills the list from TransTagCache,
 * requests the series list under code 222 when the cache gives nothing, and hands a
 * TagPagerAdapter to the SeriesEditFragment. Picks reported by the pages go into a ProductManager
 * by page, and the fragment's delete count follows its size. The delete menu item turns on batch
 * mode, onCancel turns it off and clears the picks, and onConfirm sends the picked ids for
 * deletion under code 232. Responses for both codes go to requestCallback, which onDestroy removes
 * from ApiRequester.
 */
package com.pelveza.WeCB.activity;

import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.pelveza.WeCB.Manager.TransTagCache;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.ui.SeriesEditFragment;
import com.pelveza.WeCB.activity.contract.SeriesPanelView;
import com.pelveza.WeCB.adapter.TagPagerAdapter;
import com.pelveza.WeCB.bean.TransProduct;
import com.pelveza.WeCB.bean.TransProduct.ProductManager;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：系列商品管理
 */
public class SeriesProductActivity extends BasePresentActivity
    implements SeriesPanelView, TransProduct.onProductSelectedListener {
  ResponseDispatcher requestCallback = new SeriesProductCallback(this, this);

  TagPagerAdapter adapter;
  ProductManager productManager;
  List products;

  boolean editMode;

  /**
   * Copies the cached tags into a new list. A null cache gives an empty list, so the result is
   * never null.
   */
  private List loadProducts() {
    List products = new ArrayList<>();
    List tags = TransTagCache.getInstance().getList();
    if (tags != null) {
      products.addAll(tags);
    }
    return products;
  }

  private void requestProducts() {
    showLoading();
    ApiRequester.getInstance().listSeries(222, requestCallback);
  }

  /**
   * Called after each add or remove, so the shown count always matches what ProductManager holds.
   */
  private void updateCount() {
    ((SeriesEditFragment) getFragment()).updateDeleteCount(productManager.size());
  }

  @Override public void initViews() {
    super.initViews();
    getActionBarHelper().setHomeEnabled(false);
    ToolbarUtils.setToolbarTitle(getToolbar(), R.string.series_products_manage);
    ((SeriesEditFragment) getFragment()).setListener(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_series_product;
  }

  @Override protected void initData() {
    productManager = new ProductManager();

    // Both codes are registered before requestProducts below can send 222, and before onConfirm
    // can send 232.
    requestCallback.register(232);
    requestCallback.register(222);

    products = loadProducts();
    // An empty cache starts a fetch, but the adapter below is still built on the empty list.
    if (products == null || products.size() == 0) {
      requestProducts();
    }

    adapter = new TagPagerAdapter(getSupportFragmentManager(), products);
    ((SeriesEditFragment) getFragment()).setPagerAdapter(adapter);
  }

  @Override public Class getPresenterClass() {
    return SeriesEditFragment.class;
  }

  @Override public void onSelected(int page, TransProduct product) {
    productManager.add(page, product);
    updateCount();
  }

  @Override public void onRemove(int page, TransProduct product) {
    productManager.remove(page, product);
    updateCount();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // The delete item (id 100) exists only outside edit mode. onOptionsItemSelected and onCancel
    // call invalidateOptionsMenu after changing editMode, so the menu is rebuilt.
    if (!editMode) {
      MenuItemCompat.setShowAsAction(menu.add(0, 100, 0, R.string._delete), MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
    }
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == 100) {
      // Edit mode disables back and shows the fragment's action buttons. onCancel reverses each of
      // these steps.
      getActionBarHelper().setBackEnabled(false);
      ((SeriesEditFragment) getFragment()).showActionButtons();
      editMode = true;
      adapter.setBatchMode(true);
      invalidateOptionsMenu();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public void onCancel() {
    getActionBarHelper().setBackEnabled(true);
    ((SeriesEditFragment) getFragment()).hideActionButtons();
    editMode = false;
    // Clearing the picks and resetting the count to 0 keeps the next edit session from starting
    // with old picks.
    productManager.clear();
    ((SeriesEditFragment) getFragment()).updateDeleteCount(0);
    adapter.setBatchMode(false);
    invalidateOptionsMenu();
  }

  @Override public void onConfirm() {
    // With nothing picked, no request is sent and no loading indicator is shown.
    if (productManager.size() == 0) return;
    showLoading();
    ApiRequester.getInstance()
        .deleteProducts(232, requestCallback,
            productManager.buildIds2());
  }

  @Override protected void onDestroy() {
    ApiRequester.getInstance().removeListener(requestCallback);
    super.onDestroy();
  }
}
