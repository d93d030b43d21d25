/*
 * Manages the user's product series as a drag-sort list, in one of two modes taken from the
 * arguments. In normal mode the user can add, rename, fling-delete and, after choosing edit,
 * reorder series. In select mode tapping a series returns it to the calling activity. The list
 * starts from ProSeriesManager's cache and is only fetched from the server when that cache is
 * empty. All requests share callBackImpl with fixed codes: 222 for query, 223 for create, 224 for
 * delete and 233 for order. Entering edit mode snapshots the list with save, so cancelDelete can
 * restore it and sort can send the new order.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.pelveza.WeCB.Manager.ProSeriesManager;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.UpdateSeriesNameActivity;
import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.fragment.callBack.SeriesCallBack;
import com.pelveza.WeCB.fragment.vu.SeriesVu;
import com.pelveza.WeCB.util.ListController;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系列管理
 */
public class SeriesFragment extends DSLVFragment<TransTag, SeriesVu> implements AdapterView.OnItemClickListener, SeriesCallBack {

    /**
     * Holds the shown series plus the edit snapshot and the last deleted item, so edits can be
     * undone.
     */
    ListController<TransTag> mList;
    SeriesAdapter mAdapter;
    /**
     * Either MODE_NORMAL or MODE_SELECT; it decides the title, the menu, drag behaviour and what a
     * tap does.
     */
    int mode;
    public static final String TAG = "SeriesFragment";
    /**
     * Request code for the rename activity; a RESULT_OK for it triggers a reload.
     */
    static final int REQUEST_NAME = 101;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    static String EXTRA_MODE = "mode";

