/*
 * Runs the Report tab's and the Me tab's flows of MainFragmentActivity, each starting from a saved
 * login and checking both the screens and the records the server stored. Report entries open
 * WebBrowser pages whose loaded URLs are matched against the server's address; the date picker
 * either reloads that page or refuses. The Me tab covers role switching with its relogin,
 * base-info edits (name, solar and lunar birthday, avatar), cache clearing, About and Settings,
 * and feedback. The helpers return Callables that AppRun.waitFor polls until they become true.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static com.pelveza.WeCB.LoginJobsTest.saveLogin;
import static com.pelveza.WeCB.LoginJobsTest.showsName;
import static com.pelveza.WeCB.LoginJobsTest.toast;
import static com.pelveza.WeCB.ManageJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fennotix.timepicker.wheelView.WheelView;
import com.fennotix.ui.dialog.RecyclerListDialog;
import com.fennotix.ui.image_selector.ui.MultiImageSelectorActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.dialog.DateTimePickerDialog;
import com.pelveza.WeCB.subactivity.AboutCBActivity;
import com.pelveza.WeCB.subactivity.SettingActivity;
import com.pelveza.WeCB.subactivity.SuggestionFeedback;
import com.pelveza.WeCB.subactivity.UpdateBaseInfo;
import com.pelveza.WeCB.subactivity.UpdateBirthdayActivity;
import com.pelveza.WeCB.subactivity.UpdateDataActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

/** The Report tab's and the Me tab's jobs, each from the launcher after a login, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportMeJobsTest {
    /**
     * The shop user sees the Report tab; the member logs in as "member1234" and is the one whose
     * base info is edited.
     */
    static final String SHOP = "13912340001";
    static final String MEMBER = "13912340003";

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    MainFragmentActivity loggedIn(String mobile, String pwd, String name) throws Exception {
        // The login is saved first, so launching logs in with it on its own.
        saveLogin(mobile, pwd);
        MainFragmentActivity main = run.launch();
        // Returns only once the user's name shows, which means the login has been answered.
        showsName(main, name);
        return main;
    }

    /** The address the screen's page view (activity.WebBrowser's) loaded last. */
    static String loaded(Activity screen) {
        // Works only for screens whose layout has R.id.webview, as the WebBrowser pages here do.
        return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static Callable<Boolean> shown(final TextView view, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Compares the whole text exactly, so a partial or longer date keeps waiting.
                return view.getText().toString().equals(text);
            }
        };
    }

    /** Waits until the latest dialog is of this type and showing. */
    static Callable<Boolean> dialogShown(final Class<? extends Dialog> type) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Before any dialog exists this is null, and isInstance(null) is false, so the
                // check never dereferences it.
                Dialog d = ShadowDialog.getLatestDialog();
                return type.isInstance(d) && d.isShowing();
            }
        };
    }

    @Test
    public void reportTabListsTheRoleReportsAndOpensOne() throws Exception {
        MainFragmentActivity main = loggedIn(SHOP, "shop1234", "王丽娟");
        main.findViewById(R.id.rb_report).performClick();
        // Tapping the entry by its label opens a WebBrowser page for that report.
        tap(main.getWindow().getDecorView(), "业绩统计");
        assertTrue(shows(main.getWindow().getDecorView(), "营业报表"));
        // This entry belongs to another role, so the shop user must not see it.
        assertFalse(shows(main.getWindow().getDecorView(), "代理收益"));
        WebBrowser page = run.follow(main, WebBrowser.class);
        // One or more slashes are allowed between the server address and the path, and any color
        // value is accepted.
        assertTrue(loaded(page), loaded(page).matches(server.get().url() + "/+client/report/performance\\.do\\?color=.*"));
        assertTrue(shows(page.getWindow().getDecorView(), "业绩统计"));
    }

    @Test
    public void dateRangeReportReloadsWithThePickedRange() throws Exception {
        MainFragmentActivity main = loggedIn(SHOP, "shop1234", "王丽娟");
        main.findViewById(R.id.rb_report).performClick();
        tap(main.getWindow().getDecorView(), "营业报表");
        WebBrowser page = run.follow(main, WebBrowser.class);
        String first = loaded(page);
        page.onOptionsItemSelected(new RoboMenuItem(R.id.action_time_picker));
        waitFor(dialogShown(DateTimePickerDialog.class));
        Dialog picker = ShadowDialog.getLatestDialog();
        // the wheels set the start date while "时间段" is ticked; the end date stays today
        picker.findViewById(R.id.cb_interval_timepicker).performClick();
        WheelView year = (WheelView) picker.findViewById(R.id.year);
        WheelView day = (WheelView) picker.findViewById(R.id.day);
        TextView start = (TextView) picker.findViewById(R.id.txt_start_timepicker);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int thisYear = Integer.parseInt(today.substring(0, 4));
        // Moving the year wheel forward by one gives a start date one year after today, which lies
        // after the end date.
        year.setCurrentItem(year.getCurrentItem() + 1, true);
        waitFor(shown(start, (thisYear + 1) + today.substring(4)));
        picker.findViewById(R.id.btn_datetime_sure).performClick();
        assertEquals(page.getString(R.string.select_date_error), ShadowToast.getTextOfLatestToast());
        // The refused range leaves the page on the address it first loaded.
        assertEquals(first, loaded(page));

        year.setCurrentItem(year.getCurrentItem() - 1, true);
        waitFor(shown(start, today));
        day.setCurrentItem(0, true);
        // substring(0, 8) is the "yyyy-MM-" part of today, so day index 0 makes the start the
        // first day of the current month.
        waitFor(shown(start, today.substring(0, 8) + "01"));
        picker.findViewById(R.id.btn_datetime_sure).performClick();
        // Both ends go into the query in yyyy-MM-dd form, followed by a t parameter whose value is
        // not checked.
        assertTrue(loaded(page), loaded(page).contains("/client/report/business.do?queryTimeBegin="
                + today.substring(0, 8) + "01&queryTimeEnd=" + today + "&t="));
        assertFalse(picker.isShowing());
    }

    @Test
    public void switchedRoleIsStoredAndTheAppLogsInAgainInIt() throws Exception {
        final MainFragmentActivity main = loggedIn(SHOP, "shop1234", "王丽娟");
        // The role list must have loaded before the switcher opens, or the dialog would not show
        // it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileuser/getPowerTypeList.do") > 0;
            }
        });
        AppRun.settle();
        // the current role comes preselected: switching to it asks nothing of the server
        main.findViewById(R.id.item_switch_power).performClick();
        waitFor(dialogShown(RecyclerListDialog.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        // Confirming the role that is already preselected sends no update request to the server.
        assertEquals(0, server.get().calls("/client/mobileuser/updatePowerType.do"));

        main.findViewById(R.id.item_switch_power).performClick();
        waitFor(dialogShown(RecyclerListDialog.class));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getWindow().getDecorView(), "会员");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast comes only after the server has answered the switch.
        waitFor(toast(main.getString(R.string.switch_character_success)));
        assertEquals(1, server.get().user(SHOP).getIntValue("powerType"));

        Intent relogin = shadowOf(main).getNextStartedActivity();
        assertEquals("action.reLogin", relogin.getAction());
        // The number of logins is taken before the relogin intent is delivered, so the wait below
        // detects a new login rather than the first one.
        final int logins = server.get().calls("/client/mobileuser/login.do");
        run.deliverToShell(relogin);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileuser/login.do") > logins;
            }
        });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The member role has no report tab, so its button disappears once the shell has
                // rebuilt itself after the relogin.
                return shows(main.getWindow().getDecorView(), "会员") && main.findViewById(R.id.rb_report) == null;
            }
        });
    }

    @Test
    public void editedBaseInfoIsSavedAndShownOnTheMeTab() throws Exception {
        MainFragmentActivity main = loggedIn(MEMBER, "member1234", "李雅婷");
        main.findViewById(R.id.rl_baseinfo_myself).performClick();
        final UpdateBaseInfo info = run.follow(main, UpdateBaseInfo.class);
        // the stored address and description are shown, and kept by a save that leaves them unedited
        assertTrue(shows(info.getWindow().getDecorView(), "杭州市西湖区文三路88号"));
        assertTrue(shows(info.getWindow().getDecorView(), "喜欢瑜伽和护肤"));

        // a finger on the name's value opens its editor, as one on its label does
        AppRun.tap(info.findViewById(R.id.txt_name_updatebaseinfo));
        UpdateDataActivity name = run.follow(info, UpdateDataActivity.class);
        // An empty name is refused with a toast and keeps the editor open.
        type(name, R.id.et_data_updateData, "");
        name.findViewById(R.id.btn_sure_updateData).performClick();
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        type(name, R.id.et_data_updateData, "李雅琪");
        name.findViewById(R.id.btn_sure_updateData).performClick();
        // Hands the editor's result to the base-info screen, which shows the new name.
        run.returnResult(info, name);
        assertTrue(shows(info.getWindow().getDecorView(), "李雅琪"));

        info.findViewById(R.id.rl_birthday_updatebaseinfo).performClick();
        UpdateBirthdayActivity birthday = run.follow(info, UpdateBirthdayActivity.class);
        ((Spinner) birthday.findViewById(R.id.sp_year)).setSelection(22); // 1990
        // Each selection is followed by idling, so its listener has run before the next spinner is
        // set.
        AppRun.idle();
        ((Spinner) birthday.findViewById(R.id.sp_month)).setSelection(2);
        AppRun.idle();
        ((Spinner) birthday.findViewById(R.id.sp_day)).setSelection(14);
        AppRun.idle();
        // Month position 2 and day position 14 come out as 03 and 15 in the date the screen shows.
        birthday.findViewById(R.id.btn_sure_updateBirthday).performClick();
        run.returnResult(info, birthday);
        assertTrue(shows(info.getWindow().getDecorView(), "1990-03-15"));

        // the image picker hands back the picked file's path
        info.findViewById(R.id.rl_avator_updatebaseInfo).performClick();
        // An 8x8 PNG written to the app's files dir gives the picker a real image file to hand
        // back.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
        FileOutputStream out = new FileOutputStream(picture);
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ArrayList<String> picked = new ArrayList<String>();
        picked.add(picture.getPath());
        Intent request = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), request.getComponent().getClassName());
        // The picker's reply carries the path in the "result" string list, as the screen expects
        // from MultiImageSelectorActivity.
        shadowOf(info).receiveResult(request, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));

        // The Menu.FIRST item saves the base info and finishes the screen.
        info.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        waitFor(LoginJobsTest.finished(info));
        run.returnResult(main, info);
        JSONObject saved = server.get().user(MEMBER);
        assertEquals("李雅琪", saved.getString("realName"));
        assertEquals("1990-03-15", saved.getString("birthday"));
        // The birthday was picked on the solar spinners, which the server stores as birthtype "0".
        assertEquals("0", saved.getString("birthtype"));
        assertEquals("杭州市西湖区文三路88号", saved.getString("address"));
        assertEquals("喜欢瑜伽和护肤", saved.getString("description"));
        assertTrue(shows(main.getWindow().getDecorView(), "李雅琪"));
        // the Me tab shows the avatar as stored
        final String avatar = "/" + saved.getString("profile");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls(avatar) > 0;
            }
        });
    }

    /** The member's base info, opened from the Me tab. */
    UpdateBaseInfo baseInfo() throws Exception {
        MainFragmentActivity main = loggedIn(MEMBER, "member1234", "李雅婷");
        main.findViewById(R.id.rl_baseinfo_myself).performClick();
        return run.follow(main, UpdateBaseInfo.class);
    }

    /** The birthday editor opened from the base info, switched to the lunar calendar. */
    UpdateBirthdayActivity lunarBirthday(UpdateBaseInfo info) throws Exception {
        info.findViewById(R.id.rl_birthday_updatebaseinfo).performClick();
        UpdateBirthdayActivity birthday = run.follow(info, UpdateBirthdayActivity.class);
        // The toggle switches the editor to its lunar spinners.
        birthday.findViewById(R.id.tglbtn_updateBirthday).performClick();
        AppRun.idle();
        return birthday;
    }

    @Test
    public void lunarBirthdayFollowsTheYearsLeapMonthAndMonthLengths() throws Exception {
        UpdateBaseInfo info = baseInfo();
        UpdateBirthdayActivity birthday = lunarBirthday(info);
        Spinner month = (Spinner) birthday.findViewById(R.id.sp_month_lunar);
        Spinner day = (Spinner) birthday.findViewById(R.id.sp_day_lunar);
        // the lunar year 2012 (the first offered) has a leap fourth month of 29 days
        assertEquals(13, month.getCount());
        assertEquals("闰四月", month.getItemAtPosition(4));
        month.setSelection(4);
        AppRun.idle();
        assertEquals(29, day.getCount());
        // 2011 has none; its first month has 30 days
        ((Spinner) birthday.findViewById(R.id.sp_year_lunar)).setSelection(1);
        AppRun.idle();
        assertEquals(12, month.getCount());
        month.setSelection(0);
        AppRun.idle();
        assertEquals(30, day.getCount());
        // Day position 14 is the 15th, so the date shown is 2011-01-15.
        day.setSelection(14);
        AppRun.idle();
        birthday.findViewById(R.id.btn_sure_updateBirthday).performClick();
        // A lunar pick is returned as birthtype 1, unlike the solar 0.
        assertEquals(1, shadowOf(birthday).getResultIntent().getIntExtra("birthtype", -1));
        run.returnResult(info, birthday);
        assertTrue(shows(info.getWindow().getDecorView(), "2011-01-15"));
    }

    @Test
    public void lunarBirthdayKeepsItsDayAndFollowsAYearChange() throws Exception {
        UpdateBirthdayActivity birthday = lunarBirthday(baseInfo());
        Spinner year = (Spinner) birthday.findViewById(R.id.sp_year_lunar);
        Spinner month = (Spinner) birthday.findViewById(R.id.sp_month_lunar);
        Spinner day = (Spinner) birthday.findViewById(R.id.sp_day_lunar);
        // 2012's leap fourth month has 29 days; in 2010 the same row is the fifth month, of 30
        month.setSelection(4);
        AppRun.idle();
        // The month spinner stays on position 4 while the year changes; in 2010 that row is the
        // fifth month, so the day list grows to 30.
        year.setSelection(2);
        AppRun.idle();
        assertEquals(30, day.getCount());
        // 2009's second month has a 30th day, which no Gregorian February has
        year.setSelection(3);
        AppRun.idle();
        month.setSelection(1);
        AppRun.idle();
        // Year position 3 is 2009, month position 1 its second month, and day position 29 its 30th
        // day, so the result is returned as "2009-02-30".
        day.setSelection(29);
        AppRun.idle();
        birthday.findViewById(R.id.btn_sure_updateBirthday).performClick();
        assertEquals("2009-02-30", shadowOf(birthday).getResultIntent().getStringExtra("birthday"));
    }

    @Test
    public void clearCacheShowsTheSizeThenZero() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.tmp");
        FileOutputStream out = new FileOutputStream(cached);
        // Writes 2048 bytes into the cache dir before the login, so the Me tab shows a size in KB.
        out.write(new byte[2048]);
        out.close();
        MainFragmentActivity main = loggedIn(MEMBER, "member1234", "李雅婷");
        TextView size = (TextView) main.findViewById(R.id.tv_size_cache);
        assertTrue(size.getText().toString(), size.getText().toString().endsWith("KB"));
        main.findViewById(R.id.item_clear_cache).performClick();
        waitFor(toast(main.getString(R.string.successed_clear_local_cache)));
        // After clearing, the size reads "0.00B" and the file is gone.
        assertEquals("0.00B", size.getText().toString());
        assertFalse(cached.exists());
    }

    @Test
    public void aboutShowsTheVersionAndSettingsOpenTheHelpDocument() throws Exception {
        // the feature intro page from About: HomeJobsTest.olderBrowserFromAboutOpensTheFunctionPageWithTheLoginCookie
        MainFragmentActivity main = loggedIn(MEMBER, "member1234", "李雅婷");
        main.findViewById(R.id.item_about).performClick();
        AboutCBActivity about = run.follow(main, AboutCBActivity.class);
        String version = main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName;
        // About shows the app name string followed directly by the package's versionName.
        assertTrue(shows(about.getWindow().getDecorView(), about.getString(R.string.wecb) + version));

        main.findViewById(R.id.item_setting).performClick();
        SettingActivity setting = run.follow(main, SettingActivity.class);
        setting.findViewById(R.id.txt_helpDocument_setting).performClick();
        WebBrowser help = run.follow(setting, WebBrowser.class);
        // The help document page loads the helpDoc path with some query string, which is not
        // checked.
        assertTrue(loaded(help), loaded(help).matches(server.get().url() + "/+client/moduleSystem/helpDoc\\.do\\?.*"));
    }

    @Test
    public void feedbackIsStoredAndAnEmptyOneRefused() throws Exception {
        MainFragmentActivity main = loggedIn(MEMBER, "member1234", "李雅婷");
        main.findViewById(R.id.item_about).performClick();
        AboutCBActivity about = run.follow(main, AboutCBActivity.class);
        about.findViewById(R.id.rl_opinion_aboutcb).performClick();
        SuggestionFeedback feedback = run.follow(about, SuggestionFeedback.class);
        // Input made only of spaces counts as empty: the save shows a toast and, once settled, no
        // feedback request has reached the server.
        type(feedback, R.id.et_content_suggestion, "   ");
        feedback.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        assertEquals(feedback.getString(R.string.input_is_null), ShadowToast.getTextOfLatestToast());
        AppRun.settle();
        assertEquals(0, server.get().calls("/client/system/addFeedBack.do"));

        type(feedback, R.id.et_content_suggestion, "希望增加预约提醒");
        feedback.onOptionsItemSelected(new RoboMenuItem(Menu.FIRST));
        // A non-empty text opens a confirm dialog, and only its positive button sends the
        // feedback.
        waitFor(dialogShown(AlertDialog.class));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(LoginJobsTest.finished(feedback));
        JSONObject stored = server.get().list("feedback").getJSONObject(0);
        assertEquals("希望增加预约提醒", stored.getString("content"));
        // The feedback is stored under the member's server id, not under the mobile number.
        assertEquals("10003", stored.getString("userId"));
    }
}
