/*
 * Callback that receives text the user submitted.
 */
package com.pelveza.WeCB.view;

public interface TextSubmitListener {

	void onTextSubmit(String text);
}
