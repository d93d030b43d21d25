/*
 * Callback pair that signals when a load begins and when it ends.
 */
package com.pelveza.WeCB.view;

public interface LoadListener {
	
	public void onLoadStart();
	public void onLoadFinish();
}
