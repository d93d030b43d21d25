/*
 * Closes the confirm dialog shown for a home alert and opens CommonProductFragment in a container
 * activity, reaching the activity through HomeResponseCallback's owner fragment.
 */
package com.pelveza.WeCB.fragment;

import android.content.DialogInterface;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;

class OpenManagerClickListener implements DialogInterface.OnClickListener {

    final HomeResponseCallback owner;

    OpenManagerClickListener(HomeResponseCallback owner) {
        this.owner = owner;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        FragmentContainerActivity.launchFragment(owner.owner.getActivity(), CommonProductFragment
                .class);
    }
}
