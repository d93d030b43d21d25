/*
 * Presenter contract for withdraw, withdraw history and team-display actions.
 */
package com.pelveza.WeCB.contract;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface WithdrawCallback extends Presenter {

    void onWithdrawHistory();

    void onWithdraw();

    void showTeam(String s);
}
