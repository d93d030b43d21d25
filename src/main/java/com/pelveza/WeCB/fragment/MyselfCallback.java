/*
 * Handles MyselfFragment's two request tags. Tag 10 confirms a power type switch: it shows a
 * toast, hides progress and starts MainFragmentActivity in a new task with the reLogin action. Tag
 * 249 replaces the cached character list with the returned one. Any error hides progress and shows
 * the result's tag as a toast.
 */
package com.pelveza.WeCB.fragment;

import android.app.Activity;
import android.content.Intent;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;

import java.util.List;

class MyselfCallback extends ResponseDispatcher {
    final MyselfFragment fragment;

    MyselfCallback(MyselfFragment fragment, Activity activity) {
        super(activity);
        this.fragment = fragment;
    }

    @Override
    public void onResultItem(int code, TaskResult result, Integer tag, Object extra) {
        switch (tag) {
            // switch power type
            case 10:
                fragment.showToast(R.string.switch_character_success);
                fragment.dismissProgress();
                Intent intent = new Intent(fragment.getActivity(), MainFragmentActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("action.reLogin");
                fragment.startActivity(intent);
                break;
            // power type list
            case 249:
                // The list is refilled in place rather than replaced, so adapters built over
                // fragment.characters see the new entries.
                List characters = (List) result.getData();
                // A null reply leaves the previous entries in place.
                if (characters != null) {
                    fragment.characters.clear();
                    fragment.characters.addAll(characters);
                }
                break;
        }
    }

    @Override
    public void onErrorItem(int code, Integer tag, TaskResult result, Object extra) {
        fragment.dismissProgress();
        fragment.showToast(result.getTag());
    }
}
