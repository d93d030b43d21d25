package com.fennotix.framework.ui.recyclerview.interfaces;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * onLastItemVisible() is called when the last item of a list has scrolled into view. It is the
 * pull-to-refresh library's listener, so one implementation serves both kinds of list.
 */
public interface OnLastItemVisibleListener extends PullToRefreshBase.OnLastItemVisibleListener {
}
