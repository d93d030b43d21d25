/*
 * Drives the app's push receiver, its location service and the older tabbed MainActivity shell
 * under Robolectric, doing for each the part that Android or the Getui SDK would do. The push
 * helpers form one chain: getui broadcasts an SDK command to WeCBPushReceiver, pushed reads the
 * newest posted notification, open fires its content intent and returns the started screen's
 * intent, and opened builds that screen. The location tests seed the system LocationManager's last
 * fix and the DeviceGeocoder's held addresses through deviceAt, then read the "refresLocation"
 * broadcasts and the app's stored location. The shell tests all begin in shellFromNewsPush, which
 * starts each tab's activity by hand through tab.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.showing;
import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.widget.TabHost;

import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.PushConsts;
import com.pelveza.WeCB.Manager.LocationManager;
import com.pelveza.WeCB.Manager.WeCBPushReceiver;
import com.pelveza.WeCB.activity.ConsultationActivity;
import com.pelveza.WeCB.activity.HomePresentActivity;
import com.pelveza.WeCB.activity.LoginActivity;
import com.pelveza.WeCB.activity.MainActivity;
import com.pelveza.WeCB.activity.ManagerActivity;
import com.pelveza.WeCB.activity.MicroMartActivity;
import com.pelveza.WeCB.activity.MyselfActivity;
import com.pelveza.WeCB.activity.ReportActivity;
import com.pelveza.WeCB.bean.PushMessage;
import com.pelveza.WeCB.module.ClickBeautyService;
import com.pelveza.WeCB.subactivity.DistributionShareActivity;
import com.pelveza.WeCB.subactivity.DistributionShopPromotionActivity;
import com.pelveza.WeCB.subactivity.MemberDetailActivity;
import com.pelveza.WeCB.subactivity.MicroMartSettingActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Push messages and device registration, background location and the older shell, on the backend
 * stand-in. Where the Getui SDK or Android is the host, the test does its part only: the SDK's
 * broadcast, the device's position and address, the TabHost starting a tab's activity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = StockAttendanceJobsTest.DeviceGeocoder.class)
public class PushLocationShellJobsTest {
    /**
     * Mobile number of the shop user, used both to save the login and to look that user up in the
     * server's records.
     */
    static final String SHOP = "13912340001";

    /**
     * Server state is read through server.get(): its call counts per path, its stored users and
     * its named lists.
     */
    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /** The Getui SDK's broadcast to the app's receiver: the command code and its extra. */
    static void getui(int command, String key, Object value) {
        Application app = RuntimeEnvironment.getApplication();
        // The explicit component delivers the broadcast straight to WeCBPushReceiver, so no intent
        // filter is needed.
        Intent intent = new Intent().setComponent(new ComponentName(app, WeCBPushReceiver.class));
        intent.putExtra(PushConsts.CMD_ACTION, command);
        // A String value goes in as a String extra; any other value is cast to byte[], so anything
        // that is neither a String nor a byte[] throws ClassCastException here.
        if (value instanceof String) intent.putExtra(key, (String) value);
        else intent.putExtra(key, (byte[]) value);
        app.sendBroadcast(intent);
        // Idling the main looper lets the receiver's work, and anything it posts, finish before
        // the caller asserts.
        AppRun.idle();
    }

    /** A pass-through message as the Getui SDK hands it on (the payload's bytes); returns the notification posted. */
    static Notification pushed(String payload) {
        // The payload goes in as UTF-8 bytes, so getui takes its byte[] branch.
        getui(PushConsts.GET_MSG_DATA, "payload", payload.getBytes(StandardCharsets.UTF_8));
        List<Notification> all = shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // The newest of all notifications posted so far is taken to be this message's; if nothing
        // was ever posted, get(-1) throws IndexOutOfBoundsException.
        return all.get(all.size() - 1);
    }

    static String title(Notification n) {
        // String.valueOf turns a missing title into "null", so an assertion fails with a readable
        // value instead of a NullPointerException.
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    /** Taps the notification; returns the screen's intent that it started. */
    static Intent open(Notification notification) throws Exception {
        // Sending the PendingIntent makes Robolectric record the activity start on the
        // application; idling lets that start complete.
        notification.contentIntent.send();
        AppRun.idle();
        // Returns null when the notification started nothing, and callers then fail on
        // getComponent().
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    <T extends Activity> T opened(Notification notification, Class<T> type) throws Exception {
        Intent intent = open(notification);
        // Fails early with a clear message when the notification opens a different screen than
        // expected.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The screen is built with the notification's own intent, so any extras the receiver put
        // there reach it; setup() takes it through create, start and resume.
        return run.track(Robolectric.buildActivity(type, intent)).setup().get();
    }

    @Test
    public void clientIdRegistersTheDeviceForTheLoggedInUser() throws Exception {
        LoginJobsTest.saveLogin(SHOP, "shop1234");
        LoginJobsTest.showsName(run.launch(), "王丽娟");
        // The empty client id is sent first, so the single registration counted after settling
        // shows that it sent no request.
        getui(PushConsts.GET_CLIENTID, "clientid", "");
        getui(PushConsts.GET_CLIENTID, "clientid", "cid-7a3f90");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileuser/registerDevice.do") > 0;
            }
        });
        // Waiting only until the first call lands is not enough; settling lets any late second
        // registration arrive before the count is checked.
        AppRun.settle();
        // an empty client id registers nothing
        assertEquals(1, server.get().calls("/client/mobileuser/registerDevice.do"));
        JSONObject device = server.get().list("devices").getJSONObject(0);
        assertEquals("cid-7a3f90", device.getString("token"));
        // The device is tied to the logged-in shop user's server id, not to the mobile number.
        assertEquals(server.get().user(SHOP).getString("id"), device.getString("userId"));
        assertEquals("4", device.getString("pushType"));
        assertEquals("1", device.getString("deviceType"));
    }

    @Test
    public void alertAndConsultationPushesOpenTheirScreens() throws Exception {
        LoginJobsTest.saveLogin(SHOP, "shop1234");
        LoginJobsTest.showsName(run.launch(), "王丽娟");
        // The content field is itself a JSON string nested inside the payload. Its recordName ends
        // up inside the notification text, and its userId selects the member whose detail screen
        // opens.
        Notification alert = pushed("{\"pushType\":1,\"content\":\"{\\\"id\\\":1,\\\"userId\\\":2004,\\\"recordName\\\":\\\"电话回访\\\"}\"}");
        assertEquals("回访提醒", title(alert));
        assertEquals("您有一条关于电话回访的回访提醒", String.valueOf(alert.extras.getCharSequence(Notification.EXTRA_TEXT)));
        MemberDetailActivity member = opened(alert, MemberDetailActivity.class);
        // Waits for the name the server holds for user 2004.
        waitFor(showing(member, "刘婷"));

        // A type-3 push carries no content; its title comes from a string resource.
        Notification consultation = pushed("{\"pushType\":3}");
        assertEquals(member.getString(R.string.consultation_notification), title(consultation));
        waitFor(showing(opened(consultation, ConsultationActivity.class), "产后修复疗程咨询"));

        // an alert without its content opens the main screen
        Notification bare = pushed("{\"pushType\":1,\"message\":\"明天有3位会员生日\"}");
        assertEquals("您有新的提醒", title(bare));
        // Opening returns an intent without building it, because only the target class is checked.
        assertEquals(MainActivity.class.getName(), open(bare).getComponent().getClassName());
    }

    @Test
    public void eachAlertNotificationOpensItsOwnMember() throws Exception {
        LoginJobsTest.saveLogin(SHOP, "shop1234");
        LoginJobsTest.showsName(run.launch(), "王丽娟");
        alert(11, "{\"id\":1,\"userId\":2004,\"recordName\":\"电话回访\"}");
        // Both notifications are built before either is opened, so opening the second checks that
        // its intent still names user 2001 and was not overwritten by the first.
        Notification second = alert(12, "{\"id\":2,\"userId\":2001,\"recordName\":\"短信回访\"}");
        waitFor(showing(opened(second, MemberDetailActivity.class), "陈静"));
    }

    /** An alert push's notification as the app builds it for the receiver (not posted). */
    static Notification alert(int pushId, String content) {
        // Only the push id, the type and the content are set. The notification is built and
        // returned without going through the receiver or being posted.
        PushMessage push = new PushMessage();
        push.setPushId(pushId);
        push.setPushType(1);
        push.setContent(content);
        return push.buildNotification(RuntimeEnvironment.getApplication());
    }

    /** The device's position: its location service's last fix, and the address its Geocoder holds for it. */
    static void deviceAt(double latitude, double longitude, String city, String district, String street, String number) {
        Application app = RuntimeEnvironment.getApplication();
        // A network-provider fix with a fixed accuracy, stamped with the current time.
        Location fix = new Location(android.location.LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(25f);
        fix.setTime(System.currentTimeMillis());
        // Becomes the last known network location that the app's location code can read from the
        // system service.
        shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality(city);
        address.setSubLocality(district);
        address.setThoroughfare(street);
        address.setSubThoroughfare(number);
        // Replaces whatever the geocoder shadow held before, so each call leaves exactly this one
        // address.
        StockAttendanceJobsTest.DeviceGeocoder.held = Collections.singletonList(address);
    }

    /** The "refresLocation" broadcasts sent so far. */
    static List<Intent> locationBroadcasts() {
        List<Intent> sent = new ArrayList<Intent>();
        // Every broadcast the application has sent since the test began is scanned, so the
        // returned list only grows within a test.
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("refresLocation".equals(i.getAction())) sent.add(i);
        }
        return sent;
    }

    @Test
    public void locationServiceStoresAndBroadcastsTheDevicesPositionUntilStopped() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the service runs, so it can reach the
        // device's position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Clears any address a previous test left in the shared geocoder shadow.
        StockAttendanceJobsTest.DeviceGeocoder.held = Collections.emptyList();
        // the application starts the service for a fix; Android runs it
        Intent locate = shadowOf(app).getNextStartedService();
        assertEquals(ClickBeautyService.ACTION_LOCATION, locate.getAction());
        // create() and then the first start, with flags 0 and startId 1.
        ClickBeautyService service = Robolectric.buildService(ClickBeautyService.class, locate).create().startCommand(0, 1).get();
        // the device holds no position: a failure is broadcast and nothing stored
        assertEquals(1, locationBroadcasts().size());
        // The default passed is true, so the assertion passes only if the service explicitly put
        // false into EXTRA_RESULT.
        assertFalse(locationBroadcasts().get(0).getBooleanExtra(ClickBeautyService.EXTRA_RESULT, true));
        // A null latitude shows that the failed attempt wrote nothing into the app's stored
        // location.
        assertNull(LocationManager.getLocation(app).getLatitude());

        deviceAt(31.2243, 121.4463, "上海市", "静安区", "南京西路", "1266号");
        // A second start on the same service instance, with startId 2, now finds the fix and the
        // address.
        service.onStartCommand(locate, 0, 2);
        AppRun.idle();
        assertEquals(2, locationBroadcasts().size());
        assertTrue(locationBroadcasts().get(1).getBooleanExtra(ClickBeautyService.EXTRA_RESULT, false));
        com.pelveza.WeCB.bean.Location stored = LocationManager.getLocation(app);
        assertEquals("31.2243", stored.getLatitude());
        assertEquals("上海市", stored.getCity());
        // The street and the house number are joined with no separator inside the stored address;
        // the message shows the full address if the check fails.
        assertTrue(stored.getAddress(), stored.getAddress().contains("南京西路1266号"));

        // a stop that comes before the next fix keeps it from being taken
        deviceAt(39.9087, 116.3975, "北京市", "东城区", "东长安街", "1号");
        // The stop command arrives right after the start, before the looper runs, so the pending
        // fix is never handled.
        service.onStartCommand(locate, 0, 3);
        service.onStartCommand(new Intent(app, ClickBeautyService.class).setAction(ClickBeautyService.ACTION_STOP), 0, 4);
        AppRun.settle();
        // Still two broadcasts, and the stored city is still the first one, so neither the
        // broadcast nor the store happened for the stopped fix.
        assertEquals(2, locationBroadcasts().size());
        assertEquals("上海市", LocationManager.getLocation(app).getCity());
    }

    @Test
    public void aFixWhoseAddressIsNotFoundIsBroadcastOnceAsFound() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceAt(31.2243, 121.4463, "上海市", "静安区", "南京西路", "1266号");
        // the device's geocoder finds no address for the fix
        StockAttendanceJobsTest.DeviceGeocoder.held = Collections.emptyList();
        Intent locate = shadowOf(app).getNextStartedService();
        Robolectric.buildService(ClickBeautyService.class, locate).create().startCommand(0, 1);
        AppRun.settle();
        assertEquals(1, locationBroadcasts().size());
        // The fix counts as found even without an address: the result is true and the latitude is
        // stored.
        assertTrue(locationBroadcasts().get(0).getBooleanExtra(ClickBeautyService.EXTRA_RESULT, false));
        assertEquals("31.2243", LocationManager.getLocation(app).getLatitude());
    }

    /** The older shell, started by this intent, with the real ClickBeautyService bound (as AppRun binds it). */
    ActivityController<MainActivity> olderShell(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, ClickBeautyService.class);
        // A real service instance is created, and its binder is what Robolectric returns to
        // bindService for this intent.
        ClickBeautyService svc = Robolectric.buildService(ClickBeautyService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, ClickBeautyService.class), svc.onBind(service));
        // Only create() is run; the caller drives start and resume itself, so tabs can be started
        // in between.
        return run.track(Robolectric.buildActivity(MainActivity.class, intent)).create();
    }

    /**
     * Taps the tab's button and starts the activity of the tab it shows, as the TabHost's
     * LocalActivityManager does with the tab's intent (Robolectric's TabHost only keeps it).
     */
    <T extends Activity> T tab(MainActivity main, int button, Class<T> type) {
        // Clicking the tab button makes the shell switch its TabHost to that tab.
        main.findViewById(button).performClick();
        TabHost.TabSpec spec = ((ShadowTabHost) Shadow.extract(main.getTabHost())).getCurrentTabSpec();
        // Robolectric's TabHost only keeps the tab's content intent, so the activity is built from
        // it here.
        Intent intent = ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return run.track(Robolectric.buildActivity(type, intent)).setup().get();
    }

    /** A news push opens the older shell, which logs in with the saved login; its home tab then loads. */
    ActivityController<MainActivity> shellFromNewsPush() throws Exception {
        LoginJobsTest.saveLogin(SHOP, "shop1234");
        // A type-0 push opens the shell; its message text is not what the assertion checks.
        Notification news = pushed("{\"pushType\":0,\"message\":\"双十二护理套餐五折\"}");
        assertEquals("您有新的资讯", title(news));
        // The intent the notification opened starts the shell, which then logs in with the login
        // saved above.
        ActivityController<MainActivity> shell = olderShell(open(news));
        // the home tab is started with the shell, before its login has answered
        HomePresentActivity home = tab(shell.get(), R.id.rb_home, HomePresentActivity.class);
        shell.start().postCreate(null).resume().visible();
        // The home tab's content shows up only after the login and its load have both answered.
        waitFor(showing(home, "美容小贴士第18期"));
        return shell;
    }

    @Test
    public void olderShellFromANewsPushShowsItsFiveTabsAfterLogin() throws Exception {
        MartJobsTest.installWeChat();
        MainActivity main = shellFromNewsPush().get();
        ReportActivity report = tab(main, R.id.rb_report, ReportActivity.class);
        waitFor(showing(report, "营业报表"));
        // The report tab lists the shop role's reports, and the management entry belongs only to
        // the manage tab.
        assertFalse(shows(report.getWindow().getDecorView(), "会员管理"));
        waitFor(showing(tab(main, R.id.rb_istore, MicroMartActivity.class), "玻尿酸补水面膜"));
        waitFor(showing(tab(main, R.id.rb_manage, ManagerActivity.class), "会员管理"));
        waitFor(showing(tab(main, R.id.rb_myself, MyselfActivity.class), "王丽娟"));
    }

    /** A promotion shared from over the older shell's micro-shop tab goes to WeChat once; the tab's own 分享 sends its link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void olderShellsMicroShopSendsOnlyTheSharesItsOwnItemOpened() throws Exception {
        PurchaseJobsTest.installWeChat();
        MicroMartActivity mart = tab(shellFromNewsPush().get(), R.id.rb_istore, MicroMartActivity.class);
        // The micro-shop tab itself fetches the whole-shop promotion once when it opens.
        waitFor(MartJobsTest.called(server, "/client/distribution/wholeShopPromotion.do", 1));
        AppRun.tap(mart.findViewById(R.id.micro_setting));
        MicroMartSettingActivity settings = run.follow(mart, MicroMartSettingActivity.class);
        AppRun.tap(settings.findViewById(R.id.mart_layout_allPromote));
        DistributionShopPromotionActivity promotion = run.follow(settings, DistributionShopPromotionActivity.class);
        // Opening the promotion screen makes the second fetch of the same path.
        waitFor(MartJobsTest.called(server, "/client/distribution/wholeShopPromotion.do", 2));
        assertEquals("丽人坊微店", MartJobsTest.share(run, promotion, R.id.btn_sendtofriend).message.title);

        promotion.finish();
        settings.finish();
        // Once the promotion and settings screens are finished, the tab's menu item at index 1
        // opens the share chooser.
        shadowOf(mart).clickMenuItem(1);
        DistributionShareActivity chooser = run.follow(mart, DistributionShareActivity.class);
        AppRun.tap(chooser.findViewById(R.id.btn_sendtoCircle));
        // After the promotion's own share, this request must be the one that carries the tab's
        // link.
        SendMessageToWX.Req own = MartJobsTest.sentOnce();
        assertEquals("http://www.shop.example/distribution/shopIndex?pid=KM1001", ((WXWebpageObject) own.message.mediaObject).webpageUrl);
        // The circle button sends to the WeChat timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, own.scene);
    }

    @Test
    public void roleSwitchReturnsTheOlderShellToLoginAndDoubleBackExits() throws Exception {
        ActivityController<MainActivity> shell = shellFromNewsPush();
        MainActivity main = shell.get();
        final MyselfActivity me = tab(main, R.id.rb_myself, MyselfActivity.class);
        // The role list has to be loaded before the switcher is tapped, otherwise its dialog would
        // have no items.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileuser/getPowerTypeList.do") > 0;
            }
        });
        AppRun.settle();
        me.findViewById(R.id.rl_identitySwitcher).performClick();
        ShadowAlertDialog roles = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The item is found by its label, so the order in which the server lists roles does not
        // matter.
        roles.clickOnItem(Arrays.asList(roles.getItems()).indexOf("会员"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        final Intent[] loginOut = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Drains every activity started so far and keeps the last one aimed at
                // MainActivity; other starts are skipped.
                for (Intent next; (next = shadowOf(me).getNextStartedActivity()) != null; ) {
                    if (new ComponentName(me, MainActivity.class).equals(next.getComponent())) loginOut[0] = next;
                }
                return loginOut[0] != null;
            }
        });
        // The switch is stored on the server as powerType 1 before the shell is asked to log out.
        assertEquals(1, server.get().user(SHOP).getIntValue("powerType"));
        assertEquals(MainActivity.LOGIN_OUT, loginOut[0].getAction());
        // The logout intent is delivered to the running shell as a new intent, which then opens
        // the login screen.
        shell.newIntent(loginOut[0]);
        final LoginActivity login = run.follow(main, LoginActivity.class);
        type(login, R.id.et_bindmobile_login, SHOP);
        type(login, R.id.et_pwd_login, "shop1234");
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor(LoginJobsTest.finished(login));
        // Hands the login screen's result back to the shell, which refreshes the Me tab into the
        // new role.
        run.returnResult(main, login);
        waitFor(showing(me, "会员"));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        // The first back press only shows the prompt toast and leaves the shell running.
        assertEquals(main.getString(R.string.back_down_prompt), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
