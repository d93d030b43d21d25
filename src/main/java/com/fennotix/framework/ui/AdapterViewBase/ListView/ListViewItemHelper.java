package com.fennotix.framework.ui.AdapterViewBase.ListView;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.ColorIds;

/**
 * Base row holder for CommonAdapter. It keeps the context, the list it is shown in, the adapter
 * and the inflated row, and is a click listener for the row's own views.
 */
public abstract class ListViewItemHelper<T> implements IListViewHolder<T>, View.OnClickListener {
    protected Context mContext;
    protected AdapterView mAdapterView;
    CommonAdapter<T> mAdapter;
    View mItemView;

    public ListViewItemHelper(Context context) {
        mContext = context;
    }

    @Override
    public void setAdapterView(AdapterView adapterView) {
        mAdapterView = adapterView;
    }

    public Context getContext() {
        return mContext;
    }

    public View getItemView() {
        return mItemView;
    }

    public TextView findTextView(int id) {
        return (TextView) mItemView.findViewById(id);
    }

    public ImageView findImageView(int id) {
        return (ImageView) mItemView.findViewById(id);
    }

    /**
     * The adapter's item at position.
     */
    public T getItem(int position) {
        return mAdapter.getItem(position);
    }

    /**
     * Shows the placeholder that getLoadingImageRes gives for the view's id.
     */
    public void setDefaultImage(ImageView imageView) {
        imageView.setImageResource(getLoadingImageRes(imageView.getId()));
    }

    /**
     * Placeholder resource while an image loads; subclasses override it per view id.
     */
    protected int getLoadingImageRes(int id) {
        return ColorIds.light_gray;
    }

    /**
     * Binds the row at list position position again if it is on screen. The position counts the
     * list's header views.
     */
    public void updateItemViewByOffset(int position) {
        View child = mAdapterView.getChildAt(position - mAdapterView.getFirstVisiblePosition());
        if (child != null) {
            mAdapterView.getAdapter().getView(position, child, mAdapterView);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
