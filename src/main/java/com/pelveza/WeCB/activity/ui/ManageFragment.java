/*
 * List screen view with two fixed item rows and a recycler that the base view supplies.
 * onViewReady wires both rows to the fragment and gives the recycler a vertical linear layout. A
 * tap on either row goes to the presenter as a PaymentView.
 */
package com.pelveza.WeCB.activity.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.fennotix.framework.ui.attach.ViewAttacher;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.PaymentView;
import com.pelveza.WeCB.view.SimpleItemView;

public class ManageFragment extends RecyclerBaseView {
    SimpleItemView contactManage;
    SimpleItemView messageManage;

    @Override
    protected void onViewReady() {
        super.onViewReady();
        contactManage = (SimpleItemView) findView(R.id.item_contact_manage);
        contactManage.setOnClickListener(this);
        messageManage = (SimpleItemView) findView(R.id.item_message_manage);
        messageManage.setOnClickListener(this);
        // The recycler comes from the base view; only its layout manager, vertical by default, is
        // set here.
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both rows cast the presenter to PaymentView, so the presenter must implement it before
        // the first tap.
        switch (v.getId()) {
            case R.id.item_contact_manage:
                ((PaymentView) getPresenter()).submitPayment();
                break;
            case R.id.item_message_manage:
                ((PaymentView) getPresenter()).onPaymentDone();
                break;
            default:
                break;
        }
    }

    /**
     * A tap on the empty view goes to this attacher.
     */
    public void setAttacher(ViewAttacher attacher) {
        setErrorClickListener(attacher);
    }

    /**
     * GONE frees the row's space; showContactManage brings it back.
     */
    public void hideContactManage() {
        contactManage.setVisibility(View.GONE);
    }

    public void showContactManage() {
        contactManage.setVisibility(View.VISIBLE);
    }
}
