package com.fennotix.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * Dialog whose content is a RecyclerView laid out by the given LayoutManager.
 */
public class RecyclerDialog extends BaseCompatDialog {

    protected RecyclerView recyclerView;

    public RecyclerDialog(Context context, RecyclerView.LayoutManager layoutManager) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(layoutManager);
        setView(recyclerView);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }
}
