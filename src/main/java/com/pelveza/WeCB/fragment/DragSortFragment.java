/*
 * Abstract base for a list whose rows can be dragged to new positions or removed. Once the view
 * exists it wires the subclass's controller and the move and remove listeners onto the
 * DragSortListView, then creates the adapter those listeners edit.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import com.mobeta.android.dslv.DragSortController;
import com.mobeta.android.dslv.DragSortListView;
import com.pelveza.WeCB.base.UserAwarePresenter;

public abstract class DragSortFragment extends UserAwarePresenter {

    private DragSortListView.DropListener dropListener = new ItemMoveListener(this);
    private DragSortListView.RemoveListener removeListener = new ItemRemoveListener(this);
    private DragSortListView listView;
    private DragSortController floatViewManager;

    @Override
    public void init() {

    }


    protected abstract ArrayAdapter createAdapter();

    public abstract DragSortController createFloatViewManager(DragSortListView listView);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called after the row at position is already gone from the adapter, with the removed object.
     */
    protected abstract void onItemRemoved(int position, Object o);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The layout's list view must be a DragSortListView or this cast fails.
        listView = (DragSortListView) getListView();
        floatViewManager = createFloatViewManager(listView);


        listView.setFloatViewManager(floatViewManager);
        listView.setOnTouchListener(floatViewManager);
        listView.setDragEnabled(true);
        listView.setDropListener(dropListener);
        listView.setRemoveListener(removeListener);

        // arrayAdapter stays null until here. Both listeners read it, so no drop or remove may happen
        // before this runs.
        initAdapter();

    }


    /**
     * Package-private so ItemMoveListener and ItemRemoveListener read it directly; they read it on
     * each event, so calling initAdapter again points them at the new adapter.
     */
    ArrayAdapter arrayAdapter;

    public void initAdapter() {
        arrayAdapter = createAdapter();
        setListAdapter(arrayAdapter);
    }

    public DragSortListView getDragSortListView() {
        return listView;
    }

    public DragSortController getFloatViewManager() {
        return floatViewManager;
    }
}
