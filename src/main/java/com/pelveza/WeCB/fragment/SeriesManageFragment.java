/*
 * Manages the user's series (TransTag items) in a drag-sort list, in one of two modes. Mode 0 lets
 * the user add, rename, delete and reorder series; mode 1 lets the user pick one series, which is
 * returned to the calling activity. The list starts from TransTagCache and is reloaded from the
 * server when it is empty or after a change. All responses reach SeriesManageCallback through
 * request codes 222, 223, 224 and 233. Deletes use UndoList's pending slot so a failure can put
 * the row back, and reordering starts with a snapshot that onWithdraw restores.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.mobeta.android.dslv.DragSortListView;
import com.mobeta.android.dslv.DragSortController;
import com.fennotix.framework.mvp.impl.base.Presenter;
import com.pelveza.WeCB.Manager.TransTagCache;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.UpdateSeriesNameActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.contract.WithdrawCallback;
import com.pelveza.WeCB.ui.SeriesManageView;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.pelveza.WeCB.util.UndoList;

import java.util.ArrayList;
import java.util.List;

public class SeriesManageFragment extends DragSortFragment implements AdapterView.OnItemClickListener,WithdrawCallback{

    /**
     * seriesAdapter reads seriesList.getItems() directly, so changes made here show after
     * notifyDataSetChanged.
     */
    UndoList seriesList;
    ResponseDispatcher requestCallback = new SeriesManageCallback(this);
    SeriesAdapter seriesAdapter;
    /**
     * Bundle key for mode: 0 means managing series, 1 means selecting one.
     */
    static String MODE_KEY = "mode";
    int mode;

    public static SeriesManageFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt(MODE_KEY, mode);
        SeriesManageFragment fragment = new SeriesManageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setListeners() {
        super.setListeners();
    }

    /**
     * The 223 response clears the name field and reloads the list.
     */
    private void addSeries(String text) {
        showLoading();
        ApiRequester.getInstance().addSeries(Integer.valueOf(223), requestCallback, text);
    }

    @Override
    protected ArrayAdapter createAdapter() {
        // This relies on seriesList having been built in onCreate. editMode starts false, so drag
        // handles are hidden.
        seriesAdapter = new SeriesAdapter(getActivity(), R.layout.item_series_manage, R.id.tv_name_item_series, seriesList.getItems());
        seriesAdapter.editMode = false;
        return seriesAdapter;
    }

    @Override
    public DragSortController createFloatViewManager(DragSortListView listView) {
        DragSortController manager = new DragSortController(listView);
        manager.setDragHandleId(R.id.drag_view);
        // In mode 1 rows can be neither sorted nor removed. In mode 0 both start enabled, and
        // later the edit action and enterEditMode switch between sorting and removing.
        manager.setRemoveEnabled(mode == 0);
        manager.setSortEnabled(mode == 0);
        manager.setDragInitMode(0);
        manager.setRemoveMode(1);
        return manager;
    }

    /**
     * The tag is parked in seriesList's pending slot before the delete, so SeriesManageCallback
     * can restore it on error. It is also passed as the request tag, so the success path can
     * remove it from TransTagCache. A null tag sends no request.
     */
    protected void saveTag(int position, TransTag tag) {
        if (tag != null) {
            seriesList.setPending(position, tag);
            ApiRequester.getInstance().deleteSeries(Integer.valueOf(224), this.requestCallback, tag.getId(), tag);
        }
    }

    @Override
    protected void onItemRemoved(int position, Object dataBean) {
        saveTag(position, (TransTag) dataBean);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_series_manage;
    }

    /**
     * The given text is sent as the new series name with request code 223.
     */
    @Override
    public void showTeam(String channel) {
        addSeries(channel);
    }

    @Override
    public void initView() {
        // All four codes are registered here, before this screen can send any request, including
        // the loadSeries call below.
        requestCallback.register(Integer.valueOf(224));
        requestCallback.register(Integer.valueOf(233));
        requestCallback.register(Integer.valueOf(222));
        requestCallback.register(Integer.valueOf(223));
        // A non-empty cache skips the fetch, so cached data is shown until a later reload.
        if (seriesList.getItems().isEmpty()) {
            loadSeries();
        }

    }

    @Override
    public String getFragmentName() {
        return "SeriesFragment";
    }

    @Override
    public Class getPresenterClass() {
        return SeriesManageView.class;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 101 is the code onItemClick uses to open UpdateSeriesNameActivity, so a successful
        // rename reloads the list.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 101:
                    showLoading();
                    loadSeries();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null, so the fragment has to be built with newInstance.
        mode = getArguments().getInt(MODE_KEY);
        // Seeds the list from cached tags so the screen has content before the first response.
        ArrayList<TransTag> serieslist = getSeriesList();
        seriesList = new UndoList(serieslist);
        // Without this call, onCreateOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Mode 1 shows no menu. In mode 0 the edit menu is shown before the adapter exists and
        // whenever editing is off, and invalidateOptionsMenu rebuilds the menu when editMode
        // changes.
        if ( mode == 1 ) {
        } else {
            if ( seriesAdapter == null ) {
                getActivity().getMenuInflater().inflate(R.menu.menu_series_manage , menu);
            } else if ( !seriesAdapter.editMode ) {
                getActivity().getMenuInflater().inflate(R.menu.menu_series_manage , menu);
            }
        }
    }


    @Override
    public void onDestroy() {
        ApiRequester.getInstance().removeListener(requestCallback);
        super.onDestroy();
    }

    // puts the list and toolbar back into the non-editing state
    final void enterEditMode() {
        ((SeriesManageView) getPresenter()).setPromptMode(true);
        ((SeriesManageView) getPresenter()).hideActions ();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Removing is switched back on and sorting off, the opposite of the settings applied when
        // editing starts in onOptionsItemSelected.
        seriesAdapter.editMode = false;
        // Rebuilds the menu so the edit action appears again now that editMode is false.
        getActivity().invalidateOptionsMenu();
        getFloatViewManager().setRemoveEnabled(true);
        getFloatViewManager().setSortEnabled(false);
        seriesAdapter.notifyDataSetChanged ();
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // In mode 1 the tapped TransTag is returned to the caller as the "result" extra and the
        // activity closes.
        TransTag transTag = (TransTag) seriesList.getItem(position);
        if (mode == 1) {
            Intent intent = new Intent();
            intent.putExtra("result", transTag);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            // Taps are ignored while editing. Otherwise the rename screen opens with the tag's id
            // and name, and its result comes back with code 101.
            if (!seriesAdapter.editMode) {
                Intent intent = new Intent(getActivity(), UpdateSeriesNameActivity.class);
                intent.putExtra("id", transTag.getId());
                intent.putExtra("name", transTag.getTagName());
                startActivityForResult(intent, 101);
            }
        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_edit) {
            // The snapshot records the order before any drag, so onWithdraw can restore it.
            seriesList.takeSnapshot();
            ((SeriesManageView) getPresenter()).showActions();
            ((SeriesManageView) getPresenter()).setPromptMode(false);
            seriesAdapter.editMode = true;
            getFloatViewManager().setSortEnabled(true);
            getFloatViewManager().setRemoveEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            seriesAdapter.notifyDataSetChanged();
            getActivity().invalidateOptionsMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SeriesManageView) getPresenter()).setPresenter((Presenter) this);
        ((AppCompatActivity) getActivity()).setSupportActionBar(((SeriesManageView) getPresenter()).getToolbar());
        // The title is the series-manage string in mode 0 and the select-series string in mode 1.
        // The default title is hidden because ToolbarUtils sets its own.
        ToolbarUtils.setToolbarTitle(((SeriesManageView) getPresenter()).getToolbar(), mode == 0 ? R.string.series_manage : R.string.select_series);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        getDragSortListView().setOnItemClickListener(this);
        // In mode 1 the prompt area is hidden.
        if (mode == 1) {
            ((SeriesManageView) getPresenter()).hidePrompt();
        }

    }

    /**
     * The 222 response hides the loading indicator and resets the count.
     */
    final void loadSeries() {
        showLoading();
        ApiRequester.getInstance().listSeries(Integer.valueOf(222), requestCallback);
    }


    /**
     * Returns a new ArrayList holding the cached tags, or an empty one when the cache is null, so
     * UndoList never wraps the cache's own list object.
     */
    public ArrayList getSeriesList() {
        ArrayList<TransTag> seriesList = new ArrayList();
        List<TransTag> cache = TransTagCache.getInstance().getList();
        if (cache != null) {
            seriesList.addAll(cache);
        }
        return seriesList;
    }


    @Override
    public void onWithdraw() {
        // Restores the order captured when editing started and leaves edit mode without sending
        // any request. The notifyDataSetChanged call in enterEditMode redraws the restored order.
        seriesList.restoreSnapshot();
        enterEditMode();
    }

    /**
     * Sends the current order as comma-separated ids: tags with ids 5, 2 and 9 give "5,2,9". The
     * 233 response leaves edit mode and reloads. An empty list sends nothing and leaves the screen
     * unchanged.
     */
    @Override
    public void onWithdrawHistory() {
        if ( seriesList.getItems().size() == 0 ) {
            return;
        }
        showLoading();
        StringBuilder builder = new StringBuilder();
        List<TransTag> seriesItems = seriesList.getItems();
        for (int i = 0; i < seriesItems.size(); i++) {
            TransTag tag = seriesItems.get(i);
            if (i == 0) {
                builder.append(tag.getId());
            } else {
                builder.append("," + tag.getId());
            }
        }
        ApiRequester.getInstance().orderSeries(Integer.valueOf(233), this.requestCallback, builder.toString());
    }
}
