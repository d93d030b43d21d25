package com.fennotix.framework.ui.listener;

import android.view.View;

/**
 * Click callback for a single View, with no list position.
 */
public interface OnViewClickListener {

    /**
     * 点击事件
     *
     * @param v View
     */
    void onClick(View v);

}
