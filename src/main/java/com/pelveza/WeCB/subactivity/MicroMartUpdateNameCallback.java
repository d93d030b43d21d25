/*
 * Reacts to the reply to a micro-mart rename. On action 64 it refreshes the view and copies the
 * text in the presenter's name field into the cached user info. It then posts -1 on the default
 * EventBus, shows the server's message and closes the screen. Item errors only show the message,
 * and general errors refresh the view before the base handling.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.subactivity.member.UpdateMartNameFragment;

class MicroMartUpdateNameCallback extends ResponseDispatcher {
    final MicroMartUpdateNameActivity activity28;
    
    MicroMartUpdateNameCallback(MicroMartUpdateNameActivity microMartUpdateNameActivity) {
        super();
        activity28 = microMartUpdateNameActivity;
    }
    
    @Override
    public void onResultItem(int what, TaskResult result, Integer action,
            Object object) {
        switch (action) {
            case 64:
                activity28.refreshView();
                // The new name is read back from the edit field, not from the response, so the
                // field must still hold the submitted text when the reply arrives; the presenter
                // must be an UpdateMartNameFragment or the cast fails.
                activity28.getUserInfo().setKmshopname(((UpdateMartNameFragment) activity28.getPresenter()).getNameEdit()
                        .getText().toString());
                // Posted before finish, so subscribers to Integer events get -1 while this screen
                // is still open.
                de.greenrobot.event.EventBus.getDefault().post(-1);
                activity28.showMessage(result.getTag());
                activity28.finish();
                break;
        }
    }
    
    @Override
    public void onErrorItem(int what, Integer action, TaskResult result,
            Object object) {
        activity28.showMessage(result.getTag());
    }
    
    @Override
    public void onError(int what, Object data, Object tag, Object action) {
        activity28.refreshView();
        super.onError(what, data, tag, action);
    }
}
