/*
 * Callback that is told which share target the user picked.
 */
package com.pelveza.WeCB.view;

public interface ShareTargetListener {

	public void onShareTarget(ShareTarget target);
}
