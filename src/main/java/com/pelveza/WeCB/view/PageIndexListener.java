/*
 * Callback that receives the index of a newly selected page.
 */
package com.pelveza.WeCB.view;

public interface PageIndexListener {

	public void onPageSelected(int index);
}
