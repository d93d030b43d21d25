/*
 * Base row holder for AdapterView lists. It keeps the Context, the inflated row View and the
 * owning AdapterView, the last two stored by the adapter through the ListItemLayout setters. It
 * also offers lookups and a placeholder image inside that row. Lookups go through getItemView, so
 * setItemView must be called before findTextView, findImageView or any subclass binding.
 */
package com.fennotix.framework.ui.listitem;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnelor.ColorIds;

abstract public class ListItemHolder implements ListItemLayout {

	protected Context context;
	public AdapterView adapterView;

	public ListItemHolder(Context context) {
		super();
		this.context = context;
	}
	public View getItemView() {
		return itemView;
	}

	protected View itemView;

	public TextView findTextView(int resId) {
		// The cast throws ClassCastException if the id belongs to a view that is not a TextView.
		return (TextView)getItemView().findViewById(resId);
	}

	@Override
	public void setItemView(View itemView) {
		this.itemView = itemView;
	}

	public ImageView findImageView(int resId) {
		return (ImageView)getItemView().findViewById(resId);
	}

	public void setImage(ImageView imageView) {
		imageView.setImageResource(getPlaceholderColor(imageView.getId()));
	}

	/**
	 * The argument is ignored here and ColorIds.light_gray is always returned; subclasses override
	 * to vary it per view.
	 */
	protected int getPlaceholderColor(int defaultColor) {
		return ColorIds.light_gray;
	}
	public Context getContext() {
		return context;
	}

	public AdapterView getAdapterView() {
		return adapterView;
	}

	@Override
	public void setAdapterView(AdapterView adapterView) {
		this.adapterView = adapterView;
	}
}
