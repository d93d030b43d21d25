/*
 * Routes two responses for ManagerAccountActivity, whose presenter must be an AddAccountFragment.
 * Key 151 hides loading and, when the data is a non-empty account string, shows and binds the info
 * layout. Otherwise it shows the add layout, and in both cases it sets the matching title. Key 150
 * hides loading and shows the tag; on code 1 it opens AddAccountSuccessFragment in a
 * FragmentContainerActivity with the entered account name. onErrorItem shows the tag, and onError
 * hides loading before calling the base handler.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Bundle;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchConfig;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.fragment.AddAccountSuccessFragment;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.subactivity.member.AddAccountFragment;
import com.pelveza.WeCB.util.TextChecks;

class ManagerAccountCallback extends ResponseDispatcher {
    final ManagerAccountActivity accountActivity;
    
    ManagerAccountCallback(ManagerAccountActivity managerAccountActivity) {
        accountActivity = managerAccountActivity;
    }

    @Override
    public void onResultItem(int serial, TaskResult result,
            Integer key, Object extra) {
        // Each branch casts getPresenter() to AddAccountFragment, which throws ClassCastException
        // if another presenter is active.
        switch (key) {
        case 151: {
            accountActivity.hideLoading();
            // Null data is turned into "" explicitly, because String.valueOf on a null Object
            // gives "null", which would pass the emptiness check as an account.
            String account = result.getData() == null ? "" : String.valueOf(result.getData());
            if (!TextChecks.isEmpty(account)) {// 帐号信息
                ((AddAccountFragment)accountActivity.getPresenter()).showInfoLayout();
                ((AddAccountFragment)accountActivity.getPresenter()).bindAccountInfo(account);
                accountActivity.setTitle(R.string.manager_account_info);
            } else {// 绑定帐号
                ((AddAccountFragment)accountActivity.getPresenter()).showAddLayout();
                accountActivity.setTitle(R.string.add_manager_account_reverse);
            }
        }
            break;
        case 150: {
            accountActivity.hideLoading();
            accountActivity.showMessage(result.getTag());
            if (result.getCode() == 1) {// 成功
                Bundle bundle = new Bundle();
                // The account name is read from the fragment's edit field when the reply arrives,
                // trimmed, and passed under the key "account".
                bundle.putString("account", ((AddAccountFragment)accountActivity.getPresenter()
                        ).getAccountNameEdit().getText().toString().trim());
                FragmentLaunchConfig launchConfig = new FragmentLaunchBuilder(AddAccountSuccessFragment.class)
                    .setArgs(bundle).build();
                FragmentContainerActivity.startFragment(accountActivity, launchConfig);
            }
        }
            break;
        }
    }

    @Override
    public void onErrorItem(int serial, Integer key, TaskResult result,
            Object extra) {
        accountActivity.showMessage(result.getTag());
    }
    
    @Override
    public void onError(int serial, Object code, Object message, Object extra) {
        // Loading is hidden first, so the spinner closes whatever the base handler then does.
        accountActivity.hideLoading();
        super.onError(serial, code, message, extra);
    }
}
