/*
 * Base for the holders that RecyclerViewAdapter creates. The adapter sets mRecyclerView and calls
 * bindView once before any bindData. The view and context helpers go through itemView, so they
 * work as soon as the constructor returns.
 */
package com.fennotix.framework.ui.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.ColorIds;

/**
 * ViewHolder for RecyclerViewAdapter. bindView finds the row's views once after creation,
 * bindData fills them for each position.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by RecyclerViewAdapter.onCreateViewHolder before bindView runs; null in a holder created
     * any other way.
     */
    protected RecyclerView mRecyclerView;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bindView(int viewType);

    public abstract void bindData(int position, T item, int viewType);

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public TextView findTextView(int id) {
        return (TextView) itemView.findViewById(id);
    }

    public ImageView findImageView(int id) {
        return (ImageView) itemView.findViewById(id);
    }

    /**
     * Shows a light grey placeholder until the real image is set.
     */
    public void setDefaultImage(ImageView imageView) {
        imageView.setImageResource(ColorIds.light_gray);
    }

    public void hideSoftKeyBoard() {
        // Uses the window token of this row's view.
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(itemView.getWindowToken(), 0);
    }

    /**
     * Empty by default; subclasses that register the holder as a click listener override it.
     */
    @Override
    public void onClick(View v) {
    }
}
