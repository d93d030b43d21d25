/*
 * Routes the results of two requests from the add-account screen: 150 reports on adding an account
 * and 151 returns an account name. Each success path hides progress, opens a follow-up screen in
 * FragmentContainerActivity with the name under the "account" argument, and finishes the current
 * activity. An error for either request hides progress and shows the result's tag.
 */
package com.pelveza.WeCB.fragment;

import android.os.Bundle;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchConfig;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.subactivity.member.AddAccountFragment;
import com.pelveza.WeCB.util.TextChecks;

class AccountCallback extends ResponseDispatcher {

    /**
     * Screen whose progress, messages and activity this dispatcher drives; its presenter is cast
     * to reach the account name field.
     */
    final com.pelveza.WeCB.fragment.AddAccountFragment fragment;

    AccountCallback(com.pelveza.WeCB.fragment.AddAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int id, TaskResult result, Integer requestId, Object extra) {
        // Request ids other than 150 and 151 fall through the switch and are ignored.
        switch (requestId){
            case 150:
                fragment.hideProgress();
                // The tag is shown whether or not the add succeeded; only code 1 moves on to the
                // success screen.
                fragment.showMessage(result.getTag());
                if (result.getCode() == 1) {
                    Bundle bundle = new Bundle();
                    // The name comes from the form's edit field, trimmed, not from the result
                    // payload.
                    bundle.putString("account", ((AddAccountFragment) fragment.getPresenter()).getAccountNameEdit().getText().toString().trim());
                    FragmentLaunchConfig config = new FragmentLaunchBuilder(AddAccountSuccessFragment.class).setArgs(bundle).build();
                    FragmentContainerActivity.startFragment(fragment, config);
                    fragment.getActivity().finish();
                }
                break;
            case 151:
                fragment.hideProgress();
                // A null payload becomes the empty string, so nothing opens; any other object is
                // turned into text with String.valueOf.
                String user = result.getData() == null ? "" : String.valueOf(result.getData());
                if(!TextChecks.isEmpty(user)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("account", user);
                    FragmentLaunchConfig config = new FragmentLaunchBuilder(AccountInfoFragment.class).setArgs(bundle).build();
                    FragmentContainerActivity.startFragment(fragment, config);
                    fragment.getActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int id, Integer requestId, TaskResult result, Object extra) {
        fragment.hideProgress();
        fragment.showMessage(result.getTag());
    }
}
