/*
 * Declares a single callback that receives a View to attach.
 */
package com.fennotix.framework.ui.attach;

import android.view.View;

public interface ViewAttacher {

	void attachView(View view);
}
