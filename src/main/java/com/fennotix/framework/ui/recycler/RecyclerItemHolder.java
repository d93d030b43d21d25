/*
 * Base RecyclerView holder that the adapter drives in two steps: bindPosition when initHolder sets
 * it up, then bindItem on each bind. Each step stores its value before calling its abstract hook.
 * Both entry points are package-private, so RecyclerAdapter calls them, while subclasses implement
 * onBindItem and onBindPosition. It also offers view lookups, string lookup and a placeholder
 * image within itemView.
 */
package com.fennotix.framework.ui.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.ColorIds;

abstract public class RecyclerItemHolder extends RecyclerView.ViewHolder {

    /**
     * Set by the adapter's initHolder; it is null when the adapter was built without a
     * RecyclerView.
     */
    public RecyclerView recyclerView;
    private Object item;
    private int position;

    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }
    public View getItemView() {
        return itemView;
    }
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void onBindItem(int position, Object item, int itemViewType);

    protected void setItem(int position, Object item, int itemViewType) {
        // Only the item is stored; the position and view type go to onBindItem but are not kept
        // here.
        this.item = item;
    }
    protected void setPosition(int position) {
        this.position = position;
    }

    void bindItem(int position, Object item, int itemViewType) {
        setItem(position, item, itemViewType);
        onBindItem(position, item, itemViewType);
    }
    void bindPosition(int position) {
        setPosition(position);
        onBindPosition(position);
    }
    public String getString(int resId) {
        return getContext().getString(resId);
    }

    public View findView(int resId) {
        return itemView.findViewById(resId);
    }

    public TextView findTextView(int resId) {
        return (TextView)getItemView().findViewById(resId);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setImage(ImageView imageView) {
        imageView.setImageResource(getPlaceholderColor(imageView.getId()));
    }

    public ImageView findImageView(int resId) {
        return (ImageView)getItemView().findViewById(resId);
    }

    public int getPlaceholderColor(int defaultColor) {
        return ColorIds.light_gray;
    }

    public abstract void onBindPosition(int position);
}
