/*
 * Callback through which SelectableRecyclerAdapter hands a holder the selected position before
 * binding it.
 */
package com.fennotix.framework.ui.recycler;

public interface SelectionListener {

    void onSelectionChanged(int selectedPosition);
}
