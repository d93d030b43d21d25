/*
 * Callback that is told the id of a view whose input has finished.
 */
package com.pelveza.WeCB.view;

public interface EditTextFinishListener {

	public void onEditTextFinished(int id);
}
