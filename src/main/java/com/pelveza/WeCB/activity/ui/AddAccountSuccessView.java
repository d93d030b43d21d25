package com.pelveza.WeCB.activity.ui;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;

/**
 * View of the page shown after the shop admin account was created; AddAccountSuccessFragment
 * finds the account text and the share button in its root view.
 */
public class AddAccountSuccessView extends DialogBaseView {
}
