package com.pelveza.WeCB.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

/**
 * Adds nothing to RecyclerBaseView; all behavior is inherited.
 */
public class SimpleListView extends RecyclerBaseView {
}