    public static SeriesFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_MODE, mode);
        SeriesFragment fragment = new SeriesFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getArguments().getInt(EXTRA_MODE);
        // The cache is copied into a new ArrayList, and that list becomes the one the adapter
        // shows.
        ArrayList<TransTag> list = fetCache();
        mList = new ListController<>(list);
        setHasOptionsMenu(true);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_series_manage;
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }

    @Override
    public Class<SeriesVu> getVuClass() {
        return SeriesVu.class;
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful rename reloads the series; other results just reach super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME:
                    showDialog();
                    querySeries();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getVuInstance().setCallback(this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(getVuInstance().getToolbar());
        // The title depends on the mode.
        ToolBarUtil.addToolbarTitle(getVuInstance().getToolbar(), mode == MODE_NORMAL ? R.string.series_manage : R.string.select_series);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        getDSLV().setOnItemClickListener(this);
        // The prompt view is hidden in select mode.
        if (mode == MODE_SELECT) getVuInstance().hidePromptView();
    }

    @Override
    public void initData() {
        // Registers every request code this screen sends with the callback, before the first query
        // can be sent.
        callBackImpl.addRequestCode(224);
        callBackImpl.addRequestCode(233);
        callBackImpl.addRequestCode(222);
        callBackImpl.addRequestCode(223);
        // Skips the network when cached series are already shown.
        if (mList.getList().isEmpty()) querySeries();
    }

    public ArrayList<TransTag> fetCache() {
        ArrayList<TransTag> list = new ArrayList<>();
        List<TransTag> cache = ProSeriesManager.getInstance().getListCache();
        if (cache != null) list.addAll(cache);
        return list;
    }

    @Override
    protected ArrayAdapter<TransTag> getArrayAdapter() {
        // The adapter wraps mList's own list, so changes made through mList.getList() show after
        // notifyDataSetChanged.
        mAdapter = new SeriesAdapter(getActivity(), R.layout.item_series_manage, R.id.tv_name_item_series, mList.getList());
        mAdapter.showDragView = false;
        return mAdapter;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // Snapshots the current order so cancelDelete can put it back if the user abandons the
            // edit.
            mList.save();
            getVuInstance().showDeleteView();
            getVuInstance().updatePromptView(false);
            mAdapter.showDragView = true;
            // While editing, rows can be dragged to reorder but fling removal is off.
            getDragSortController().setSortEnabled(true);
            getDragSortController().setRemoveEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            mAdapter.notifyDataSetChanged();
            // Rebuilds the menu; with showDragView now true, onCreateOptionsMenu leaves out the
            // edit menu.
            getActivity().invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No menu appears in select mode. In normal mode the menu shows before the adapter exists
        // or while not editing.
        if (mode != MODE_SELECT) {
            if (mAdapter == null) {
                getActivity().getMenuInflater().inflate(R.menu.menu_series_manage, menu);
            } else if (!mAdapter.showDragView) {
                getActivity().getMenuInflater().inflate(R.menu.menu_series_manage, menu);
            }

        }
    }

    @Override
    public void addSeries(String name) {
        createSeries(name);
    }

    @Override
    public void cancelDelete() {
        // Restores the snapshot taken when edit mode started, then leaves edit mode.
        mList.restore();
        hideDeleteView();
    }

    /**
     * Undoes every change made by the edit action: prompt, delete view, up button, drag handles,
     * menu and controller flags.
     */
    private void hideDeleteView() {
        getVuInstance().updatePromptView(true);
        getVuInstance().hideDeleteView();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAdapter.showDragView = false;
        getActivity().invalidateOptionsMenu();
        getDragSortController().setRemoveEnabled(true);
        getDragSortController().setSortEnabled(false);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sort() {
        // An empty list sends no order request and shows no dialog.
        if (mList.getList().size() == 0) return;
        showDialog();
        StringBuilder ids = new StringBuilder();
        List<TransTag> list = mList.getList();
        // Joins ids in display order with commas; for example ids 3, 7 and 9 become "3,7,9".
        for (int i = 0; i < list.size(); i++) {
            TransTag tag = list.get(i);
            if (i == 0) {
                ids.append(tag.getId());
            } else {
                ids.append("," + tag.getId());
            }
        }
        HttpDataEngine.getInstance().orderSeries(233, callBackImpl, ids.toString());
    }

    @Override
    public DragSortController buildController(DragSortListView dslv) {
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.drag_view);
        // In select mode both dragging and removal are off; in normal mode both start on.
        controller.setRemoveEnabled(mode == MODE_NORMAL);
        controller.setSortEnabled(mode == MODE_NORMAL);
        controller.setDragInitMode(DragSortController.ON_DOWN);
        controller.setRemoveMode(DragSortController.FLING_REMOVE);
        return controller;
    }

    @Override
    protected void onDeleteItem(int position, TransTag tag) {
        if (tag != null) {
            // Remembers the position and item so restoreDelete can put the row back if the delete
            // request fails.
            mList.setLastDeleteItem(position, tag);
            // The tag is passed as the request item and comes back as item in the callback, where
            // code 224 uses it.
            HttpDataEngine.getInstance().deleteSeries(224, callBackImpl, tag.getId(), tag);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TransTag tag = mList.get(position);
        // In select mode the tapped tag is returned under "result" and the host activity finishes.
        if (mode == MODE_SELECT) {
            Intent intent = new Intent();
            intent.putExtra("result", tag);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // Renaming is blocked while edit mode shows drag handles, so a tap meant for
            // reordering does not open the rename screen.
            if (!mAdapter.showDragView) {
                Intent intent = new Intent(getActivity(), UpdateSeriesNameActivity.class);
                intent.putExtra("id", tag.getId());
                intent.putExtra("name", tag.getTagName());
                startActivityForResult(intent, REQUEST_NAME);
            }
        }
    }

    private void querySeries() {
        showDialog();
        HttpDataEngine.getInstance().querySeries(222, callBackImpl);
    }

    private void createSeries(String name) {
        showDialog();
        HttpDataEngine.getInstance().createSeries(223, callBackImpl, name);
    }

    /**
     * Handles every response for this screen by its fixed code.
     */
    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            switch (code) {
                case 222:
                    List<TransTag> result = (List<TransTag>) taskResult.getResultValue();
                    if (result != null) {
                        // The shown list is replaced in place so the adapter keeps the same
                        // backing list, and the cache is updated from it.
                        mList.getList().clear();
                        mList.getList().addAll(result);
                        ProSeriesManager.getInstance().setListCache(mList.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                    // Runs even when the result is null, so the empty view and dialog still
                    // update.
                    getVuInstance().makeEmptyVisibility();
                    dismissDialog();
                    break;
                case 224:
                    Log.d(TAG, "删除系列成功");
                    // Removes the deleted tag from the shared cache.
                    ProSeriesManager.getInstance().delete((TransTag) item);
                    break;
                case 233:
                    dismissDialog();
                    // After a successful order the screen leaves edit mode and reloads the series
                    // from the server.
                    hideDeleteView();
                    showToast(R.string.order_series_success);
                    querySeries();
                    break;
                case 223:
                    dismissDialog();
                    showToast(R.string.add_series_success);
                    // Clears the name input after a create, then reloads so the new series
                    // appears.
                    getVuInstance().clearEdiText();
                    querySeries();
                    break;
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            dismissDialog();
            showToast(result.getMessage());
            // A failed delete puts the removed row back using the item recorded in onDeleteItem,
            // and shows a second, fixed message.
            if (code == 224) {
                mList.restoreDelete();
                mAdapter.notifyDataSetChanged();
                showToast("删除系列失败，请重试");
            }
        }
    };

    @Override
    public void onDestroy() {
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }

    /**
     * Plain ArrayAdapter that shows or hides each row's drag handle using the shared showDragView
     * flag.
     */
    static class SeriesAdapter extends ArrayAdapter<TransTag> {

        boolean showDragView;

        public SeriesAdapter(Context context, int resource, int textId, List<TransTag> objects) {
            super(context, resource, textId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);
            // Every row of the item layout is expected to contain a drag_view; it is shown only
            // while editing.
            View dragView = view.findViewById(R.id.drag_view);
            dragView.setVisibility(showDragView ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
