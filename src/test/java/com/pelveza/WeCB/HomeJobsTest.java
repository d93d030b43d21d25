/*
 * Robolectric tests that drive the Home tab and the screens it opens (news list, banners,
 * shortcuts, in-app browsers, share, popup and coupons), with a TestServer rule answering every
 * HTTP call and an AppRun rule launching and following activities. Each test saves a login,
 * launches MainFragmentActivity, clicks the Home tab and then polls with waitFor on the Callables
 * built here until the UI reaches the expected state. The view helpers walk the view tree to find
 * a TextView by its exact text and tap the list row that holds it. page() fetches a browser's last
 * loaded URL again with the cookie from CookieManager and checks which login the server tied that
 * request to.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.activity.WebBrowser;
import com.pelveza.WeCB.activity.ui.HomeFragment;
import com.pelveza.WeCB.bean.NewsBean;
import com.pelveza.WeCB.fragment.CommonProductFragment;
import com.pelveza.WeCB.fragment.HomeUiFragment;
import com.pelveza.WeCB.subactivity.AboutCBActivity;
import com.pelveza.WeCB.support.web.NativeAction;
import com.pelveza.WeCB.view.ConfirmDialog;
import com.pelveza.WeCB.view.ShareDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The Home tab's jobs, coupons and web pages, each from the launcher after a login, on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Login phone of the member account (password member1234) that the coupon tests use.
     */
    static final String MEMBER = "13912340003";
    /**
     * Text that home() waits for in the shop manager tests before they read the news list or the
     * banners.
     */
    static final String BOARD = "今日经营数据";

    /**
     * server.get() gives the running server whose url(), calls(path) and sessionPhone(path) the
     * assertions read.
     */
    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();
    /**
     * Launcher activity from the latest launch; every home() call and the relaunch in the first
     * test overwrite it, and couponNotice reads it only when polled.
     */
    MainFragmentActivity main;

    /** Starts the launcher with a saved login, opens the Home tab and waits until it shows the text. */
    HomeUiFragment home(String phone, String pwd, String text) throws Exception {
        // The login is saved before the launch, so the launcher logs in by itself and never opens
        // the login screen.
        LoginJobsTest.saveLogin(phone, pwd);
        main = run.launch();
        main.findViewById(R.id.rb_home).performClick();
        // The tab's content arrives from the server asynchronously, so the method polls until the
        // text appears instead of asserting at once.
        waitFor(shown(main, text));
        // The tag is the one MainFragmentActivity gives the Home fragment, as the tab test in
        // LoginJobsTest checks.
        return (HomeUiFragment) main.getSupportFragmentManager().findFragmentByTag("HomeUiFragment");
    }

    /**
     * Only the activity's own decor view is searched, so text shown in a dialog window does not
     * count.
     */
    static Callable<Boolean> shown(final Activity screen, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return shows(screen.getWindow().getDecorView(), text);
            }
        };
    }

    /** The news titles the Home list holds, below its header. */
    static List<String> news(HomeUiFragment home) {
        // The ListView belongs to the presenter, which is cast to HomeFragment to reach it.
        ListView list = ((HomeFragment) home.getPresenter()).getListView();
        List<String> titles = new ArrayList<String>();
        // When a ListView has header views its adapter counts them too, so the loop starts after
        // them; with one header and a count of 21, positions 1 to 20 give 20 titles.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            titles.add(((NewsBean) list.getAdapter().getItem(i)).getNewsTitle());
        }
        return titles;
    }

    /**
     * Polls the coupon notice layout, which isShown() reports only while it and every ancestor are
     * visible.
     */
    Callable<Boolean> couponNotice() {
        return new Callable<Boolean>() {
            public Boolean call() {
                return main.findViewById(R.id.layout_coupon).isShown();
            }
        };
    }

    /**
     * The count must match exactly, so waiting for 20 after a refresh lasts until the list has
     * dropped back from 23.
     */
    static Callable<Boolean> newsCount(final HomeUiFragment home, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return news(home).size() == n;
            }
        };
    }

    /** Taps the row of a RecyclerView or ListView that shows the text. */
    static void tapRow(View root, String text) {
        // find returns the first TextView, depth first, whose whole text equals the given one.
        View v = find(root, text);
        // Climbs from the TextView to the direct child of the list, because that row view is what
        // the list knows positions and clicks for.
        while (!(v.getParent() instanceof RecyclerView) && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            // An AdapterView row carries no click listener of its own; performItemClick hands the
            // row's position and id to the list's OnItemClickListener.
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            // A RecyclerView row handles its click through a listener set on the row view, so the
            // row is clicked directly.
            v.performClick();
        }
    }

    /**
     * Pre-order depth-first search in which the first match wins and partial text never matches;
     * it returns null when no view holds the text, which the coupon test asserts.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The page view of either browser. */
    static WebView webView(Activity browser) {
        // The two browser activities give their WebView different ids, so the first id is tried
        // and the second used when it is absent.
        View page = browser.findViewById(R.id.webview);
        return (WebView) (page != null ? page : browser.findViewById(R.id.webview_icb));
    }

    /**
     * The page a browser screen loaded, fetched as Android's WebView does it (with the cookie its
     * CookieManager holds for the URL); asserts that the stand-in served it to the given login.
     */
    String page(Activity browser, String path, String phone) throws Exception {
        // Robolectric's WebView loads nothing, so the shadow's last loaded URL is read and fetched
        // here by hand.
        String url = shadowOf(webView(browser)).getLastLoadedUrl();
        // The URL goes into the failure message, and the page must come from the test server.
        assertTrue(url, url.startsWith(server.get().url() + "/"));
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        // Sends the cookie that CookieManager holds for this URL, which is what ties the request
        // to the session.
        http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
        InputStream in = http.getInputStream();
        // The delimiter "\\A" matches only at the start of input, so next() returns the whole body
        // as one token.
        String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // Asked after the fetch, so the answer concerns the request just made on that path.
        assertEquals(phone, server.get().sessionPhone(path));
        return html;
    }

    @Test
    public void newsAndBannersShowTheReplyAndTheStoredNewsWithoutServer() throws Exception {
        HomeUiFragment home = home(LoginJobsTest.SHOP, "shop1234", BOARD);
        // The first reply fills the list with 20 news items.
        waitFor(newsCount(home, 20));
        assertEquals("美容小贴士第18期", news(home).get(0));
        final ViewPager banners = (ViewPager) main.findViewById(R.id.vPager_home);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The banner pager is filled from the same start as the news, with two pages.
                return banners.getAdapter().getCount() == 2;
            }
        });

        // a start without the server shows the news that the last reply stored
        System.setProperty("wecb.server", "http://127.0.0.1:9");
        // No waitFor follows this launch: the 20 stored titles must be present straight away,
        // before any reply could arrive.
        main = run.launch();
        home = (HomeUiFragment) main.getSupportFragmentManager().findFragmentByTag("HomeUiFragment");
        assertEquals(20, news(home).size());
        assertEquals("美容小贴士第18期", news(home).get(0));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndPullToRefreshStartsOver() throws Exception {
        HomeUiFragment home = home(LoginJobsTest.SHOP, "shop1234", BOARD);
        waitFor(newsCount(home, 20));
        HomeFragment view = (HomeFragment) home.getPresenter();
        ListView list = view.getListView();
        // Selecting the last row and idling lets the list lay out at its end, so the scroll
        // listener sees the bottom.
        list.setSelection(list.getCount() - 1);
        AppRun.idle();
        // Robolectric does not scroll on its own, so the fragment's scroll listener is called with
        // the idle state that triggers loading the next page.
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // The second page adds 3 items: 20 + 3 = 23, and index 22 is the last one appended.
        waitFor(newsCount(home, 23));
        assertEquals("春节营业时间调整通知", news(home).get(22));

        // a pull calls the swipe layout's listener
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(main.findViewById(R.id.base_swipeLayout))).onRefresh();
        // A refresh reloads from the first page, so the list drops back to exactly 20 items.
        waitFor(newsCount(home, 20));
    }

    @Test
    public void dataBoardShowsOnlyForTheShopManager() throws Exception {
        // The wait text is a figure on the shop manager's data board.
        home(LoginJobsTest.SHOP, "shop1234", "12860");
        assertTrue(shows(main.findViewById(R.id.layout_data_board), "新增会员"));

        // A second home() call relaunches with a staff login and waits for a shortcut label that
        // both logins show.
        home("13912340002", "staff1234", "今日预约");
        assertFalse(main.findViewById(R.id.layout_data_board).isShown());
    }

    @Test
    public void shortcutOpensItsPageWithTheLoginCookie() throws Exception {
        home(LoginJobsTest.SHOP, "shop1234", "今日预约");
        // The shortcut row sits in the RecyclerView, so tapRow clicks the row view itself.
        tapRow(main.findViewById(R.id.recycler_view), "今日预约");
        WebBrowser web = run.follow(main, WebBrowser.class);
        assertTrue(page(web, "/client/appointment/today.do", LoginJobsTest.SHOP).contains("<title>今日预约</title>"));
    }

    @Test
    public void newsItemAndBannerOpenTheirArticles() throws Exception {
        HomeUiFragment home = home(LoginJobsTest.SHOP, "shop1234", BOARD);
        waitFor(newsCount(home, 20));
        ListView list = ((HomeFragment) home.getPresenter()).getListView();
        // Position 2 counts the header rows, and the URL check below ties that position to
        // newsId=22.
        list.performItemClick(null, 2, 0);
        WebBrowser article = run.follow(main, WebBrowser.class);
        assertTrue(shows(article.getWindow().getDecorView(), "美容资讯"));
        assertTrue(shadowOf(webView(article)).getLastLoadedUrl().contains("newsId=22"));

        ViewPager banners = (ViewPager) main.findViewById(R.id.vPager_home);
        // The first child the pager holds is clicked as the banner whose article has newsId=5.
        banners.getChildAt(0).performClick();
        WebBrowser banner = run.follow(main, WebBrowser.class);
        assertTrue(shadowOf(webView(banner)).getLastLoadedUrl().contains("newsId=5"));
        assertTrue(page(banner, "/client/mobileNewsInfo/newsDetail.do", LoginJobsTest.SHOP).contains("资讯详情"));
    }

    @Test
    public void pageBridgeNativeGoOneGoesBack() throws Exception {
        home(LoginJobsTest.SHOP, "shop1234", "今日预约");
        tapRow(main.findViewById(R.id.recycler_view), "今日预约");
        WebBrowser web = run.follow(main, WebBrowser.class);
        // The object registered under the JavaScript name NativeAction is called directly, as a
        // script in the page would call it.
        NativeAction bridge = (NativeAction) shadowOf(webView(web)).getJavascriptInterface("NativeAction");
        // Argument "2" leaves the browser open, while "1" finishes it.
        bridge.nativeGo("2");
        assertFalse(web.isFinishing());
        bridge.nativeGo("1");
        assertTrue(web.isFinishing());
    }

    @Test
    public void inPageLinkOpensInPlaceAndBackReturnsToTheFirstPage() throws Exception {
        home(LoginJobsTest.SHOP, "shop1234", "今日预约");
        tapRow(main.findViewById(R.id.recycler_view), "今日预约");
        WebBrowser web = run.follow(main, WebBrowser.class);
        WebView view = webView(web);
        // The link's host is not the test server; the browser's client must catch the
        // n2hAdapter.do link and load its view path on the server instead.
        String link = "http://app.example/n2hAdapter.do?notifyType=common&type=1&title=预约列表&view=/client/appointment/list.do";
        // true means the client took the link over rather than letting the WebView follow it.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link));
        assertTrue(page(web, "/client/appointment/list.do", LoginJobsTest.SHOP).contains("<title>预约列表</title>"));
        // The first back returns to the first page in the same browser; only the second one
        // finishes it.
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("/client/appointment/today.do"));
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void olderBrowserFromAboutOpensTheFunctionPageWithTheLoginCookie() throws Exception {
        home(LoginJobsTest.SHOP, "shop1234", BOARD);
        main.findViewById(R.id.rb_myself).performClick();
        main.findViewById(R.id.item_about).performClick();
        AboutCBActivity about = run.follow(main, AboutCBActivity.class);
        about.findViewById(R.id.rl_functionIntroduce_aboutcb).performClick();
        // The older browser's class shares its simple name with the imported WebBrowser, hence the
        // full name.
        com.pelveza.WeCB.subactivity.WebBrowser web = run.follow(about, com.pelveza.WeCB.subactivity.WebBrowser.class);
        assertTrue(page(web, "/client/moduleSystem/functionDoc.do", LoginJobsTest.SHOP).contains("功能介绍"));
    }

    @Test
    public void shareHandsWeChatTheAppPageWithTheSharersPhone() throws Exception {
        HomeUiFragment home = home(LoginJobsTest.SHOP, "shop1234", BOARD);
        // The popup ConfirmDialog appears after login; it is dismissed so the share dialog becomes
        // the latest dialog.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() instanceof ConfirmDialog;
            }
        });
        ShadowDialog.getLatestDialog().dismiss();
        // without WeChat on the device the app only says so
        shadowOf(main).clickMenuItem(273);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wxtimeline).performClick();
        // Without WeChat installed, the only effect checked is the install prompt toast.
        assertEquals(main.getString(R.string.please_install_wx), ShadowToast.getTextOfLatestToast());

        PurchaseJobsTest.installWeChat();
        shadowOf(main).clickMenuItem(273);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.tv_share_wxtimeline).performClick();
        // The bundle handed to WeChat is rebuilt into a request so its scene, title and page URL
        // can be read.
        SendMessageToWX.Req req = new SendMessageToWX.Req(MartJobsTest.sentToWeChat());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertEquals("丽人坊美容会所", req.message.title);
        String url = ((WXWebpageObject) req.message.mediaObject).webpageUrl;
        // The shared URL must carry the sharer's phone as popPhone and end with shareScene=1.
        assertTrue(url, url.contains("popPhone=" + LoginJobsTest.SHOP) && url.endsWith("shareScene=1"));
    }

    @Test
    public void popUpDialogShowsOnceAndOpensTheProductScreen() throws Exception {
        home(LoginJobsTest.SHOP, "shop1234", BOARD);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                // isShowing is checked as well, so a dialog that was made but never shown does not
                // end the wait.
                return d instanceof ConfirmDialog && d.isShowing();
            }
        });
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(shows(popup.getWindow().getDecorView(), "进货商城已开通"));
        popup.findViewById(R.id.tv_positive_alert).performClick();
        // The positive button starts a container activity whose fragmentName extra names the
        // product fragment.
        assertEquals(CommonProductFragment.class.getName(),
                shadowOf(main).getNextStartedActivity().getStringExtra("fragmentName"));
    }

    /** The member's home notices a receivable coupon; a tap on the notice opens the coupons. */
    FragmentContainerActivity noticedCoupons() throws Exception {
        home(MEMBER, "member1234", "我的预约");
        waitFor(couponNotice());
        main.findViewById(R.id.tv_coupon_prompt_home).performClick();
        return run.follow(main, FragmentContainerActivity.class);
    }

    @Test
    public void memberReceivesANoticedCouponWhichIsNotOfferedAgain() throws Exception {
        FragmentContainerActivity coupons = noticedCoupons();
        waitFor(shown(coupons, "新客体验券"));
        // This coupon is among the member's received ones (see the next test), so the receivable
        // list leaves it out.
        assertFalse(shows(coupons.getWindow().getDecorView(), "春季护理券"));
        tapRow(coupons.getWindow().getDecorView(), "新客体验券");
        FragmentContainerActivity detail = run.follow(coupons, FragmentContainerActivity.class);
        assertTrue(shows(detail.getWindow().getDecorView(), "每人限领一张"));
        detail.findViewById(R.id.btn_get_coupon_detail).performClick();
        // The detail screen finishes after a successful receive, and the success toast follows.
        waitFor(LoginJobsTest.finished(detail));
        assertEquals(detail.getString(R.string.get_coupon_success), ShadowToast.getTextOfLatestToast());
        // Handing the detail's result back makes the list reload, which is seen as a second
        // listCoupon.do call.
        run.returnResult(coupons, detail);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileCoupon/listCoupon.do") == 2;
            }
        });
        AppRun.settle();
        // After the reload the received coupon's row is gone from the list.
        assertNull(find(coupons.getWindow().getDecorView(), "新客体验券"));

        // A fresh launch asks receiveNotice.do again (second call), and with nothing left to
        // receive the notice stays hidden.
        home(MEMBER, "member1234", "我的预约");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/mobileCoupon/receiveNotice.do") == 2;
            }
        });
        AppRun.settle();
        assertFalse(main.findViewById(R.id.layout_coupon).isShown());
    }

    @Test
    public void myCouponsListTheReceivedOnesWithTheirDetail() throws Exception {
        FragmentContainerActivity coupons = noticedCoupons();
        // Menu item Menu.FIRST + 100 on the coupon list opens the member's received coupons.
        shadowOf(coupons).clickMenuItem(Menu.FIRST + 100);
        FragmentContainerActivity mine = run.follow(coupons, FragmentContainerActivity.class);
        waitFor(shown(mine, "春季护理券"));
        tapRow(mine.getWindow().getDecorView(), "春季护理券");
        FragmentContainerActivity detail = run.follow(mine, FragmentContainerActivity.class);
        assertTrue(shows(detail.getWindow().getDecorView(), "仅限春季焕颜套餐"));
        assertTrue(shows(detail.getWindow().getDecorView(), "可使用"));
        // A received coupon's detail hides the receive button.
        assertFalse(detail.findViewById(R.id.btn_get_coupon_detail).isShown());
    }
}
