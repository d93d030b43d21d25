/*
 * Robolectric tests of the start, login, password recovery and change, logout, update check and
 * session handling, each starting from MainFragmentActivity through AppRun and answered by the
 * TestServer rule. There are two ways in: saveLogin followed by a launch logs in behind the
 * Loading screen, while a plain launch opens LoginActivity, whose result must be handed back to
 * the launcher with run.returnResult. The static helpers toast, finished, saveLogin and showsName
 * are also used by the other test classes. Password tests first check that the server saw no query
 * string for the secret-bearing calls, then prove through logsIn that only the new password is
 * accepted.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.fennotix.ui.dialog.UpdateDialog;
import com.pelveza.WeCB.Manager.LoginManager;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.activity.Loading;
import com.pelveza.WeCB.activity.LoginActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.bean.LoginCache;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.subactivity.ForgetPwdActivity;
import com.pelveza.WeCB.subactivity.ManagerAccountActivity;
import com.pelveza.WeCB.subactivity.ResetPwdActivity;
import com.pelveza.WeCB.subactivity.SettingActivity;
import com.pelveza.WeCB.subactivity.UpdatePwdActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.concurrent.Callable;

/** The start, login, password and logout jobs, each from the launcher, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Login phone of the shop manager (password shop1234), also used by the other test classes.
     */
    static final String SHOP = "13912340001";

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /**
     * String.valueOf turns a missing toast into "null" instead of throwing; only the latest toast
     * is compared.
     */
    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        };
    }

    static Callable<Boolean> finished(final Activity screen) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return screen.isFinishing();
            }
        };
    }

    /** A login the app saved earlier, as after a successful login. */
    static void saveLogin(String mobile, String pwd) {
        // The third LoginCache argument is left null; a launch after this logs in with the cache
        // instead of showing the login screen.
        LoginManager.saveLoginCache(RuntimeEnvironment.getApplication(), new LoginCache(mobile, pwd, null));
    }

    /** First start: the launcher opens the login screen, which logs in as typed and hands back RESULT_OK. */
    LoginActivity loginScreen(MainFragmentActivity main) {
        return run.follow(main, LoginActivity.class);
    }

    /**
     * Each call launches a new launcher, logs in through the form and reports whether the login
     * screen finished with RESULT_OK.
     */
    boolean logsIn(String mobile, String pwd) throws Exception {
        MainFragmentActivity main = run.launch();
        final LoginActivity login = loginScreen(main);
        type(login, R.id.et_bindmobile_login, mobile);
        type(login, R.id.et_pwd_login, pwd);
        // The toast seen before the click is kept, so the wait can end on a new toast even when
        // the login is refused.
        final CharSequence before = ShadowToast.getTextOfLatestToast();
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing() || ShadowToast.getTextOfLatestToast() != before;
            }
        });
        // A refused login leaves the screen open, so this returns false then.
        return login.isFinishing() && shadowOf(login).getResultCode() == Activity.RESULT_OK;
    }

    /** Waits until the "me" tab shows the user's name. */
    static void showsName(final MainFragmentActivity main, final String name) throws Exception {
        // The name appears on the "me" tab, so that tab is selected before polling.
        main.findViewById(R.id.rb_myself).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(main.getWindow().getDecorView(), name);
            }
        });
    }

    /** Starts the launcher with a saved login and waits until the tabs show the user's name. */
    MainFragmentActivity autoLoggedIn(String mobile, String pwd, String name) throws Exception {
        saveLogin(mobile, pwd);
        MainFragmentActivity main = run.launch();
        showsName(main, name);
        return main;
    }

    @Test
    public void firstStartShowsLoginOverLoading() throws Exception {
        MainFragmentActivity main = run.launch();
        LoginActivity login = loginScreen(main);
        // The login screen starts Loading over itself; once Loading finishes, the login screen
        // stays open.
        Loading loading = run.follow(login, Loading.class);
        waitFor(finished(loading));
        assertFalse(login.isFinishing());
        // leaving the login screen without logging in closes the app
        login.onBackPressed();
        // Handing back the result of the backed-out login screen makes the launcher finish.
        run.returnResult(main, login);
        assertTrue(main.isFinishing());
    }

    @Test
    public void loginRefusesShortInputShowsServerMessageAndOpensTabs() throws Exception {
        MainFragmentActivity main = run.launch();
        final LoginActivity login = loginScreen(main);
        // A seven-digit phone is refused locally; the toast is already there after the click, so
        // no wait is needed.
        type(login, R.id.et_bindmobile_login, "1391234");
        type(login, R.id.et_pwd_login, "shop1234");
        login.findViewById(R.id.btn_login_login).performClick();
        assertEquals(login.getString(R.string.phone_length_error), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_bindmobile_login, SHOP);
        // A five-character password is refused locally in the same way.
        type(login, R.id.et_pwd_login, "shop1");
        login.findViewById(R.id.btn_login_login).performClick();
        assertEquals(login.getString(R.string.pwd_length_error), ShadowToast.getTextOfLatestToast());
        // This password passes the local checks, so it reaches the server, whose refusal arrives
        // as a toast after a wait.
        type(login, R.id.et_pwd_login, "shop12345");
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor(toast("密码错误"));
        assertFalse(login.isFinishing());

        type(login, R.id.et_pwd_login, "shop1234");
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor(finished(login));
        // A successful login stores the typed phone in the login cache.
        assertEquals(SHOP, LoginManager.getLoginCache(login).getMobile());
        run.returnResult(main, login);
        showsName(main, "王丽娟");
        assertFalse(main.isFinishing());
    }

    @Test
    public void visitorLooksAround() throws Exception {
        LoginActivity login = loginScreen(run.launch());
        // The look-around link finishes the login screen with a visitor user and no account.
        login.findViewById(R.id.txt_lookaround_login).performClick();
        waitFor(finished(login));
        assertEquals("游客", WeCBApplication.from(login).getLoginUser().getRealName());
    }

    @Test
    public void savedLoginLogsInBehindLoadingAndKeepsTheSession() throws Exception {
        MainFragmentActivity main = autoLoggedIn(SHOP, "shop1234", "王丽娟");
        // An automatic login runs behind the Loading screen, which the launcher starts.
        run.follow(main, Loading.class);
        assertTrue(WeCBApplication.from(main).getLoginUser().isShopManager());
        // later calls send back the session cookie that the login's reply set
        final String shortcuts = "/client/mobileprivilege/getShortcut.do";
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls(shortcuts) > 0;
            }
        });
        // The shortcut request is tied to the shop login through the session cookie.
        assertEquals(SHOP, server.get().sessionPhone(shortcuts));
    }

    @Test
    public void eachTabShowsItsFragment() throws Exception {
        MainFragmentActivity main = autoLoggedIn(SHOP, "shop1234", "王丽娟");
        int[] buttons = {R.id.rb_home, R.id.rb_report, R.id.rb_istore, R.id.rb_manage, R.id.rb_myself};
        String[] tags = {"HomeUiFragment", "ReportUiFragment", "MicroMartFragment", "ManagerUiFragment", "MyselfUiFragment"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            AppRun.settle();
            for (int j = 0; j < tags.length; j++) {
                // For tab i only the fragment at index i may be visible; the tag is the failure
                // message.
                assertEquals(tags[j], i == j, main.getSupportFragmentManager().findFragmentByTag(tags[j]).isVisible());
            }
        }
    }

    @Test
    public void savedLoginRefusedByTheServerShowsItsMessageAndTheLoginScreen() throws Exception {
        // A saved login with a wrong password shows the server's refusal toast and then the login
        // screen, with no user set.
        saveLogin(SHOP, "shop0000");
        MainFragmentActivity main = run.launch();
        waitFor(toast("密码错误"));
        run.follow(main, LoginActivity.class);
        assertNull(WeCBApplication.from(main).getLoginUser());
    }

    @Test
    public void forgottenPasswordIsReplacedBySmsCode() throws Exception {
        String phone = "13912340002";
        LoginActivity login = loginScreen(run.launch());
        login.findViewById(R.id.txt_forgetPwd_login).performClick();
        final ForgetPwdActivity forget = run.follow(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone_forgetpwd, phone);
        forget.findViewById(R.id.btn_checkcode_forgetpwd).performClick();
        waitFor(toast(forget.getString(R.string.checkcoed_sended)));
        String code = server.get().smsCode(phone);
        // The typed code is chosen to differ from the real one: 111111 when the real code is
        // 000000, else 000000.
        type(forget, R.id.et_checkcode_forgetpwd, code.equals("000000") ? "111111" : "000000");
        forget.findViewById(R.id.btn_next_forgetpwd).performClick();
        waitFor(toast("验证码错误"));
        type(forget, R.id.et_checkcode_forgetpwd, code);
        forget.findViewById(R.id.btn_next_forgetpwd).performClick();
        waitFor(finished(forget));

        ResetPwdActivity reset = run.follow(forget, ResetPwdActivity.class);
        type(reset, R.id.et_pwd1_resetpwd, "newpass1");
        type(reset, R.id.et_pwd2_resetpwd, "newpass2");
        reset.findViewById(R.id.btn_sure_resetpwd).performClick();
        assertEquals(reset.getString(R.string.pwd_inconfirmity), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_pwd2_resetpwd, "newpass1");
        reset.findViewById(R.id.btn_sure_resetpwd).performClick();
        waitFor(finished(reset));
        // the SMS code and the new password travel in the request body, not in the URL
        assertNull(server.get().query("/client/mobileuser/getPsdRecovery.do"));
        assertNull(server.get().query("/client/mobileuser/setPsd.do"));

        // The old password is refused and the new one accepted, each through a fresh launch.
        assertFalse(logsIn(phone, "staff1234"));
        assertTrue(logsIn(phone, "newpass1"));
    }

    @Test
    public void changedPasswordNeedsTheOldOne() throws Exception {
        String phone = "13912340003";
        MainFragmentActivity main = autoLoggedIn(phone, "member1234", "李雅婷");
        main.findViewById(R.id.item_update_pwd).performClick();
        UpdatePwdActivity update = run.follow(main, UpdatePwdActivity.class);
        type(update, R.id.et_pwd1_updattepwd, "member0000");
        type(update, R.id.et_pwd2_updatepwd, "member5678");
        type(update, R.id.et_pwd3_updatepwd, "member5678");
        // Menu item Menu.FIRST submits the form; the first try carries a wrong old password.
        update.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        waitFor(toast("密码错误"));
        type(update, R.id.et_pwd1_updattepwd, "member1234");
        update.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        // The confirmation here is a platform android.app.AlertDialog, not the support one used
        // for logout.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof android.app.AlertDialog && d.isShowing();
            }
        });
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(finished(update));
        // The old and new passwords must not appear in the request's query string.
        assertNull(server.get().query("/client/mobileuser/resetPsd.do"));

        assertFalse(logsIn(phone, "member1234"));
        assertTrue(logsIn(phone, "member5678"));
    }

    @Test
    public void logoutReturnsToLoginAndForgetsTheSavedLogin() throws Exception {
        MainFragmentActivity main = autoLoggedIn(SHOP, "shop1234", "王丽娟");
        main.findViewById(R.id.item_setting).performClick();
        final SettingActivity setting = run.follow(main, SettingActivity.class);
        setting.findViewById(R.id.btn_quit_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(finished(setting));
        assertFalse(LoginManager.getLoginCache(setting).available());
        assertNull(WeCBApplication.from(setting).getLoginUser());

        // The settings screen sends the loginOut action, which deliverToShell hands to the
        // launcher, and the launcher then opens the login screen.
        Intent back = shadowOf(setting).getNextStartedActivity();
        assertEquals("action.loginOut", back.getAction());
        run.deliverToShell(back);
        run.follow(main, LoginActivity.class);
    }

    /** A typed-in login's session serves both HTTP clients, also after another client logs in. */
    @Test
    public void typedInLoginKeepsItsSessionWhenAnotherClientLogsIn() throws Exception {
        // Both static cookies are cleared, so the session can come only from the login made below.
        LoginManager.cookie = PwdManager.cookie = null;
        MainFragmentActivity main = run.launch();
        LoginActivity login = loginScreen(main);
        type(login, R.id.et_bindmobile_login, SHOP);
        type(login, R.id.et_pwd_login, "shop1234");
        AppRun.tap(login.findViewById(R.id.btn_login_login));
        waitFor(finished(login));
        run.returnResult(main, login);
        showsName(main, "王丽娟");
        // the member logs in from her own client
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("member1234".getBytes("UTF-8"))));
        // A second client logs in as the member; the shop's session in the app must not be
        // replaced by it.
        new URL(server.get().url() + "/client/mobileuser/login.do?bindMobile=13912340003&psd=" + md5).openStream().close();

        main.findViewById(R.id.rb_manage).performClick();
        ManageJobsTest.tap(main.getWindow().getDecorView(), "预约列表");
        WebBrowser page = run.follow(main, WebBrowser.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        http.getInputStream().close();
        // The browser's request still carries the shop's session after the member's login.
        assertEquals(SHOP, server.get().sessionPhone("/client/appointment/list.do"));

        // an ApiRequester call: the shop's admin account
        run.track(Robolectric.buildActivity(ManagerAccountActivity.class, new Intent(main, ManagerAccountActivity.class))).setup();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileuser/getAdminAccount.do") == 1;
            }
        });
        assertEquals(SHOP, server.get().sessionPhone("/client/mobileuser/getAdminAccount.do"));
    }

    @Test
    public void updateDialogShowsOnlyForANewerVersion() throws Exception {
        autoLoggedIn(SHOP, "shop1234", "王丽娟");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileuser/forceUpdate.do") == 1;
            }
        });
        // settle lets the forceUpdate reply finish, so any update dialog it would cause is already
        // shown before the check.
        AppRun.settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        // A server version of 9.9.9 is newer, so the next launch shows the UpdateDialog.
        server.get().setVersion("9.9.9");
        run.launch();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof UpdateDialog && d.isShowing();
            }
        });
    }
}
