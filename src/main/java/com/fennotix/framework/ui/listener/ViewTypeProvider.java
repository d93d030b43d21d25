/*
 * Implemented by items that report their own integer view type.
 */
package com.fennotix.framework.ui.listener;

public interface ViewTypeProvider {

    /**
     * 返回当前条目视图类型
     *
     * @return 条目视图类型
     */
    int getViewType();

}
