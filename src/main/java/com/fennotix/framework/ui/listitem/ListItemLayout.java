/*
 * Declares what a list row needs from its adapter: its layout resource, the inflated view and the
 * owning AdapterView.
 */
package com.fennotix.framework.ui.listitem;

import android.view.View;
import android.widget.AdapterView;

public interface ListItemLayout {

	public void setAdapterView(AdapterView adapterView);
	
	int getLayoutResId();
	
	public void setItemView(View itemView);
}
