/*
 * Filters callbacks by registered tokens. onResult and onError pass an event on only when its
 * context object was registered, converting that object to an Integer key for the abstract item
 * methods. Subclasses register tokens first, then receive only the matching results and errors.
 */
package com.pelveza.WeCB.api;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public abstract class ResponseDispatcher extends TransactionCallback {
    Activity activity;

    public ResponseDispatcher() {

    }

    public ResponseDispatcher(Activity activity) {
        this.activity = activity;
    }

    /**
     * Registered tokens. Because register checks contains first, each token appears at most once
     * by equals.
     */
    List items = new ArrayList();

    public abstract void onResultItem(int code, TaskResult result, Integer key,
                                      Object extra);

    public abstract void onErrorItem(int code, Integer key, TaskResult result,
                                     Object extra);

    public void onResult(int what, Object result, Object obj, Object extra) {
        Integer key = null;
        if (obj == null) {
            return;
        }
        if (items.contains(obj)) {
            if (obj != null) {
                // The token's string form must parse as an integer. For example, "7" gives key 7,
                // while a non-numeric token throws NumberFormatException.
                key = Integer.valueOf(obj.toString());
                onResultItem(what, (TaskResult) result, key, extra);
            }
        }
    };

    ;

    public void register(Object item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public void onError(int what, Object err, Object obj, Object extra) {

        if (obj == null) {
            return;
        }
        if (items.contains(obj)) {
            // err must be a TaskResult or null, otherwise the cast throws ClassCastException.
            TaskResult result = (TaskResult) err;
            Integer key = null;
            if (obj != null) {
                key = Integer.valueOf(obj.toString());
                onErrorItem(what, key, result, extra);
            }
        }
    }

    ;

}
