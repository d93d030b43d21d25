package com.fennotix.ui.dialog;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerDialog with buttons under the list.
 */
public class RecyclerListDialog extends RecyclerDialog {

    public RecyclerListDialog(Context context, RecyclerView.LayoutManager layoutManager) {
        super(context, layoutManager);
    }

    /**
     * A null listener gives a button that only closes the dialog.
     */
    public void addButton(int whichButton, CharSequence text, OnClickListener listener) {
        setButton(whichButton, text, listener);
    }
}
