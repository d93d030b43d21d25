package com.pelveza.WeCB.ui;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;

/**
 * Inherits all behaviour from RecyclerBaseView unchanged.
 */
public class SeriesEmptyView extends RecyclerBaseView{
}
