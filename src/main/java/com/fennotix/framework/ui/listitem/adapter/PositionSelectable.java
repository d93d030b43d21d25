/*
 * Lets a row binder receive the adapter's selected position before it is bound.
 */
package com.fennotix.framework.ui.listitem.adapter;

public interface PositionSelectable {

	public void setSelectedPosition(int position);

}
