/*
 * Callback that receives the whole item list and the chosen position.
 */
package com.pelveza.WeCB.widget;

import java.util.List;

public interface MessageSelectListener {
	public void onMessageSelected(List list, int position);
}
