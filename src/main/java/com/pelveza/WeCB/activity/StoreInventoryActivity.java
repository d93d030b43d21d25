/*
 * Paged list of stock checks. initData registers code 202 for a reload from the first page and
 * code 201 for the next page, builds the SwitchableList and StoreInventoryAdapter, and loads the
 * first page. Swipe refresh, or RESULT_OK from the create or detail screen, reloads from the first
 * page. The fragment's refresh callback loads the next page when no request is out and the list is
 * not on its last page. onDestroy removes the callback from ApiRequester and releases ListCache.
 */
package com.pelveza.WeCB.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MenuItem;
import android.view.View;

import com.fennotix.framework.collection.SwitchableList;
import com.fennotix.framework.ui.recycler.RecyclerAdapter;
import com.fennotix.framework.ui.decoration.DividerItemDecoration;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.Manager.ListCache;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BaseRecyclerViewActivity;
import com.pelveza.WeCB.activity.ui.InventoryFragment;
import com.pelveza.WeCB.activity.ui.InventoryListener;
import com.pelveza.WeCB.bean.InventoryFormBean;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.util.ToolbarUtils;

public class StoreInventoryActivity extends BaseRecyclerViewActivity
    implements SwipeRefreshLayout.OnRefreshListener, OnItemClickListener, Refreshable,
    InventoryListener {
  ResponseDispatcher requestCallback = new StoreInventoryCallback(this);

  SwitchableList dataList;
  RecyclerAdapter adapter;
  boolean loaded;
  /** A page request is out. */
  boolean loading;

  /**
   * With fromRefresh true, this resets paging and asks for the reset page under code 202. With
   * false, it moves to the next page first and asks under code 201. The two codes keep a reload
   * apart from an append.
   */
  private void loadInventory(boolean fromRefresh) {
    if (fromRefresh) {
      dataList.resetPage();
      ApiRequester.getInstance()
          .getStockCheckList(202, requestCallback,
              dataList.getPage(),
              dataList.getPageSize());
    } else {
      dataList.nextPage();
      ApiRequester.getInstance()
          .getStockCheckList(201, requestCallback, dataList.getPage(),
              dataList.getPageSize());
    }
    // Set as soon as a request is sent; the callback clears loading, which refresh() checks.
    loaded = true;
    loading = true;
  }

  /**
   * Only resets the page counter; it sends no request.
   */
  void resetPaging() {
    dataList.resetPage();
  }

  @Override public void initViews() {
    super.initViews();
    getActionBarHelper().setHomeEnabled(false);
    ToolbarUtils.setToolbarTitle(getToolbar(), R.string.store_inventory);
    ((InventoryFragment) getFragment()).setRefreshListener(this);
    ((InventoryFragment) getFragment()).getRefreshLayout().setOnRefreshListener(this);
    ((InventoryFragment) getFragment()).setListener(this);
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_store_inventory;
  }

  @Override protected void initData() {
    requestCallback.register(202);
    requestCallback.register(201);

    // The list is built before the adapter, because the adapter and loadInventory both work on
    // this same instance.
    dataList = new SwitchableList(1);
    adapter = new StoreInventoryAdapter(this, this, dataList);
    adapter.setClickListener(this);

    getRecyclerView().addItemDecoration(new DividerItemDecoration(this, 1));
    getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
    setAdapter(adapter);
    showLoading();
    loadInventory(true);
  }

  @Override public Class getPresenterClass() {
    return InventoryFragment.class;
  }

  @Override public void onCreateInventory() {
    Intent intent = new Intent();
    intent.setClass(this, CreateInventoryFormActivity.class);
    startActivityForResult(intent, 257);
  }

  /**
   * Opens the detail screen for the tapped row. isChecked is true for any stock status other than
   * 0. The request code 258 is matched again in onActivityResult.
   */
  @Override public void onItemClick(View child, int position) {
    InventoryFormBean bean = (InventoryFormBean) dataList.get(position);
    Intent intent = new Intent();
    intent.putExtra("inventoryId", bean.getId());
    intent.putExtra("checker ", bean.getCheckUser());
    intent.putExtra("operator ", bean.getOperationUser());
    intent.putExtra("isChecked", bean.getStockStatus() != 0);
    intent.setClass(this, InventoryDetailActivity.class);
    startActivityForResult(intent, 258);
  }

  @Override public void onRefresh() {
    // Swipe refresh always reloads from the first page, even while a next-page request is still
    // out.
    if (loaded) resetPaging();
    loadInventory(true);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      // Codes 257 and 258 come from onCreateInventory and onItemClick. Either screen returning
      // RESULT_OK reloads the list from page one, and any other result leaves the list as it is.
      switch (requestCode) {
        case 257:
          showLoading();
          loadInventory(true);
          break;
        case 258:
          showLoading();
          loadInventory(true);
          break;
        default:
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override protected void onDestroy() {
    ApiRequester.getInstance().removeListener(requestCallback);
    // ListCache is released along with this screen.
    ListCache.release();
    super.onDestroy();
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Home closes this screen directly and does not pass through super.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }

  @Override public void refresh() {
    // Loads the next page only while no request is out and the list does not report its last page.
    if (!loading && !dataList.isLastPage()) loadInventory(false);
  }
}
