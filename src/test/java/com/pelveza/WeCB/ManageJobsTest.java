/*
 * Robolectric tests that log in from a saved account, open the launcher's Manage tab and drive it
 * the way a user would. They check which screen each module entry starts, how the address book
 * search and contact card behave, and how system messages are paged, stored in SQLite, filtered by
 * type and opened. manageTab is the base path: addressBook and messages build on it, and find and
 * tap press rows by their visible text. Request counts from server.get().calls serve two purposes:
 * waitFor polls them to know when background work has finished, and assertions use them to prove
 * that no extra request was made. Because server and run are JUnit rules on an instance field,
 * each test method gets its own server and app run.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.showing;
import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelveza.WeCB.activity.CheckInListActivity;
import com.pelveza.WeCB.activity.ConsultationActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.activity.StoreInventoryActivity;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.bean.MessageBean;
import com.pelveza.WeCB.db.MsgDBManager;
import com.pelveza.WeCB.subactivity.ContactActivity;
import com.pelveza.WeCB.subactivity.ContactGridActivity;
import com.pelveza.WeCB.subactivity.MemberManagerActivity;
import com.pelveza.WeCB.subactivity.MessageActivity;
import com.pelveza.WeCB.subactivity.MessageDetail;
import com.pelveza.WeCB.subactivity.PersonalContactActivity;
import com.pelveza.WeCB.subactivity.SearchContactActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.Callable;

/** The Manage tab jobs from the launcher: module entries, the address book, system messages. */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {
    /**
     * Reuses the shop manager's mobile from LoginJobsTest, so both suites log in as the same
     * account on the server.
     */
    static final String SHOP = LoginJobsTest.SHOP;
    /**
     * Request path of the message pages. The message tests compare its call count before and after
     * an action to tell whether a list came from the server or from the local store.
     */
    static final String MESSAGES = "/client/msginfo/pageMsgInfo.do";

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /** Starts with a saved login and opens the Manage tab; earlier started screens are dropped. */
    MainFragmentActivity manageTab(String mobile, String pwd, String name) throws Exception {
        // The credentials are saved before launch, so the launched main screen starts already
        // logged in, and showsName can confirm that the account's name is shown.
        LoginJobsTest.saveLogin(mobile, pwd);
        MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, name);
        // the home tab keeps its news in the same SQLite file: let that save end first
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileNewsInfo/getNewsList.do") > 0;
            }
        });
        // After the news request is seen, settle lets its database write finish before the tab
        // switch starts the Manage tab's own work on the same file.
        AppRun.settle();
        main.findViewById(R.id.rb_manage).performClick();
        AppRun.idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    ContactActivity addressBook(String mobile, String pwd, String name) throws Exception {
        MainFragmentActivity main = manageTab(mobile, pwd, name);
        main.findViewById(R.id.item_contact_manage).performClick();
        // The click only queues an intent. run.follow is what hands back the ContactActivity the
        // test then drives.
        return run.follow(main, ContactActivity.class);
    }

    MessageActivity messages(MainFragmentActivity main) throws Exception {
        main.findViewById(R.id.item_message_manage).performClick();
        MessageActivity box = run.follow(main, MessageActivity.class);
        // Blocks until the first page of 20 messages is listed, so every caller starts with a
        // filled list. rows already leaves out the footer row.
        waitFor(rows(box, 20));
        return box;
    }

    /** The shown text view under root that contains text, or null. */
    static TextView find(View root, String text) {
        // A hidden subtree is skipped whole, so text under a gone or invisible parent never
        // matches. contains is a substring test, so "系统通知" also finds "系统通知 22". The search is
        // depth-first and returns the first match in child order.
        if (!root.isShown()) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row that shows text: the nearest view that takes clicks. */
    static void tap(final View root, final String text) throws Exception {
        // Lists fill after server replies arrive, so the lookup is retried until the text shows
        // instead of failing on the first pass.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return find(root, text) != null;
            }
        });
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        AppRun.idle();
    }

    static ListView messageList(MessageActivity box) {
        return (ListView) box.findViewById(R.id.stickyList_message);
    }

    /** The message list holds n messages (its footer aside). */
    static Callable<Boolean> rows(final MessageActivity box, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // The adapter count includes one footer row. An adapter count of 21 therefore
                // means n is 20 messages.
                return messageList(box).getAdapter().getCount() - 1 == n;
            }
        };
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The messages kept in the app's SQLite table message_collection for a role, newest first. */
    static List<MessageBean> stored(String powerType) {
        // Opens a fresh manager on the application context, and the finally block shuts it down
        // even when the query throws. The page size of 100 is well above the 22 messages these
        // tests store, so one page holds the whole table for that role.
        MsgDBManager db = new MsgDBManager(RuntimeEnvironment.getApplication());
        try {
            return db.QueryAllItemsByPage(1, 100, null, powerType);
        } finally {
            db.shutDown();
        }
    }

    @Test
    public void manageTabOpensEachModuleOfTheRoleOrItsPage() throws Exception {
        MainFragmentActivity main = manageTab(SHOP, "shop1234", "王丽娟");
        View tab = main.getWindow().getDecorView();
        String[] entries = {"会员管理", "库存盘点", "员工考勤", "咨询管理"};
        Class<?>[] screens = {MemberManagerActivity.class, StoreInventoryActivity.class, CheckInListActivity.class, ConsultationActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(tab, entries[i]);
            // The intent queued by each tap is checked against screens at the same index. entries
            // and screens must stay in the same order and have the same length.
            assertEquals(entries[i], screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // For this role the "我的预约" entry is not shown, while "预约列表" opens a WebBrowser rather than
        // a native screen.
        assertFalse(shows(tab, "我的预约"));
        tap(tab, "预约列表");
        WebBrowser page = run.follow(main, WebBrowser.class);
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The loaded URL must point at this test's server and at the appointment list path. This
        // proves the page is built from the configured server address.
        assertTrue(url, url.startsWith(server.get().url() + "/") && url.contains("/client/appointment/list.do"));
    }

    @Test
    public void addressBookSearchOpensACardThatCallsAndTexts() throws Exception {
        ContactActivity book = addressBook(SHOP, "shop1234", "王丽娟");
        waitFor(showing(book, "刘美华"));
        // A partial name is typed, so the result screen must match on a substring: it shows the
        // contact that holds "静怡" and not the other contact.
        type(book, R.id.et_search_contact, "静怡");
        book.findViewById(R.id.btn_search_contact).performClick();
        SearchContactActivity found = run.follow(book, SearchContactActivity.class);
        waitFor(showing(found, "张静怡"));
        assertFalse(shows(found.getWindow().getDecorView(), "刘美华"));

        ListView list = (ListView) found.findViewById(R.id.base_adapter_view);
        // Positions passed to performItemClick count header views, so getHeaderViewsCount() is the
        // index of the first real contact row.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        PersonalContactActivity card = run.follow(found, PersonalContactActivity.class);
        assertEquals("13912340012", text(card, R.id.txt_mobile_personcontact));
        assertEquals("广州市越秀区北京路12号", text(card, R.id.txt_address_personcontact));
        card.findViewById(R.id.btn_call_personcontact).performClick();
        // Each button queues its own intent: dial uses a tel: URI and SMS uses smsto:, both with
        // the card's mobile number.
        Intent call = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13912340012", call.getDataString());
        card.findViewById(R.id.btn_sendmsg_personcontact).performClick();
        Intent sms = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912340012", sms.getDataString());
    }

    @Test
    public void addressBookRowsOpenEmployeesAndSuppliers() throws Exception {
        ContactActivity book = addressBook(SHOP, "shop1234", "王丽娟");
        book.findViewById(R.id.rl_myemployee_contact).performClick();
        ContactGridActivity staff = run.follow(book, ContactGridActivity.class);
        waitFor(showing(staff, "郑美玲"));
        assertFalse(shows(staff.getWindow().getDecorView(), "雅诗兰黛广州代理"));
        tap(staff.getWindow().getDecorView(), "林佳");
        assertEquals("13912340021", text(run.follow(staff, PersonalContactActivity.class), R.id.txt_mobile_personcontact));

        // The address book activity is still live after the employee grid was followed, so its
        // supplier row can be clicked directly, without navigating back.
        book.findViewById(R.id.rl_myserveice_contact).performClick();
        ContactGridActivity suppliers = run.follow(book, ContactGridActivity.class);
        waitFor(showing(suppliers, "雅诗兰黛广州代理"));
        assertFalse(shows(suppliers.getWindow().getDecorView(), "郑美玲"));
    }

    @Test
    public void employeesAddressBookHasNoEmployeeOrSupplierRows() throws Exception {
        // A staff account rather than the shop manager. Its book still lists contacts but hides
        // both the employee and supplier rows.
        ContactActivity book = addressBook("13912340002", "staff1234", "陈晓燕");
        waitFor(showing(book, "刘美华"));
        assertFalse(book.findViewById(R.id.rl_myemployee_contact).isShown());
        assertFalse(book.findViewById(R.id.rl_myserveice_contact).isShown());
    }

    @Test
    public void blankSearchStaysInTheAddressBookAndClearEmptiesTheBox() throws Exception {
        ContactActivity book = addressBook(SHOP, "shop1234", "王丽娟");
        // A search of only spaces starts no screen, so the next started activity is null. The
        // clear button then empties whatever text is in the box.
        type(book, R.id.et_search_contact, "   ");
        book.findViewById(R.id.btn_search_contact).performClick();
        assertEquals(null, shadowOf(book).getNextStartedActivity());
        type(book, R.id.et_search_contact, "静怡");
        book.findViewById(R.id.btn_clear_contact).performClick();
        assertEquals("", text(book, R.id.et_search_contact));
    }

    @Test
    public void pickingTheShownTypeAgainOnlyClosesThePopup() throws Exception {
        MessageActivity box = messages(manageTab(SHOP, "shop1234", "王丽娟"));
        AppRun.settle();
        // The baseline is taken after settle, so the later equality covers only requests caused by
        // choosing a type in the pop-up.
        int calls = server.get().calls(MESSAGES);
        box.tv_message.performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The "all" type is the one already shown. Choosing it closes the pop-up without a new
        // request and leaves the 20 rows in place.
        tap(types.getContentView(), box.getString(R.string.all_message));
        assertFalse(types.isShowing());
        AppRun.settle();
        assertEquals(calls, server.get().calls(MESSAGES));
        assertEquals(20, messageList(box).getAdapter().getCount() - 1);
    }

    @Test
    public void messagesArePagedStoredFilteredByTypeAndOpened() throws Exception {
        MessageActivity box = messages(manageTab(SHOP, "shop1234", "王丽娟"));
        // newest first
        assertEquals("系统通知 22", ((MessageBean) messageList(box).getItemAtPosition(0)).getMsgTitle());
        AppRun.settle();
        // After the first page loads, its 20 messages are also written to the store for role "3".
        assertEquals(20, stored("3").size());

        // scrolled to the bottom, the next page comes from the server and is kept too
        ListView list = messageList(box);
        // setSelection only moves the list. The wait below makes sure layout has reached the last
        // row before the scroll is reported.
        list.setSelection(list.getCount() - 1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return messageList(box).getLastVisiblePosition() == messageList(box).getCount() - 1;
            }
        });
        // setSelection does not report a scroll state. The app's own listener is taken from
        // ListView's private field and told the scroll went idle, which is when it asks for the
        // next page.
        AbsListView.OnScrollListener scrolled = ReflectionHelpers.getField(list, "mOnScrollListener");
        scrolled.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // 22 is the first page of 20 plus the 2 messages left on the second page.
        waitFor(rows(box, 22));
        AppRun.settle();
        assertEquals(22, stored("3").size());

        // the type pop-up lists the server's types; a type shows its stored messages only
        box.tv_message.performClick();
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        final ListView typeRows = (ListView) types.getContentView().findViewById(R.id.lv_popmessage);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three rows: the "all" entry and the two types the server lists.
                return typeRows.getCount() == 3;
            }
        });
        // the pop-up is short: its last row (all, then the two types) is tapped as the adapter makes it
        TextView lowStock = (TextView) typeRows.getAdapter().getView(2, null, typeRows).findViewById(R.id.txt_messagepop);
        assertEquals("库存预警", lowStock.getText().toString());
        lowStock.performClick();
        // Only the 7 stored messages of the chosen type remain listed, and picking a type also
        // closes the pop-up.
        waitFor(rows(box, 7));
        assertFalse(types.isShowing());
        assertFalse(shows(box.getWindow().getDecorView(), "系统通知"));

        // Row 0 of the filtered list is the newest message of that type, whose detail is checked
        // below.
        list.performItemClick(null, 0, 0);
        MessageDetail detail = run.follow(box, MessageDetail.class);
        assertEquals("库存预警 21", text(detail, R.id.txt_title_msgdetail));
        assertEquals("玫瑰补水面膜库存仅剩21件，请及时补货。", text(detail, R.id.txt_content_msgdetail));
        // the low-stock type is highlighted
        assertEquals(detail.getResources().getColor(R.color.message_title_bg),
                ((ColorDrawable) detail.findViewById(R.id.txt_messagetype_msgdetail).getBackground()).getColor());
    }

    @Test
    public void reopenedMessagesComeFromTheStoreAndNewOnesAreFetchedIntoIt() throws Exception {
        MainFragmentActivity main = manageTab(SHOP, "shop1234", "王丽娟");
        messages(main);
        AppRun.settle();
        assertEquals(20, stored("3").size());
        // Builds a notice as the server's message JSON and issues it there. It is newer than
        // anything stored, so it is what the "news since the newest stored message" request must
        // return.
        JSONObject notice = new JSONObject();
        notice.put("msgType", "21");
        notice.put("msgTypeDesc", "系统通知");
        notice.put("msgTitle", "新品到店通知");
        notice.put("msgContent", "玫瑰精油新品已到店。");
        notice.put("powerType", "3");
        server.get().issueMessage(notice);

        // Held in a final local so the anonymous Callable below can read it.
        final int calls = server.get().calls(MESSAGES);
        MessageActivity again = messages(main);
        // the first page was read from the store: only the page count and the news since the
        // newest stored message were asked for
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls(MESSAGES) == calls + 2;
            }
        });
        AppRun.settle();
        // The count is checked again after settle, so a third request arriving late would still
        // fail the test.
        assertEquals(calls + 2, server.get().calls(MESSAGES));
        // The fetched notice is written to the store and, being the newest, comes first in the
        // query's order.
        assertEquals("新品到店通知", stored("3").get(0).getMsgTitle());
        // The screen still shows 20 rows even though the store now holds 21 for this role.
        assertEquals(20, messageList(again).getAdapter().getCount() - 1);
    }
}
