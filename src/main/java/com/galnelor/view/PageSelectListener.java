/*
 * Callback interface that receives the position of a selected page.
 */
package com.galnelor.view;

public interface PageSelectListener {

    void onPageSelected(int position);

}
