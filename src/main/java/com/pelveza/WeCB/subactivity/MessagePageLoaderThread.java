/*
 * Loads the next page of messages off the UI thread. It advances the activity's page counter and
 * asks the local message database for 20 items of the current type and user power type, then posts
 * them to the activity. When the database returns nothing for that page, it asks the server for
 * the same page through ApiRequester, and the reply reaches the activity's callback.
 */
package com.pelveza.WeCB.subactivity;

import android.os.Message;
import android.util.Log;

import com.pelveza.WeCB.api.ApiRequester;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class MessagePageLoaderThread extends Thread {
    final MessageActivity activity;
    
    MessagePageLoaderThread(MessageActivity messageActivity) {
        super();
        activity = messageActivity;
    }
    
    public void run() {
        Log.e("messagePage", activity.currentPage + "");
        // The counter moves before the query, so with currentPage 1 this reads page 2; it stays
        // advanced even when that page is empty locally and has to come from the server.
        activity.currentPage++;
        List chatInfoList = activity.mMsgDBManager.QueryAllItemsByPage(
                activity.currentPage, 20, activity.currentMsgType,
                activity.getAppUser().powerType.toString());
        if(chatInfoList.size() != 0 && chatInfoList != null) {
            // Message 1 goes to handler on both branches, ahead of the result or the server
            // request.
            activity.handler.sendEmptyMessage(1);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = chatInfoList;
            // The page itself goes to hander, a separate field, as what 1 with the list in obj.
            activity.hander.sendMessage(msg);
        } else {
            activity.handler.sendEmptyMessage(1);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msgType", activity.currentMsgType);
                jsonObject.put("pageSize", 20);
                jsonObject.put("page", activity.currentPage);
                // nothing stored locally for this page, ask the server
                ApiRequester.getInstance().pageMsgInfo(
                        Integer.valueOf(6),
                        activity.callback, jsonObject);
            } catch(JSONException e) {
                e.printStackTrace();
            }
        }
        super.run();
    }
}
