/*
 * Extends the view callback with finish, preview, and position-based image and directory click
 * events.
 */
package com.fennotix.ui.image_selector.ui;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface MultiImageSelectorCallBack extends AbstractVu.CallBack {

    void finishTask(boolean delete);
    void preView();
    void onDisplayImageClick(int position);
    void onDirectorySelected(int position);
}
