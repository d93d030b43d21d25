/*
 * Drives the app's chat for employees and members under Robolectric against a local test server,
 * from login through the IM service to the chat screens. loggedIn saves the credentials and
 * launches the app. deliverToService then hands the queued service intents to one IMService, which
 * is built the first time such an intent arrives. It has to be called after every step that may
 * start the service, or the service never sees that work. A pushed message enters through the push
 * receiver and shows up as notification 2000, whose intent opens the conversation list and then
 * the chat. Sends are checked by polling the chat logs the server stored, and the service is
 * destroyed after each test.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushConsts;
import com.pelveza.WeCB.Manager.WeCBPushReceiver;
import com.pelveza.WeCB.activity.ConversationActivity;
import com.pelveza.WeCB.activity.IMActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.db.DatabaseHelper;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.module.IMService;
import com.pelveza.WeCB.support.im.SyncTimeStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.Callable;

/** Chat for employees: keep-online, a pushed message's notification, the chat screens, sending. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
    /**
     * Login phone of the employee account, whose chat logs on the server carry user id 10002 in
     * the assertions below.
     */
    static final String STAFF = "13912340002";
    /**
     * Login phone of the member account, user id 10003 in the stored chat logs.
     */
    static final String MEMBER = "13912340003";

    /**
     * The test server whose stored records and call counts the assertions read, and the runner
     * that launches, tracks and follows activities.
     */
    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /**
     * Built by deliverToService for the first IMService intent and reused for every later one in
     * the test; it stays null if no intent ever reached the service.
     */
    ServiceController<IMService> service;
    /**
     * Pre-incremented before each delivery, so the first start id is 1 and no id repeats within a
     * test.
     */
    int startId;

    /** Each test is a new process for the app: its database helper singleton starts anew. */
    @Before
    public void newProcess() {
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
    }

    @After
    public void stopService() {
        // Tests that never started the service leave the controller null, so there is nothing to
        // destroy.
        if (service != null) {
            service.destroy();
        }
    }

    /** Android's part: hands each intent the app started for IMService to the (one) running service. */
    void deliverToService() {
        Application app = RuntimeEnvironment.getApplication();
        // getNextStartedService takes each intent off the queue, so the loop ends once the queue
        // is empty and no intent is delivered twice.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            // Intents started for other services are taken off the queue and dropped.
            if (IMService.class.getName().equals(intent.getComponent().getClassName())) {
                if (service == null) {
                    service = Robolectric.buildService(IMService.class).create();
                }
                service.get().onStartCommand(intent, 0, ++startId);
            }
        }
    }

    /**
     * Waits until the main screen shows the user's name before delivering, so the service intents
     * started by the login are already queued.
     */
    MainFragmentActivity loggedIn(String phone, String pwd, String name) throws Exception {
        LoginJobsTest.saveLogin(phone, pwd);
        MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, name);
        deliverToService();
        return main;
    }

    /**
     * Polls until a notification with this id is posted, then returns it; the tests use 2000 for
     * an incoming chat message and 1000 for a failed send.
     */
    static Notification notification(final int id) throws Exception {
        final NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(manager).getNotification(id) != null;
            }
        });
        return shadowOf(manager).getNotification(id);
    }

    /** The stand-in's chat messages from one user to another with this content. */
    Callable<Boolean> stored(final String from, final String to, final String content) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Scans every stored chat log on each poll, so a send still in flight is caught on
                // a later try of waitFor.
                for (Object o : server.get().list("chatLogs")) {
                    JSONObject log = (JSONObject) o;
                    if (log.getString("senderId").equals(from) && log.getString("receiverId").equals(to)
                            && log.getString("content").equals(content)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /**
     * True once any view in the chat window shows the text; used with waitFor because messages
     * appear asynchronously.
     */
    static Callable<Boolean> showing(final IMActivity chat, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shows(chat.getWindow().getDecorView(), text);
            }
        };
    }

    /**
     * Logs in, receives the push of the stand-in's chat message {@code id} (Getui's broadcast), waits
     * for its notification and taps it: the conversation list opens the chat with the sender.
     */
    IMActivity chatFromNotification(String phone, String pwd, String name, long id, String title, String sender)
            throws Exception {
        loggedIn(phone, pwd, name);
        Application app = RuntimeEnvironment.getApplication();
        // Builds the broadcast the push SDK would deliver: the GET_MSG_DATA command with a JSON
        // payload as UTF-8 bytes, e.g. id 1 gives {"pushId":1,"msgType":1}.
        Intent push = new Intent().setComponent(new ComponentName(app, WeCBPushReceiver.class))
                .putExtra(PushConsts.CMD_ACTION, PushConsts.GET_MSG_DATA)
                .putExtra("payload", ("{\"pushId\":" + id + ",\"msgType\":1}").getBytes(StandardCharsets.UTF_8));
        // The receiver is called directly; its work reaches the service as started intents, which
        // are delivered on the next line.
        new WeCBPushReceiver().onReceive(app, push);
        deliverToService();
        Notification shown = notification(2000);
        assertEquals(title, String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)).startsWith(sender + ":"));
        // The notification's PendingIntent holds the intent a tap would launch, and the
        // conversation list is built from it.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        ConversationActivity list = run.track(Robolectric.buildActivity(ConversationActivity.class, open)).setup().get();
        assertTrue(shows(list.getWindow().getDecorView(), sender));
        // The list opens the chat on its own; follow returns the chat activity it started.
        return run.follow(list, IMActivity.class);
    }

    /**
     * Types into the input, taps send, and delivers the resulting service intent so the message
     * actually goes to the server.
     */
    void send(IMActivity chat, String text) {
        type(chat, R.id.mEditText_emoji, text);
        chat.findViewById(R.id.btn_send_type_bar).performClick();
        deliverToService();
    }

    @Test
    public void memberMessageNotifiesAndTheEmployeeRepliesWithTextAndEmoji() throws Exception {
        IMActivity chat = chatFromNotification(STAFF, "staff1234", "陈晓燕", 1, "您有一条新消息", "李雅婷");
        waitFor(showing(chat, "陈老师，明天下午三点还能约面部护理吗？"));

        send(chat, "好的，三点见");
        waitFor(stored("10002", "10003", "好的，三点见"));
        waitFor(showing(chat, "好的，三点见"));

        // Opens the emoji panel; idle lets the grid lay out so its first child exists for the
        // click.
        chat.findViewById(R.id.btn_emoji_type_bar).performClick();
        AppRun.idle();
        GridView faces = (GridView) chat.findViewById(R.id.grid_emoji);
        // Clicking the first face only inserts its code text into the input; the send tap below
        // sends it.
        faces.performItemClick(faces.getChildAt(0), 0, 0);
        EditText input = (EditText) chat.findViewById(R.id.mEditText_emoji);
        assertEquals("[微笑]", input.getText().toString());
        chat.findViewById(R.id.btn_send_type_bar).performClick();
        deliverToService();
        waitFor(stored("10002", "10003", "[微笑]"));
        // A successful send clears the input.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void employeeStaysOnlineAndTheAlarmRecordsTheSync() throws Exception {
        loggedIn(STAFF, "staff1234", "陈晓燕");
        final String check = "/client/mobileuser/checkLogin.do";
        // Login itself makes no keep-alive check; one is expected only after five minutes of clock
        // time.
        assertEquals(0, server.get().calls(check));
        AppRun.idle();
        // Moving the shadow clock on by five minutes makes the scheduled keep-alive work due, and
        // waitFor polls until it has called the server once.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(5));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls(check) == 1;
            }
        });
        assertEquals(STAFF, server.get().sessionPhone(check));

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The intent of the next scheduled alarm is handed to the service by hand, as Android
        // would do when the alarm went off.
        Intent alarm = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // No sync time is stored before the alarm intent runs, and a positive one is stored after
        // it.
        assertEquals(0, SyncTimeStore.getSyncTime(RuntimeEnvironment.getApplication()));
        service.get().onStartCommand(alarm, 0, ++startId);
        assertTrue(SyncTimeStore.getSyncTime(RuntimeEnvironment.getApplication()) > 0);
    }

    @Test
    public void messageThatFailsToSendIsShownSoAndResentOnTap() throws Exception {
        final IMActivity chat = chatFromNotification(MEMBER, "member1234", "李雅婷", 2, "您的咨询有新回复", "陈晓燕");
        // Keeps the server address the app reads, so it can be restored for the resend.
        String live = System.getProperty("wecb.server");
        // Binding and closing an ephemeral port yields a local port where nothing listens, so the
        // send's connection is refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        // the network is down: nothing answers
        System.setProperty("wecb.server", "http://127.0.0.1:" + closed.getLocalPort());
        send(chat, "我可能晚到十分钟");
        // Notification 1000 carries the failed-message title.
        Notification failed = notification(1000);
        assertEquals(chat.getString(R.string.notify_message_failed),
                String.valueOf(failed.extras.getCharSequence(Notification.EXTRA_TITLE)));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return chat.findViewById(R.id.btn_failed_item_chat).isShown();
            }
        });

        // The address is restored before the failed marker is tapped, so the resend reaches the
        // server.
        System.setProperty("wecb.server", live);
        chat.findViewById(R.id.btn_failed_item_chat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        deliverToService();
        waitFor(stored("10003", "10002", "我可能晚到十分钟"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !chat.findViewById(R.id.btn_failed_item_chat).isShown();
            }
        });
        // Exactly one save call reached the server, because the first attempt never connected.
        assertEquals(1, server.get().calls("/client/chatlog/saveChatLog.do"));
    }

    /** A chat log edited after it was sent is shown and sorted by the time it was sent. */
    @Test
    public void chatLogKeepsTheTimeItWasSent() throws Exception {
        // createTime 1000 and updateTime 2000 differ, so the assertion shows which of them
        // fromJson uses for the create date.
        org.json.JSONObject log = new org.json.JSONObject("{\"senderId\":10002,\"senderName\":\"陈晓燕\","
                + "\"receiverId\":10003,\"id\":7,\"createTime\":1000,\"updateTime\":2000,\"content\":\"好的\","
                + "\"receiverName\":\"李雅婷\",\"profile\":\"\",\"pictureUrl\":\"\",\"msgType\":1,\"synced\":1,\"readStatus\":0}");
        assertEquals(1000L, MessageEntity.fromJson(log, true).getCreateDate().getTime());
    }
}
