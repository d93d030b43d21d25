/*
 * Declares the footer operations: hide it, show one of three state views, and set the end-of-list
 * text.
 */
package com.fennotix.framework.ui.bottomlayout;

public interface BottomView {
    void hideBottomView();

    void showOverBottomView();

    void showLoadedBottomView();

    void showLoadingBottomView();

    void setLoadOverText(CharSequence text);
}
