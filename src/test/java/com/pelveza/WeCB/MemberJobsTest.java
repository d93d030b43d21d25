/*
 * Robolectric tests that drive the member-management screens of the app from the launched main
 * activity, with the TestServer rule answering the app's requests and recording what it stores.
 * members() logs in and reaches the member list; detail() and opens() go one screen further, and
 * each later screen is taken from run.follow. The list helpers build rows straight from a
 * ListView's adapter, so rows scrolled off screen are still checked and tapped. Checks that wait
 * on the app are Callables passed to waitFor, and some of them read records back from the server.
 * Some tests point the app at an unreachable server through the wecb.server system property, so
 * that a request fails.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.find;
import static com.pelveza.WeCB.AppRun.showing;
import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fennotix.timepicker.LunarUtils;
import com.fennotix.timepicker.wheelView.WheelView;
import com.fennotix.framework.view.LoadingDialog;
import com.fennotix.ui.image_selector.ui.MultiImageSelectorActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.subactivity.MemberAllProductActivity;
import com.pelveza.WeCB.subactivity.MemberBirthdayToadyActivity;
import com.pelveza.WeCB.subactivity.MemberDetailActivity;
import com.pelveza.WeCB.subactivity.MemberEditActivity;
import com.pelveza.WeCB.subactivity.MemberManagerActivity;
import com.pelveza.WeCB.subactivity.MemberManagerSearchActivity;
import com.pelveza.WeCB.subactivity.MemberMoreBuyActivity;
import com.pelveza.WeCB.subactivity.MemberRemarkActivity;
import com.pelveza.WeCB.subactivity.MemberRemarkListActivity;
import com.pelveza.WeCB.subactivity.MemberWaitVisitActivity;
import com.pelveza.WeCB.subactivity.MsgEditActivity;
import com.pelveza.WeCB.subactivity.VisitContenTypeActivity;
import com.pelveza.WeCB.subactivity.VisitRecordActivity;
import com.pelveza.WeCB.subactivity.VisitRemidActivity;
import com.pelveza.WeCB.subactivity.VisitRemidListActivity;
import com.pelveza.WeCB.subactivity.VisitSelectTypeActivity;
import com.pelveza.WeCB.subactivity.VisitSubmitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/** The member, visit, reminder, remark and SMS jobs of the Manage tab, from the launcher, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MemberJobsTest {
    /**
     * A new server per test; the tests read back what the app stored through records(key) and what
     * it requested through calls(path).
     */
    @Rule public final TestServer server = new TestServer();
    /**
     * Launches the app and hands over each screen that another screen starts, through launch,
     * follow and track.
     */
    @Rule public final AppRun run = new AppRun();

    /** Taps the text as a finger does: the nearest view that takes clicks handles it. */
    static void tap(Activity screen, String text) {
        // The search starts at the decor view, so dialogs and popups in other windows are not
        // reached; the loop below then climbs parents until one has a click listener, so a tap on
        // a label inside a clickable row goes to the row.
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        AppRun.idle();
    }

    /** Whether a row of the screen's list (shown or scrolled off) holds the text. */
    static Callable<Boolean> listing(final Activity screen, final String text, final boolean held) {
        // waitFor polls this, so with held false it waits until no row holds the text any more,
        // and with held true until one does.
        return new Callable<Boolean>() {
            public Boolean call() {
                // The first ListView in the window; every row the adapter has is built fresh, so
                // rows scrolled off screen count as well.
                ListView list = list(screen.getWindow().getDecorView());
                for (int position = 0; position < list.getAdapter().getCount(); position++) {
                    // A fresh view is made for each position (no recycled view), and holds() can
                    // search it although it is never attached to the window.
                    if (holds(list.getAdapter().getView(position, null, list), text)) return held;
                }
                // No row matched: true when waiting for the text to be gone, false when waiting
                // for it to appear.
                return !held;
            }
        };
    }

    /**
     * Depth-first search in child order; returns the first ListView found, or null when the tree
     * has none.
     */
    static ListView list(View root) {
        if (root instanceof ListView) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text under root, in views not hidden (root need not be attached). */
    static boolean holds(View root, String text) {
        // A view that is GONE or INVISIBLE hides its whole subtree, so text inside it never
        // counts.
        if (root.getVisibility() != View.VISIBLE) return false;
        // The whole text must match exactly: "L" does not match a row whose only text is a longer
        // name that starts with L.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (holds(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Taps (or long-presses) the list row that shows text, as the list hands the row to its listener. */
    static void tapRow(Activity screen, String text, boolean longPress) {
        ListView list = list(screen.getWindow().getDecorView());
        for (int position = 0; position < list.getAdapter().getCount(); position++) {
            // The row is built from the adapter in the same way as in listing(), so the row handed
            // to the listener is not the one on screen.
            View row = list.getAdapter().getView(position, null, list);
            if (holds(row, text)) {
                long id = list.getItemIdAtPosition(position);
                if (longPress) {
                    // The long-click listener is called directly with the same row, position and
                    // id that a long press would hand it.
                    list.getOnItemLongClickListener().onItemLongClick(list, row, position, id);
                } else {
                    // performItemClick passes through the list's own item-click handling, so any
                    // header rows shift the position just as a real tap would.
                    list.performItemClick(row, position, id);
                }
                AppRun.idle();
                return;
            }
        }
        // No adapter position showed the text, so the test fails and names the missing row.
        throw new AssertionError("no row " + text);
    }

    /** The shop manager logs in, opens the Manage tab's member entry and waits for the list. */
    MemberManagerActivity members() throws Exception {
        // Saves the shop manager's login first, so that the launch lands on the main screen logged
        // in and does not show the login form.
        LoginJobsTest.saveLogin(LoginJobsTest.SHOP, "shop1234");
        final MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, "王丽娟");
        // The Manage tab is a radio button; its entry only shows once the tab has switched.
        AppRun.tap(main.findViewById(R.id.rb_manage));
        waitFor(showing(main, "会员管理"));
        AppRun.tap(find(main.getWindow().getDecorView(), "会员管理"));
        MemberManagerActivity list = run.follow(main, MemberManagerActivity.class);
        // Waits until the first member in sort order is listed, so callers get a list that is
        // already filled from the server.
        waitFor(showing(list, "陈静"));
        return list;
    }

    /**
     * Opens the member's detail through the list's item-click path (tapRow), while opens() below
     * taps the visible text instead.
     */
    MemberDetailActivity detail(String name) throws Exception {
        MemberManagerActivity list = members();
        tapRow(list, name, false);
        MemberDetailActivity detail = run.follow(list, MemberDetailActivity.class);
        waitFor(showing(detail, name));
        return detail;
    }

    /** A finger on the row that shows name opens that member's detail. */
    MemberDetailActivity opens(Activity list, String name) throws Exception {
        // Works from any screen that lists members, such as the due-visits and birthday screens,
        // not only the member list.
        AppRun.tap(find(list.getWindow().getDecorView(), name));
        MemberDetailActivity detail = run.follow(list, MemberDetailActivity.class);
        waitFor(showing(detail, name));
        return detail;
    }

    @Test
    @Config(qualifiers = "h480dp")
    public void memberListSortedWithTodaysCounts() throws Exception {
        // A 480dp-high screen, set on this test instead of the class's 1600dp, leaves the last
        // member out of view so the side bar has something to bring in.
        final MemberManagerActivity list = members();
        waitFor(showing(list, "(1)"));
        assertEquals("(1)", ((TextView) list.findViewById(R.id.member_head_birthday)).getText().toString());
        assertEquals("(1)", ((TextView) list.findViewById(R.id.member_head_visit)).getText().toString());
        String[] order = {"陈静", "黄丽", "刘婷", "李雅婷", "王芳", "张敏"};
        String[] letters = {"C", "H", "L", null, "W", "Z"};
        ListView rows = list(list.getWindow().getDecorView());
        for (int i = 0; i < order.length; i++) {
            // two header rows (pull-to-refresh, today's counts) above the members
            View row = rows.getAdapter().getView(i + 2, null, rows);
            assertTrue(order[i], holds(row, order[i]));
            // A letter header shows only on the first member of each letter: the fourth member
            // shares L with the third, so its row must not hold "L".
            assertEquals(order[i], letters[i] != null, holds(row, letters[i] == null ? "L" : letters[i]));
        }
        // touching Z on the side bar brings its members into view
        assertFalse(shows(list.getWindow().getDecorView(), "张敏"));
        View bar = list.findViewById(R.id.sidrbar);
        // 25.5/27 of the bar's height is the middle of the 26th of 27 equal bands, which the test
        // takes to be Z; x = 10 keeps the touch inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, bar.getHeight() * 25.5f / 27, 0));
        waitFor(showing(list, "张敏"));
    }

    @Test
    public void searchByNameOrPhone() throws Exception {
        MemberManagerActivity list = members();
        // a blank search opens nothing
        while (shadowOf(list).getNextStartedActivity() != null) {
            // screens the launcher opened before
        }
        // A search made only of spaces must start no screen, which the empty queue of started
        // screens below shows.
        type(list, R.id.et_search_member, "  ");
        list.findViewById(R.id.btn_search_member).performClick();
        assertNull(shadowOf(list).peekNextStartedActivity());
        // The text is part of a member's phone number; only the member whose phone contains it is
        // listed.
        type(list, R.id.et_search_member, "1004");
        list.findViewById(R.id.btn_search_member).performClick();
        MemberManagerSearchActivity search = run.follow(list, MemberManagerSearchActivity.class);
        waitFor(showing(search, "刘婷"));
        assertFalse(shows(search.getWindow().getDecorView(), "陈静"));
    }

    @Test
    public void todaysDueVisitsOfferSmsAndCall() throws Exception {
        MemberManagerActivity list = members();
        waitFor(showing(list, "(1)"));
        AppRun.tap(list.findViewById(R.id.member_head_visit));
        MemberWaitVisitActivity due = run.follow(list, MemberWaitVisitActivity.class);
        waitFor(showing(due, "刘婷"));
        assertFalse(shows(due.getWindow().getDecorView(), "陈静"));
        AppRun.tap(due.findViewById(R.id.img_visit_message));
        // The message icon writes no text; it hands an ACTION_SENDTO smsto: intent to the system,
        // and the phone icon hands a tel: intent.
        Intent sms = shadowOf(due).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13700001004", sms.getDataString());
        AppRun.tap(due.findViewById(R.id.img_visit_phone));
        assertEquals("tel:13700001004", shadowOf(due).getNextStartedActivity().getDataString());
        opens(due, "刘婷");
    }

    @Test
    public void todaysBirthdays() throws Exception {
        MemberManagerActivity list = members();
        waitFor(showing(list, "(1)"));
        AppRun.tap(list.findViewById(R.id.member_head_birthday));
        MemberBirthdayToadyActivity birthdays = run.follow(list, MemberBirthdayToadyActivity.class);
        waitFor(showing(birthdays, "黄丽"));
        assertFalse(shows(birthdays.getWindow().getDecorView(), "陈静"));
        opens(birthdays, "黄丽");
    }

    @Test
    public void memberDetailShowsProfileAndCalls() throws Exception {
        MemberDetailActivity detail = opens(members(), "陈静");
        // The detail shows the points as a whole number and the balance and total spend with a
        // decimal, so 1200 shows as "1200.0".
        assertEquals("682", ((TextView) detail.findViewById(R.id.member_detail_point)).getText().toString());
        assertEquals("1200.0", ((TextView) detail.findViewById(R.id.member_detail_balance)).getText().toString());
        assertEquals("6820.5", ((TextView) detail.findViewById(R.id.member_detail_allconsume)).getText().toString());
        waitFor(showing(detail, "护理后皮肤状态良好"));
        // the shop's config shows the member's phone with the call and SMS icons
        waitFor(showing(detail, "13700001001"));
        AppRun.tap(detail.findViewById(R.id.img_visit_phone));
        Intent call = shadowOf(detail).getNextStartedActivity();
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13700001001", call.getDataString());
    }

    /** The stored records of this member ("userId") in a list of the stand-in. */
    int count(String key, String userId) {
        int n = 0;
        // Matches on the userId string of each stored JSON record; records without a userId are
        // not counted.
        for (Object o : server.get().records(key)) {
            if (userId.equals(((JSONObject) o).getString("userId"))) n++;
        }
        return n;
    }

    /**
     * A waitFor condition that is true once exactly n records of the key belong to the member.
     */
    Callable<Boolean> counts(final String key, final String userId, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return count(key, userId) == n;
            }
        };
    }

    /**
     * Clicks the positive button of the latest dialog, which must be a support-library
     * AlertDialog, then runs the main looper so the work that the click starts goes ahead.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
    }

    /** Picks a type in the type picker that screen opened. */
    void pickType(Activity screen, int button, String name, String prompt) throws Exception {
        TextView type = (TextView) screen.findViewById(button);
        // The field must first show prompt: its text if it has any, otherwise its hint, so on a
        // new form this is the hint and when editing it is the type chosen before.
        assertEquals(prompt, String.valueOf(type.getText().length() > 0 ? type.getText() : type.getHint()));
        AppRun.tap(type);
        VisitSelectTypeActivity picker = run.follow(screen, VisitSelectTypeActivity.class);
        waitFor(showing(picker, name));
        tapRow(picker, name, false);
        // Picking a row closes the picker and writes its name back into the field of the screen
        // that opened it.
        assertTrue(picker.isFinishing());
        assertEquals(name, type.getText().toString());
    }

    @Test
    public void editMemberAndAvatarUpdatesTheList() throws Exception {
        MemberManagerActivity list = members();
        MemberEditActivity editor = editor(list);
        type(editor, R.id.member_name_edit, "刘婷婷");
        type(editor, R.id.member_edit_wx, "tingting");
        // the avatar: the picker hands back the path of the image chosen
        File photo = new File(editor.getCacheDir(), "photo.png");
        FileOutputStream out = new FileOutputStream(photo);
        // An 8x8 PNG written to the cache directory gives the image picker's result a real file to
        // decode.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        editor.findViewById(R.id.iv_member_edit).performClick();
        // The avatar click starts the image selector for a result; receiveResult below returns the
        // chosen path under the "result" key, as the selector would.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(photo.getPath());
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", chosen));
        final ImageView avatar = (ImageView) editor.findViewById(R.id.iv_member_edit);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return avatar.getDrawable() instanceof BitmapDrawable;
            }
        });
        editor.findViewById(R.id.member_edit_save).performClick();
        waitFor(LoginJobsTest.toast("保存成功"));
        waitFor(listing(list, "刘婷婷", true));
        // The edited member is the fourth record stored under shopUsers.
        JSONObject stored = (JSONObject) server.get().records("shopUsers").get(3);
        assertEquals("刘婷婷", stored.getString("name"));
        assertEquals("tingting", stored.getString("wechat"));
        // The uploaded avatar is stored under a path that begins with the member's id, 2004.
        assertTrue(stored.getString("profile").startsWith("/upload/member/2004_"));
    }

    /** The editor of 刘婷, a row of the list. */
    MemberEditActivity editor(MemberManagerActivity list) throws Exception {
        tapRow(list, "刘婷", false);
        // The detail screen that the row tap started is read only for its "data" extra, the member
        // object that the editor needs.
        Intent shown = shadowOf(list).getNextStartedActivity();
        // no screen of the app links to the editor: started with the member, as the detail holds it
        Intent edit = new Intent(list, MemberEditActivity.class).putExtra("data", shown.getSerializableExtra("data"));
        // setup() runs the editor through create, start and resume, and track registers it with
        // run like the screens that follow() returns.
        return run.track(Robolectric.buildActivity(MemberEditActivity.class, edit)).setup().get();
    }

    @Test
    public void birthdayPickerOpensAtTodaysDate() throws Exception {
        MemberEditActivity editor = editor(members());
        TextView birthday = (TextView) editor.findViewById(R.id.member_edit_birthday);
        birthday.performClick();
        AppRun.idle();
        // the picker opens at today and reports it into the field
        Calendar today = Calendar.getInstance();
        // The field shows year-month-day with the month counted from 1 and no zero padding, so the
        // third month shows as 3.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                birthday.getText().toString());
    }

    /** Drags a finger over the wheel until it rests on item; its rows are a fifth of its height. */
    static void roll(WheelView wheel, int item) throws Exception {
        // At most five drags; each drag covers the whole gap in rows, and the assertion after the
        // loop fails if the wheel still rests elsewhere.
        for (int i = 0; i < 5 && wheel.getCurrentItem() != item; i++) {
            int rows = wheel.getCurrentItem() - item;
            // rows is positive when the target lies above, giving a downward drag; for example,
            // from item 5 to item 2 rows is 3 and the drag is 3.3 fifths of the height.
            AppRun.drag(wheel, 0, (rows + Math.signum(rows) * 0.3f) * wheel.getHeight() / 5);
        }
        assertEquals(item, wheel.getCurrentItem());
    }

    @Test
    public void lunarBirthdayInTheMonthALeapMonthFollowsHasThatMonthsLength() throws Exception {
        MemberEditActivity editor = editor(members());
        TextView birthday = (TextView) editor.findViewById(R.id.member_edit_birthday);
        birthday.performClick();
        AppRun.idle();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        AppRun.tap(picker.findViewById(R.id.rb_lunar));
        // the latest lunar year whose leap month is not as long as the month it follows
        int year = Calendar.getInstance().get(Calendar.YEAR), leap;
        while ((leap = LunarUtils.leapMonth(year)) == 0 || LunarUtils.leapDays(year) == LunarUtils.monthDays(year, leap)) year--;
        // The year wheel is indexed from 1950, and the month wheel is indexed from 0, so index
        // leap - 1 is the month that the leap month follows.
        roll((WheelView) picker.findViewById(R.id.wheel_year), year - 1950);
        roll((WheelView) picker.findViewById(R.id.wheel_month), leap - 1);
        WheelView days = (WheelView) picker.findViewById(R.id.wheel_day);
        roll(days, 0);
        // one row back from the first day wraps round to the month's last day
        AppRun.drag(days, 0, 1.3f * days.getHeight() / 5);
        // The field must show the day count of the month that the leap month follows, not that of
        // the leap month.
        assertEquals(year + "-" + leap + "-" + LunarUtils.monthDays(year, leap), birthday.getText().toString());
    }

    @Test
    public void purchasesAndTheProductsOfAnOrder() throws Exception {
        MemberDetailActivity detail = detail("陈静");
        detail.findViewById(R.id.more_buy_action).performClick();
        MemberMoreBuyActivity orders = run.follow(detail, MemberMoreBuyActivity.class);
        waitFor(showing(orders, "1160"));
        assertTrue(shows(orders.getWindow().getDecorView(), "560"));
        // the link shows on the 4-product order, the first row
        assertEquals(View.VISIBLE, orders.findViewById(R.id.more_buy_showother).getVisibility());
        // The link is looked up by id, so this clicks the first row's link.
        orders.findViewById(R.id.more_buy_showother).performClick();
        MemberAllProductActivity products = run.follow(orders, MemberAllProductActivity.class);
        assertTrue(shows(products.getWindow().getDecorView(), "全身经络疏通"));
        assertTrue(shows(products.getWindow().getDecorView(), "玫瑰精油"));
    }

    @Test
    public void timesLimitLabelOfAnOrderProduct() {
        OrderProduct product = new OrderProduct();
        product.setTimesLimit(1);
        // Any limit other than 0 is shown as a limit; 0 is shown as none.
        assertEquals("有次数限制", product.getTimesLimitDesc());
        product.setTimesLimit(0);
        assertEquals("无次数限制", product.getTimesLimitDesc());
    }

    @Test
    public void visitRecordsListAndDelete() throws Exception {
        MemberDetailActivity detail = detail("陈静");
        detail.findViewById(R.id.visit_record_action).performClick();
        VisitRecordActivity visits = run.follow(detail, VisitRecordActivity.class);
        waitFor(showing(visits, "护理后皮肤状态良好"));
        // With one record there is no further page, so the text that asks for more is not shown.
        assertFalse(shows(visits.getWindow().getDecorView(), "查看更多"));
        tapRow(visits, "护理后皮肤状态良好", true);
        confirm();
        // The delete has reached the server once member 2001 has no visit records left.
        waitFor(counts("contactRecords", "2001", 0));
        waitFor(LoginJobsTest.toast("删除成功"));
        waitFor(listing(visits, "护理后皮肤状态良好", false));
    }

    /** The form of a new visit, opened from the menu of the member's visit records. */
    VisitSubmitActivity newVisit(VisitRecordActivity visits) {
        // Menu item id 0 opens the dialog whose first button starts a new visit form.
        visits.onOptionsItemSelected(new RoboMenuItem(0));
        ShadowDialog.getLatestDialog().findViewById(R.id.visit_button1).performClick();
        return run.follow(visits, VisitSubmitActivity.class);
    }

    /** Scrolls the screen's list to its end and lets it come to rest, as a finger does. */
    static void scrollToEnd(Activity screen) {
        ListView list = list(screen.getWindow().getDecorView());
        // Selecting the last position scrolls the list to its end.
        list.setSelection(list.getCount() - 1);
        AppRun.idle();
        // setSelection reports no change of scroll state, so the list's own scroll listener, a
        // private field, is called with IDLE as a finger coming to rest would.
        AbsListView.OnScrollListener scrolled = ReflectionHelpers.getField(list, "mOnScrollListener");
        scrolled.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        AppRun.idle();
    }

    @Test
    public void addAVisitWithItsTypeThenEditIt() throws Exception {
        MemberDetailActivity detail = detail("王芳");
        detail.findViewById(R.id.visit_record_action).performClick();
        VisitRecordActivity visits = run.follow(detail, VisitRecordActivity.class);
        VisitSubmitActivity submit = newVisit(visits);
        type(submit, R.id.visit_submit_result, "约了下周做面部护理");
        submit.findViewById(R.id.visit_submit_save).performClick();
        // A visit without a type is refused with a toast before anything is sent, since the toast
        // is already there right after the click.
        assertEquals("请选择回访类型", ShadowToast.getTextOfLatestToast());
        pickType(submit, R.id.visit_submit_selectType, "电话回访", "选择回访类型");
        submit.findViewById(R.id.visit_submit_save).performClick();
        // Member 2005 had no visit records, so one record means the new visit was stored.
        waitFor(counts("contactRecords", "2005", 1));
        waitFor(showing(visits, "约了下周做面部护理"));

        tapRow(visits, "约了下周做面部护理", false);
        VisitSubmitActivity change = run.follow(visits, VisitSubmitActivity.class);
        type(change, R.id.visit_submit_result, "改约到周六");
        // The prompt is the type chosen before, which shows that the edit form opens with the
        // stored visit.
        pickType(change, R.id.visit_submit_selectType, "短信回访", "电话回访");
        change.findViewById(R.id.visit_submit_save).performClick();
        waitFor(showing(visits, "改约到周六"));
        // The edited visit is the first record under contactRecords and now carries the new type.
        assertEquals("短信回访", ((JSONObject) server.get().records("contactRecords").get(0)).getString("recordName"));
    }

    @Test
    public void typePickerAsksAgainForAPageTheNetworkFailedToBring() throws Exception {
        MemberDetailActivity detail = detail("王芳");
        detail.findViewById(R.id.visit_record_action).performClick();
        VisitSubmitActivity submit = newVisit(run.follow(detail, VisitRecordActivity.class));
        AppRun.tap(submit.findViewById(R.id.visit_submit_selectType));
        VisitSelectTypeActivity picker = run.follow(submit, VisitSelectTypeActivity.class);
        waitFor(showing(picker, "电话回访"));
        final String types = "/api/ApiAlertMsg/typeList.do";
        // Only the first page has been asked for so far.
        assertEquals(1, server.get().calls(types));
        // the network is down when the end of the list asks for the next page
        String live = System.getProperty("wecb.server");
        System.setProperty("wecb.server", "http://127.0.0.1:9");
        // The request for the next page goes to the unreachable address and fails, so the server's
        // count stays at one.
        scrollToEnd(picker);
        // Lets the failed request finish before the address is put back.
        AppRun.settle();
        // back online, the end of the list asks for it again
        System.setProperty("wecb.server", live);
        scrollToEnd(picker);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A second call shows that the page which failed is asked for again, and not
                // skipped as already loaded.
                return server.get().calls(types) == 2;
            }
        });
    }

    @Test
    public void aReminderDeleteThatFailsClosesItsProgress() throws Exception {
        MemberDetailActivity detail = detail("刘婷");
        detail.findViewById(R.id.visit_remind_action).performClick();
        VisitRemidListActivity reminders = run.follow(detail, VisitRemidListActivity.class);
        waitFor(showing(reminders, "提醒刘婷预约本月护理"));
        // the network is down when the delete is sent
        System.setProperty("wecb.server", "http://127.0.0.1:9");
        tapRow(reminders, "提醒刘婷预约本月护理", true);
        confirm();
        // The latest dialog after confirming is the progress dialog that the delete opened.
        final Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof LoadingDialog);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        // The reminder is still stored, and its row stays listed.
        assertEquals(1, count("alertMsgs", "2004"));
        assertTrue(shows(reminders.getWindow().getDecorView(), "提醒刘婷预约本月护理"));
    }

    @Test
    public void remindersListAndDelete() throws Exception {
        MemberDetailActivity detail = detail("刘婷");
        detail.findViewById(R.id.visit_remind_action).performClick();
        VisitRemidListActivity reminders = run.follow(detail, VisitRemidListActivity.class);
        waitFor(showing(reminders, "提醒刘婷预约本月护理"));
        tapRow(reminders, "提醒刘婷预约本月护理", true);
        confirm();
        // Member 2004 had one reminder, so zero means the delete reached the server.
        waitFor(counts("alertMsgs", "2004", 0));
        // Waits until every row the adapter builds lacks the reminder, so a stale row kept off
        // screen would fail too.
        waitFor(listing(reminders, "提醒刘婷预约本月护理", false));
    }

    @Test
    public void setAReminderWithTypeDateTimeAndSuggestedText() throws Exception {
        MemberDetailActivity detail = detail("张敏");
        detail.findViewById(R.id.visit_remind_action).performClick();
        VisitRemidListActivity reminders = run.follow(detail, VisitRemidListActivity.class);
        reminders.findViewById(R.id.remind_add_btn).performClick();
        VisitRemidActivity remind = run.follow(reminders, VisitRemidActivity.class);
        remind.findViewById(R.id.visit_remid_save).performClick();
        // Saving with no text is refused with a toast before the form asks for type, date or time.
        assertEquals("回访提醒内容不能为空", ShadowToast.getTextOfLatestToast());
        remind.findViewById(R.id.visit_remid_selectcontent).performClick();
        VisitContenTypeActivity texts = run.follow(remind, VisitContenTypeActivity.class);
        waitFor(showing(texts, "本周会员日全场八折，期待您的光临"));
        tapRow(texts, "本周会员日全场八折，期待您的光临", false);
        // the suggested text is edited in place
        type(remind, R.id.et_visit_remind, "本周会员日全场八折，期待您光临");
        pickType(remind, R.id.visit_remind_selectType, "生日关怀", "选择提醒类型");
        remind.findViewById(R.id.visit_remid_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 5 is the sixth month, stored and shown below as
        // 06.
        date.updateDate(2030, 5, 8);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        remind.findViewById(R.id.visit_remid_time).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 5, shown below as 09:05.
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        remind.findViewById(R.id.visit_remid_save).performClick();
        waitFor(counts("alertMsgs", "2006", 1));
        waitFor(showing(reminders, "本周会员日全场八折，期待您光临"));
        List<Object> all = server.get().records("alertMsgs");
        JSONObject saved = (JSONObject) all.get(all.size() - 1);
        // remindTime is stored as milliseconds; formatting it in the default time zone must give
        // back the date and time picked.
        assertEquals("2030-06-08 09:05", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(saved.getLongValue("remindTime"))));
        assertEquals("生日关怀", saved.getString("recordName"));
    }

    @Test
    public void remarksAddEditAndDelete() throws Exception {
        MemberDetailActivity detail = detail("陈静");
        detail.findViewById(R.id.member_remark_action).performClick();
        MemberRemarkListActivity remarks = run.follow(detail, MemberRemarkListActivity.class);
        waitFor(showing(remarks, "混合性肌肤，T区偏油"));

        remarks.findViewById(R.id.remark_add_btn).performClick();
        MemberRemarkActivity add = run.follow(remarks, MemberRemarkActivity.class);
        waitFor(showing(add, "消费偏好"));
        type(add, R.id.et_remark, "喜欢玫瑰香型");
        add.findViewById(R.id.save_btn).performClick();
        // Remark type rows must be tapped before saving; without a type the save is refused with a
        // toast.
        assertEquals("请选择备注类型", ShadowToast.getTextOfLatestToast());
        tapRow(add, "消费偏好", false);
        add.findViewById(R.id.save_btn).performClick();
        waitFor(showing(remarks, "喜欢玫瑰香型"));

        tapRow(remarks, "混合性肌肤，T区偏油", false);
        MemberRemarkActivity edit = run.follow(remarks, MemberRemarkActivity.class);
        waitFor(showing(edit, "皮肤状况"));
        type(edit, R.id.et_remark, "干性肌肤");
        edit.findViewById(R.id.save_btn).performClick();
        waitFor(showing(remarks, "干性肌肤"));

        tapRow(remarks, "喜欢玫瑰香型", true);
        confirm();
        // Of the member's two remarks one is deleted, leaving one.
        waitFor(counts("remarks", "2001", 1));
        // The remark left is the one edited, under the text it was changed to.
        assertEquals("干性肌肤", ((JSONObject) server.get().records("remarks").get(0)).getString("remark"));
    }

    @Test
    public void smsThroughTheServerRefusesAnEmptyText() throws Exception {
        MemberDetailActivity detail = opens(members(), "黄丽");
        waitFor(showing(detail, "13700001002"));
        AppRun.tap(detail.findViewById(R.id.img_visit_message));
        MsgEditActivity sms = run.follow(detail, MsgEditActivity.class);
        sms.findViewById(R.id.sendMsg_btn).performClick();
        // An empty message is refused with a toast before any request.
        assertEquals("发送的内容不能为空", ShadowToast.getTextOfLatestToast());
        // Lets anything the click started finish before the server is checked, so a late request
        // would still be counted.
        AppRun.settle();
        // Nothing reached the server's sent list.
        assertEquals(0, server.get().records("sentSms").size());
        type(sms, R.id.et_msg, "黄丽您好，祝您生日快乐！");
        sms.findViewById(R.id.sendMsg_btn).performClick();
        waitFor(LoginJobsTest.toast("发送成功"));
        JSONObject sent = (JSONObject) server.get().records("sentSms").get(0);
        assertEquals("13700001002", sent.getString("phone"));
        assertEquals("黄丽您好，祝您生日快乐！", sent.getString("content"));
    }
}
