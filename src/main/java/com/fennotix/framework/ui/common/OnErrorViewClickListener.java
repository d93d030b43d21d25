package com.fennotix.framework.ui.common;

import android.view.View;

/**
 * Told when the error view of a list screen is tapped, usually to load again.
 */
public interface OnErrorViewClickListener {

    void onErrorViewClick(View view);
}
