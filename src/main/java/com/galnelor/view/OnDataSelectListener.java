/*
 * Callback interface that hands a selected DayInfo to its implementer.
 */
package com.galnelor.view;

import com.galnelor.bean.DayInfo;

public interface OnDataSelectListener {

    void onDataSelected(DayInfo result);

}
