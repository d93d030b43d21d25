/*
 * Lets CheckedListVu report list switches (0 or 1), status filter codes, and check-in and
 * check-out taps.
 */
package com.pelveza.WeCB.activity.callback;

import com.fennotix.framework.mvp.impl.vu.AbstractVu;

public interface CheckedListCallBack extends AbstractVu.CallBack {
    void switchList(int listIndex);

    void selectedStatus(int status);

    void checkIn();

    void checkOut();
}
