package com.fennotix.framework.ui.listener;

/**
 * 刷新回调接口
 */
public interface Refreshable {
    /**
     * 刷新
     */
    void refresh();
}
