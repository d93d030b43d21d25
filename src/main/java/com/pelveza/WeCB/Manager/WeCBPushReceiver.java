/*
 * Handles broadcasts from the com.igexin push SDK and acts on two commands. For pass-through
 * message data it first sends a feedback receipt, then parses the payload JSON into a PushMessage:
 * chat messages (msgType above 0) are handed to IMService by push id, and all others are shown as
 * a system notification. For a newly issued client ID it records the bound state and, when the ID
 * is not empty, registers the device with the server on a background thread. The result of that
 * registration comes back to the callback field, which only logs it.
 */
package com.pelveza.WeCB.Manager;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.igexin.sdk.PushConsts;
import com.igexin.sdk.PushManager;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.PushMessage;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.PtlCallBack;
import com.pelveza.WeCB.module.IMService;
import com.pelveza.WeCB.util.BindPrefs;
import com.pelveza.WeCB.util.StringUtil;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个推的消息接收器
 */
public class WeCBPushReceiver extends BroadcastReceiver {
    /**
     * Request code for the device registration; the callback compares userContext with it to
     * recognise that request.
     */
    static final int REGISTER_DEVICE = -99;
    public static final String TAG = WeCBPushReceiver.class.getSimpleName();
    /**
     * Static, so every receiver instance in the process draws from one counter: the first
     * notification gets id 1, the next 2, and a new push never replaces an earlier one.
     */
    private static final AtomicInteger nextId = new AtomicInteger();


    static final int CONSULTATION_NOTIFY_ID = 200;
    public static final String USER_ID = "user_id";

    public static final String APP_ID = "appid";
    public static final String CHANNEL_ID = "channel_id";

    public static final String MESSAGE_TYPE = "1";
    public static final String NOTIFICATION_TYPE = "1";

    public static final int REQUEST = 1;


    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();


        // Dispatches on the SDK command stored under CMD_ACTION; commands other than the two below
        // are ignored.
        switch (bundle.getInt(PushConsts.CMD_ACTION)) {
            case PushConsts.GET_MSG_DATA:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");
                // The task and message ids identify this push for the feedback receipt sent just
                // below.
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执调用接口
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

                if (payload != null) {
                    // The bytes are decoded with the platform default charset before the JSON is
                    // parsed.
                    String data = new String(payload);
                    PushMessage message = JsonUtils.executeObject(data, PushMessage.class);
                    // A positive msgType marks a chat message; the break leaves the switch so no
                    // notification is built for it.
                    if (message.getMsgType() > 0) {
                        // 聊天消息（msgType 为其消息类型）：IMService 按 pushId 取回该聊天记录，存入并通知
                        IMService.queryById(context, (long) message.getPushId());
                        break;
                    }
                    Notification notification = message.buildNotification(context);
                    NotificationManagerCompat managerCompat = NotificationManagerCompat.from(context);
                    // incrementAndGet gives each notification a new id, so several pushes appear
                    // side by side instead of overwriting each other.
                    managerCompat.notify(nextId.incrementAndGet(), notification);
                }
                break;

            case PushConsts.GET_CLIENTID:
                // 获取ClientID(CID)
                String cid = bundle.getString("clientid");

                // The bound flag is saved before the client ID is checked, so it is set even when
                // the ID turns out to be empty.
                BindPrefs.saveBindStatus(context, true);

                // Registration runs only for a non-empty client ID, and on its own thread because
                // onReceive runs on the main thread.
                if (!StringUtil.stringIsNull(cid)) {
                    new registerDeviceThread(cid).start();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 推送消息类型获取器
     *
     * @param pushType
     * @return 返回一个字符串描述类型
     */
    String pushTypeHandler(String pushType) {
        // Turns a numeric type string into a prompt: "0", "1" and "2" give the news, message and
        // appointment prompts, a null or empty input gives "", another number such as "5" gives
        // null, and text that is not a number makes parseInt throw NumberFormatException.
        String pushTypeString;
        if (StringUtil.stringIsNull(pushType)) {
            pushTypeString = "";
        } else {

            int type = Integer.parseInt(pushType);
            switch (type) {
                case 0:
                    pushTypeString = "您有新的资讯提醒";
                    break;
                case 1:
                    pushTypeString = "您有新的消息提醒";
                    break;
                case 2:
                    pushTypeString = "您有新的预约提醒";
                    break;
                default:
                    pushTypeString = null;
                    break;
            }
        }
        return pushTypeString;
    }

    /**
     * 注册设备，绑定clientID，用于消息推送
     */
    private class registerDeviceThread extends Thread {
        /**
         * Despite its name, this holds the push client ID passed in from onReceive and is sent as
         * the device token.
         */
        String user_id;

        private registerDeviceThread(String user_id) {
            this.user_id = user_id;
        }

        @Override
        public void run() {
            JSONObject json = new JSONObject();
            try {
                // Describes this device: the fixed numbers for pushType, deviceType and status,
                // the model name from Build.MODEL, and the client ID as the token.
                json.put("pushType", 4);
                json.put("name", Build.MODEL);
                json.put("token", user_id);
                json.put("deviceType", 1);
                json.put("status", 1);
                // The result is delivered to the callback field, which recognises it by the
                // REGISTER_DEVICE code.
                HttpDataEngine.getInstance().registerDevice(REGISTER_DEVICE, callback, json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            super.run();
        }
    }

    /** The callback of the other HTTP stack's copy of the registration, DeviceRegisterThread. */
    PushCallback pushCallback = new PushCallback(this);

    PtlCallBack callback = new PtlCallBack() {
        @Override
        public void onSuccess(int transID, Object message, Object userContext, Object item) {
            // equals on the boxed code matches only an Integer -99, so a userContext of another
            // type is not treated as this registration.
            if (userContext.equals(REGISTER_DEVICE)) {
                Log.e("WeCB_PUSH", "推送服务设备注册成功");
            }
        }

        @Override
        public void onError(int transID, Object error, Object userContext, Object item) {
            // Errors are only logged; nothing retries the registration.
            if (userContext.equals(REGISTER_DEVICE)) {
                Log.e("WeCB_PUSH", error.toString());
            }
        }
    };

}
