package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static com.pelveza.WeCB.LoginJobsTest.finished;
import static com.pelveza.WeCB.LoginJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.activity.SettleInActivity;
import com.pelveza.WeCB.activity.SimpleWebActivity;
import com.pelveza.WeCB.activity.SwitchThemeActivity;
import com.pelveza.WeCB.module.ResService;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.skin.SkinPreferences;
import com.pelveza.WeCB.skin.SkinSettings;
import com.pelveza.WeCB.subactivity.SettingActivity;
import com.pelveza.WeCB.subactivity.SkinActivity;
import com.pelveza.WeCB.transaction.ApiUrls;
import com.pelveza.WeCB.util.FilePaths;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

/** Skins, theme colours, the settle-in application and the plain web page, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSettleJobsTest {
    static final String BLUE_SKIN = "/upload/skin/skin_blue.apk";

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();
    /**
     * Set by `skinScreen()` so a test can later hand the skin screen's result back to this
     * settings screen.
     */
    SettingActivity setting;

    /** Each test is a new process for the app: the skin manager singleton starts anew, with this test's application. */
    @Before
    public void newProcess() {
        // Without this, a skin loaded in one test would stay held by the static instance and leak
        // into the next test.
        ReflectionHelpers.setStaticField(SkinManager.class, "instance", null);
    }

    MainFragmentActivity shopManager() throws Exception {
        LoginJobsTest.saveLogin(LoginJobsTest.SHOP, "shop1234");
        MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, "王丽娟");
        return main;
    }

    /** Settings → theme, with ResService bound as Android binds it. */
    SkinActivity skinScreen(MainFragmentActivity main) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent service = new Intent(app, ResService.class);
        ResService svc = Robolectric.buildService(ResService.class).create().get();
        // Robolectric does not start services for `bindService`. This registration makes a bind
        // with this intent connect at once with the binder of the service built above.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(service,
                new ComponentName(app, ResService.class), svc.onBind(service));
        main.findViewById(R.id.item_setting).performClick();
        setting = run.follow(main, SettingActivity.class);
        setting.findViewById(R.id.txt_theme_setting).performClick();
        return run.follow(setting, SkinActivity.class);
    }

    /** The "download"/"use" label of a row of the skin list, once laid out. */
    static TextView skinAction(final Activity skins, final int row) throws Exception {
        final RecyclerView list = (RecyclerView) skins.findViewById(R.id.recycler_skin);
        // The list lays rows out asynchronously, so the holder is polled until it exists. Row 0 is
        // the default-colour entry and row 1 is the blue skin, as the tests use them.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(row) != null;
            }
        });
        return (TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_download);
    }

    /** Waits until the shell's checked "me" tab shows this colour. */
    static void tabColour(final MainFragmentActivity main, final int colour) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The checked "me" tab is the only place the skin is observed, so applying a skin
                // is judged by this text colour alone.
                return ((RadioButton) main.findViewById(R.id.rb_myself)).getCurrentTextColor() == colour;
            }
        });
    }

    int colour(int id) {
        // Resolves a colour resource to its ARGB int so it can be compared with
        // `getCurrentTextColor()`.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void skinDownloadedFromSettingsRecoloursTheAppAndClosesSettings() throws Exception {
        MainFragmentActivity main = shopManager();
        SkinActivity skins = skinScreen(main);
        TextView blue = skinAction(skins, 1);
        assertEquals(skins.getString(R.string.download_res), blue.getText().toString());
        // The download runs in the background, so the tab colour is polled rather than read right
        // after the click.
        blue.performClick();
        tabColour(main, colour(R.color.primaryColor_blue));
        // Exactly one request proves the skin was fetched once and not again on apply.
        assertEquals(1, server.get().calls(BLUE_SKIN));
        skins.onBackPressed();
        // Delivers the skin screen's result to settings. Settings finishing shows that a changed
        // skin closes it.
        run.returnResult(setting, skins);
        assertTrue(setting.isFinishing());

        // a new start keeps the skin
        main = run.launch();
        LoginJobsTest.showsName(main, "王丽娟");
        tabColour(main, colour(R.color.primaryColor_blue));
    }

    @Test
    public void defaultEntryRestoresTheAppColoursAndADownloadedSkinIsReused() throws Exception {
        // the blue skin lies in the cache and is in use, as after its download
        Application app = RuntimeEnvironment.getApplication();
        // Places the skin where a download would leave it, so the app finds it already cached.
        File apk = new File(FilePaths.getCacheTempDir(app), "skin_blue.apk");
        apk.getParentFile().mkdirs();
        // The same apk, read from the test classpath under /www, stands in for a finished
        // download.
        InputStream in = getClass().getResourceAsStream("/www" + BLUE_SKIN);
        FileOutputStream out = new FileOutputStream(apk);
        out.write(in.readAllBytes());
        out.close();
        SkinSettings settings = new SkinSettings(true, apk.getPath());
        settings.setPackageName("zakj.resapk");
        // Saved before the shell starts, so the skin is already in use at launch, as the next
        // assertion checks.
        SkinPreferences.saveSettings(app, settings);

        MainFragmentActivity main = shopManager();
        tabColour(main, colour(R.color.primaryColor_blue));
        SkinActivity skins = skinScreen(main);
        TextView restore = skinAction(skins, 0);
        assertEquals(skins.getString(R.string.use_res), restore.getText().toString());
        restore.performClick();
        // Applying the default entry puts the app's own primary colour back.
        tabColour(main, colour(R.color.primaryColor));

        TextView blue = skinAction(skins, 1);
        assertEquals(skins.getString(R.string.use_res), blue.getText().toString());
        blue.performClick();
        tabColour(main, colour(R.color.primaryColor_blue));
        // Zero requests proves the cached apk was applied without downloading it again.
        assertEquals(0, server.get().calls(BLUE_SKIN));
    }

    @Test
    public void switchedThemeIsSavedAndTheShellRestartsInIt() throws Exception {
        MainFragmentActivity main = shopManager();
        final SwitchThemeActivity theme = run.track(Robolectric.buildActivity(SwitchThemeActivity.class,
                new Intent(main, SwitchThemeActivity.class))).setup().get();
        // Opens a dialog whose colour grid is found by searching the dialog's whole view tree.
        AppRun.tap(theme.findViewById(R.id.layout_switch_theme));
        final RecyclerView grid = findRecycler(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.findViewHolderForAdapterPosition(1) != null;
            }
        });
        // Grid position 1 is the blue theme, as the next assertion shows.
        AppRun.tap(grid.findViewHolderForAdapterPosition(1).itemView);
        int blue = colour(R.color.primaryColor_blue);
        assertEquals(blue, ((ColorDrawable) theme.findViewById(R.id.display_color).getBackground()).getColor());

        // Selects the options item with id 100. That opens an AlertDialog, and its positive button
        // confirms the switch.
        theme.onOptionsItemSelected(new RoboMenuItem(100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertTrue(theme.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(theme).getResultCode());
        // The shell must finish so that it can be replaced by a fresh instance in the new theme.
        waitFor(finished(main));

        // The activity the old shell started, expected to be a new main launch.
        MainFragmentActivity restarted = run.follow(main, MainFragmentActivity.class);
        assertEquals(Intent.ACTION_MAIN, restarted.getIntent().getAction());
        // screens opened now take the saved theme
        SwitchThemeActivity again = run.track(Robolectric.buildActivity(SwitchThemeActivity.class,
                new Intent(restarted, SwitchThemeActivity.class))).setup().get();
        TypedValue primary = new TypedValue();
        // With `resolveRefs` set to true, `data` holds the final colour int rather than a resource
        // reference.
        again.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(blue, primary.data);
        // with no skin, the shell's and later screens' toolbars show the theme's colour
        assertEquals(blue, ((ColorDrawable) restarted.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(blue, ((ColorDrawable) again.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    static RecyclerView findRecycler(View view) {
        // Depth-first search that returns the first RecyclerView found in pre-order, or null if
        // the tree has none.
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settleInIsRefusedForAWrongCodeThenStoredOnce() throws Exception {
        String phone = "13700001111";
        SettleInActivity apply = settleInForm(phone);
        String code = server.get().smsCode(phone);
        type(apply, R.id.et_code_settle_in, code.equals("000000") ? "111111" : "000000");
        apply.findViewById(R.id.btn_settle_in).performClick();
        waitFor(toast("验证码错误"));
        // A refused code must leave the form open so the user can retry.
        assertFalse(apply.isFinishing());

        type(apply, R.id.et_code_settle_in, code);
        apply.findViewById(R.id.btn_settle_in).performClick();
        waitFor(finished(apply));
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());
        // The caller gets the applied phone number back through the result intent.
        assertEquals(phone, shadowOf(apply).getResultIntent().getStringExtra("phone"));

        // the stored application refuses a second one for the same phone
        SettleInActivity again = settleInForm(phone);
        type(again, R.id.et_code_settle_in, server.get().smsCode(phone));
        again.findViewById(R.id.btn_settle_in).performClick();
        waitFor(toast("该手机号已提交入驻申请"));
    }

    /** The settle-in screen filled in, its SMS code sent and counting down. */
    SettleInActivity settleInForm(String phone) throws Exception {
        final SettleInActivity apply = run.track(Robolectric.buildActivity(SettleInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettleInActivity.class))).setup().get();
        type(apply, R.id.et_name_settle_in, "周敏");
        type(apply, R.id.et_pwd_settle_in, "settle123");
        // The confirmation differs from the password by one character, so the first submit must be
        // refused with the mismatch toast.
        type(apply, R.id.et_pwd2_settle_in, "settle124");
        type(apply, R.id.et_shopName_settile_in, "敏敏美容院");
        type(apply, R.id.et_phone_settle_in, phone);
        // A placeholder code fills the last field, so the mismatch is the only fault in the form.
        type(apply, R.id.et_code_settle_in, "123456");
        apply.findViewById(R.id.btn_settle_in).performClick();
        AppRun.idle();
        assertEquals(apply.getString(R.string.pwd_inconfirmity), String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(apply, R.id.et_pwd2_settle_in, "settle123");

        apply.findViewById(R.id.tv_sendCode_settle_in).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polls until the countdown text appears on the send-code control, which shows the
                // code request succeeded.
                return shows(apply.getWindow().getDecorView(), "秒");
            }
        });
        // The phone field is locked during the countdown, so the number the code was sent to
        // cannot change.
        assertFalse(apply.findViewById(R.id.et_phone_settle_in).isEnabled());
        assertEquals(apply.getString(R.string.send_code_success), String.valueOf(ShadowToast.getTextOfLatestToast()));
        return apply;
    }

    @Test
    public void simpleWebPageShowsItsTitleAndTheStandInPage() throws Exception {
        String url = ApiUrls.hostUrl + "client/moduleSystem/helpDoc.do";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimpleWebActivity.class)
                .putExtra(SimpleWebActivity.TITLE_KEY, "帮助文档")
                .putExtra(SimpleWebActivity.URL_KEY, url);
        SimpleWebActivity web = run.track(Robolectric.buildActivity(SimpleWebActivity.class, intent)).setup().get();
        assertTrue(shows(web.getWindow().getDecorView(), "帮助文档"));
        WebView view = (WebView) web.findViewById(R.id.webView);
        String served = server.get().url() + "/client/moduleSystem/helpDoc.do";
        assertEquals(served, shadowOf(view).getLastLoadedUrl());
        // the page loads as WebView reports it
        shadowOf(view).getWebViewClient().onPageStarted(view, served, null);
        // The page stays hidden from page start until page finish.
        assertFalse(view.isShown());
        shadowOf(view).getWebViewClient().onPageFinished(view, served);
        assertTrue(view.isShown());
    }
}
