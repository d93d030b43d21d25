// Stand-in for the customised StickyListHeaders library's adapter interface
// (com.emilsjolander.components.stickylistheaders), which no registry serves.
package com.emilsjolander.components.stickylistheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    /** The header for the row at position; rows with the same header id share one header. */
    View getHeaderView(int position, View convertView, ViewGroup parent);

    long getHeaderId(int position);
}
