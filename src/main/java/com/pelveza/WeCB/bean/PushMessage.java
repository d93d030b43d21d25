/*
 * Turns a received push message into a system notification whose tap opens a screen chosen by
 * pushType. News messages open MainActivity with the push type as an extra. Alert messages with
 * JSON content open the member detail screen carrying the parsed alert, and consultation messages
 * open ConsultationActivity. The setters fill pushType, message, content and pushId, which must
 * happen before buildNotification is called.
 */
package com.pelveza.WeCB.bean;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.ConsultationActivity;
import com.pelveza.WeCB.activity.MainActivity;
import com.pelveza.WeCB.subactivity.MemberDetailActivity;

public class PushMessage {

    public static final String EXTRA_TYPE = "pushType";
    public static final String ACTION_PUSH_MESSAGE = "action.pushMessage";
    public static final String ACTION_CONSULTATION_MESSAGE = "action.consultation";

    static final int MSG_NEWS = 0;
    static final int MSG_ALERT = 1;
    @SuppressWarnings("unused")
    static final int MSG_RESERVE = 2;
    static final int MSG_CONSULTATION = 3;

    String message;
    int pushId;
    String content;
    /**
     * Starts at -1, which matches no case in buildNotification, so an unset type gives a
     * notification with null title and text and an Intent that names no component.
     */
    int pushType = -1;
    int msgType;




    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPushId() {
        return pushId;
    }

    public void setPushId(int pushId) {
        this.pushId = pushId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public Notification buildNotification(Context context) {
        Intent intent = new Intent();
        String title = null;
        String contentText = null;
        switch (pushType) {
            case MSG_NEWS:
                intent = new Intent(context, MainActivity.class);
                intent.setAction(ACTION_PUSH_MESSAGE);
                intent.putExtra(EXTRA_TYPE, getPushType());
                title = "您有新的资讯";
                contentText = getMessage();
                break;
            case MSG_ALERT:
                // With content, the JSON is parsed into an AlertMsgBean that travels as the
                // "alertMsg" extra and supplies the record name shown in the text; without
                // content, the alert opens MainActivity like a news message, under a generic
                // title.
                if(content != null){
                    AlertMsgBean msg = JsonUtils.executeObject(content, AlertMsgBean.class);
                    intent = new Intent(context, MemberDetailActivity.class);
                    intent.setAction("MemberDetailActivity");
                    intent.putExtra("alertMsg", msg);
                    intent.putExtra("isFromNotification", true);
                    title = AlertMsgBean.AlertConfigEnum.hftx.getDesc();
                    contentText = "您有一条关于"+msg.getRecordName()+"的回访提醒";

                }else{
                    title = "您有新的提醒";
                    contentText = getMessage();
                    intent = new Intent(context, MainActivity.class);
                    intent.setAction(ACTION_PUSH_MESSAGE);
                    intent.putExtra(EXTRA_TYPE, getPushType());
                }
                break;
            case MSG_CONSULTATION:
                intent = new Intent(context, ConsultationActivity.class);
                intent.setAction(ACTION_CONSULTATION_MESSAGE);
                intent.putExtra("isFromNotification", true);
                // Consultation notifications set only a title, taken from the string resources;
                // the content text stays null.
                title = context.getResources().getString(R.string.consultation_notification);

                break;
            default:
                break;

        }
        // pushId is the request code and FLAG_UPDATE_CURRENT is set. Messages with different ids
        // keep separate PendingIntents, while a repeated id reuses the existing one and replaces
        // its extras with this Intent's.
        PendingIntent pending = PendingIntent.getActivity(context, pushId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.login_logo_icon)
                .setContentTitle(title)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(pending);
        return builder.build();
    }

}
