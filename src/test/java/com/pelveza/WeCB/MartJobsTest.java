/*
 * Robolectric tests that log in as the shop manager and work through the micro-shop tab. They
 * cover WeChat binding, the dashboard, shop and product previews, adding products to series,
 * series management, settings switches, sharing to WeChat, the distribution centre, promotion
 * commission and withdrawal history. WeChat is simulated in three steps: installWeChat registers
 * its package so the open SDK will send, sentToWeChat pulls the request intent addressed to
 * WeChat's package, and answerFromWeChat delivers a response to WXEntryActivity the same way the
 * SDK does. State read through server.get() (call counts, lists and objects) is used to wait for
 * background requests and to check what the app changed on the server. Helpers such as shown,
 * list, clickItem and clickText find shown views in the tree and click them as a user would.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.showing;
import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.activity.MicroPreViewActivity;
import com.pelveza.WeCB.activity.ProductDetailActivity2;
import com.pelveza.WeCB.activity.ProductEditActivity;
import com.pelveza.WeCB.activity.SeriesManageActivity;
import com.pelveza.WeCB.activity.SeriesProductActivity;
import com.pelveza.WeCB.activity.UpdateSeriesNameActivity;
import com.pelveza.WeCB.subactivity.MicroMartSettingActivity;
import com.pelveza.WeCB.subactivity.MicroMartUpdateNameActivity;
import com.alibaba.fastjson.JSONObject;
import com.mobeta.android.dslv.DragSortListView;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.bean.TransTag;
import com.pelveza.WeCB.fragment.MicroMartFragment;
import com.pelveza.WeCB.fragment.PopularizeFragment;
import com.pelveza.WeCB.fragment.WithdrawRecordFragment;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.pelveza.WeCB.subactivity.DistributionCenterActivity;
import com.pelveza.WeCB.subactivity.DistributionShareActivity;
import com.pelveza.WeCB.subactivity.WithdrawActivity;
import com.pelveza.WeCB.subactivity.DistributionShopPromotionActivity;
import com.pelveza.WeCB.subactivity.DistributionSingleProductActivity;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

/** The micro-shop tab's jobs, from the launcher after a shop manager's login, on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MartJobsTest {
    /**
     * The same shop manager account as LoginJobsTest, so the saved login and the server data
     * match.
     */
    static final String SHOP = LoginJobsTest.SHOP;

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /** WeChat is the host: installed, with an open SDK version that supports the app's calls. */
    static void installWeChat() {
        // A package entry for WeChat with no real APK behind it. Only the package name and the
        // metadata the SDK reads matter.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        // The open SDK reads WeChat's supported version from this metadata key. Setting it to
        // PAY_SUPPORTED_SDK_INT makes the installed copy new enough for the auth and share calls
        // these tests make.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", Build.PAY_SUPPORTED_SDK_INT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The next request the app handed WeChat through the open SDK. */
    static Bundle sentToWeChat() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // A one-element array, because the anonymous Callable can only write to a final local. It
        // carries the found intent out of waitFor.
        final Intent[] sent = new Intent[1];
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Intent next = shadowOf(app).getNextStartedActivity();
                // Intents for other packages are popped and dropped from the queue, so screens the
                // app started meanwhile do not block the search. This also means a later follow
                // cannot see them.
                while (next != null && !"com.tencent.mm".equals(next.getComponent().getPackageName())) {
                    next = shadowOf(app).getNextStartedActivity();
                }
                sent[0] = next;
                return next != null;
            }
        });
        // The extras hold the serialized SDK request. Callers rebuild a SendAuth.Req or
        // SendMessageToWX.Req from them.
        return sent[0].getExtras();
    }

    /** WeChat's answer, handed to the app's wxapi.WXEntryActivity as WeChat hands it. */
    WXEntryActivity answerFromWeChat(BaseResp resp) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        // The response is serialized the way WeChat serializes it. MMessageActV2.send then builds
        // the intent back to this app's package.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // send may queue more than one intent, so they are popped until the one aimed at
        // WXEntryActivity appears. If none is queued, intent becomes null and the loop throws.
        while (!WXEntryActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Adds the token extra that WeChat puts on its responses, which the open SDK looks for
        // when it reads the incoming intent.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // The entry activity is built with the response intent and run through its lifecycle with
        // setup(), so it handles the response as it would on a device.
        return run.track(Robolectric.buildActivity(WXEntryActivity.class, intent)).setup().get();
    }

    MainFragmentActivity loggedIn() throws Exception {
        LoginJobsTest.saveLogin(SHOP, "shop1234");
        MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, "王丽娟");
        return main;
    }

    /** Logs in as the shop manager, with WeChat installed, and opens the micro-shop tab. */
    MainFragmentActivity martTab() throws Exception {
        // WeChat must be installed before launch, so the tab sees it when it first loads.
        PurchaseJobsTest.installWeChat();
        MainFragmentActivity main = loggedIn();
        main.findViewById(R.id.rb_istore).performClick();
        // settle lets the tab's dashboard requests finish, so callers start from a loaded
        // dashboard.
        AppRun.settle();
        return main;
    }

    @Test
    public void bindWeChatShowsTheBoundDashboard() throws Exception {
        // The shop is unbound on the server first, so the dashboard opens with the bind prompt
        // showing.
        server.get().unbindWeChat(SHOP);
        MainFragmentActivity main = martTab();
        assertTrue(main.findViewById(R.id.layout_prompt_weixin).isShown());
        main.findViewById(R.id.tv_bind_micro_mart).performClick();
        SendAuth.Req req = new SendAuth.Req(sentToWeChat());
        // The bind button must ask for the user-info scope.
        assertEquals("snsapi_userinfo", req.scope);

        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-auth-code";
        // The response echoes the request's state. Only a successful result with a code leads to
        // the bind call on the server.
        resp.state = req.state;
        WXEntryActivity entry = answerFromWeChat(resp);
        waitFor(LoginJobsTest.finished(entry));
        // Exactly one bind request is made, and the logged-in user then carries the shop id the
        // server returned.
        assertEquals(1, server.get().calls("/client/distribution/bindUser.do"));
        assertEquals("KM10001", WeCBApplication.from(main).getLoginUser().getKmshopid());
        // Once bound, the income figure loads and the bind prompt is hidden.
        waitFor(showing(main, "368.5"));
        assertFalse(main.findViewById(R.id.layout_prompt_weixin).isShown());
    }

    @Test
    public void dashboardShowsIncomeBannersTeamHotProductsAndDistributionStatus() throws Exception {
        MainFragmentActivity main = martTab();
        // Waiting for the hot product list first means the dashboard's requests have answered
        // before the income figures are checked.
        waitFor(showing(main, "玻尿酸补水面膜"));
        assertTrue(shows(main.getWindow().getDecorView(), "368.5"));
        assertTrue(shows(main.getWindow().getDecorView(), "2150.0"));
        assertTrue(shows(main.getWindow().getDecorView(), "8620.0"));
        assertTrue(shows(main.getWindow().getDecorView(), "7320.5"));
        waitFor(showing(main, "周小美"));
        // Two banner pages in the dashboard's pager.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vPager_mart)).getAdapter().getCount());
        // The dashboard stores the distribution status in default preferences. settings() waits on
        // the same key.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("open_distribution", false));
    }
    /** The page the WebView shows, fetched as the WebView fetches it. */
    static String page(WebView web) throws Exception {
        // Fetches the loaded URL over HTTP, the way the WebView would, so the page's content can
        // be checked. The \A delimiter makes Scanner return the whole stream as one token; an
        // empty body makes next() throw.
        String url = shadowOf(web).getLastLoadedUrl();
        InputStream in = new URL(url).openStream();
        try {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } finally {
            in.close();
        }
    }

    @Test
    public void previewTheShopAndAProductsDetailThenItsPromotion() throws Exception {
        MainFragmentActivity main = martTab();
        waitFor(showing(main, "玻尿酸补水面膜"));
        main.findViewById(R.id.micro_preview).performClick();
        MicroPreViewActivity preview = run.follow(main, MicroPreViewActivity.class);
        WebView web = (WebView) preview.findViewById(R.id.webview_icb);
        // The preview loads the shop index with a preview flag and the shop's pid.
        assertEquals(server.get().url() + "/distribution/shopIndex?preview=1&pid=KM1001", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("丽人坊微店"));
        // Going back leaves the dashboard fragment in place, so its hot list can be reached by
        // tag.
        preview.onBackPressed();

        ListView hot = ((MicroMartFragment) main.getSupportFragmentManager().findFragmentByTag("MicroMartFragment")).getListView();
        // Taps the first hot product, which opens a product detail page for id 101.
        hot.performItemClick(hot.getChildAt(0), 0, 0);
        ProductDetailActivity2 detail = run.follow(main, ProductDetailActivity2.class);
        web = (WebView) detail.findViewById(R.id.webview_icb);
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("/distribution/productDetail?id=101"));
        assertTrue(page(web).contains("/distribution/goToFxDetail"));
        // the page's promotion link, as the WebView hands a tapped link to its client
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.get().url() + "/distribution/goToFxDetail");
        // The promotion link opens the native single-product promotion screen.
        run.follow(detail, DistributionSingleProductActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The poster image download is the last step of that screen's loading, and only
                // then is the promotion request count final.
                return server.get().calls("/upload/share/poster.png") > 0;
            }
        });
        assertEquals(1, server.get().calls("/client/distribution/singleProductPromotion.do"));
    }
    /** The shown views of this id under root, in layout order. */
    static List<View> shown(View root, int id) {
        // The root itself is included when it matches. Children are always visited, but a child
        // under a hidden parent fails isShown, so only shown views are collected in depth-first
        // order.
        List<View> out = new ArrayList<View>();
        if (root.isShown() && root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(shown(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /** The first shown list of the screen. */
    static ListView list(View root) {
        // Returns the first shown ListView in depth-first order, or null when the screen has none.
        if (root instanceof ListView && root.isShown()) return (ListView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ListView found = list(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickItem(ListView list, int position) {
        // Turns the adapter position into a child index by subtracting the first visible position.
        // A row scrolled off screen passes a null view.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
        AppRun.idle();
    }

    /** Opens the series screen in select mode from the products' edit screen and picks one. */
    SeriesManageActivity pickSeries(ProductEditActivity edit, final String name) throws Exception {
        // The save button on the edit screen opens the series screen in select mode. Clicking the
        // matching row finishes it, which the assertion requires.
        edit.findViewById(R.id.tv_save_product_edit).performClick();
        final SeriesManageActivity series = run.follow(edit, SeriesManageActivity.class);
        waitFor(showing(series, name));
        ListView list = list(series.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            // Every row whose tag name matches is clicked. The loop goes on after a match, so
            // duplicate names would be clicked again.
            if (name.equals(((TransTag) list.getItemAtPosition(i)).getTagName())) clickItem(list, i);
        }
        assertTrue(series.isFinishing());
        return series;
    }

    @Test
    public void aCategorysProductIsAddedToAChosenSeries() throws Exception {
        MainFragmentActivity main = martTab();
        // the dashboard opens at its top, its buttons within the window; the edit screen's toolbar is at the top
        waitFor(showing(main, "玻尿酸补水面膜"));
        AppRun.tap(main.findViewById(R.id.micro_edit));
        final ProductEditActivity edit = run.follow(main, ProductEditActivity.class);
        // The toolbar must end at or above the pager's top, so it never covers the product list.
        assertTrue(edit.findViewById(R.id.toolbar).getBottom() <= edit.findViewById(R.id.vp_product_edit).getTop());
        // the first category's products are all in series already: none can be picked
        waitFor(showing(edit, "玻尿酸补水面膜"));
        // The first category shows no shown checkboxes because each of its products is already in
        // a series.
        assertEquals(0, shown(edit.getWindow().getDecorView(), R.id.cb_item_pro_manage).size());
        ((ViewPager) edit.findViewById(R.id.vp_product_edit)).setCurrentItem(1);
        waitFor(showing(edit, "精油按摩套餐"));
        shown(edit.getWindow().getDecorView(), R.id.cb_item_pro_manage).get(0).performClick();

        // Hands the finished series screen's result to the edit screen. That result is what makes
        // it send the add-products request.
        run.returnResult(edit, pickSeries(edit, "春季特惠"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/distribution/addProducts.do") == 1;
            }
        });
        String added = server.get().list("martTagProducts").toJSONString();
        // The link rows on the server must now hold a row joining the chosen series' tag id to the
        // ticked product's id.
        assertTrue(added, added.contains("\"tagId\":12,\"productId\":201"));
    }
    /**
     * A Callable for waitFor that holds once path has been requested exactly times times.
     */
    static Callable<Boolean> called(final TestServer server, final String path, final int times) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls(path) == times;
            }
        };
    }

    /** The series' names in the stand-in's order. */
    String seriesOrder() {
        // Nine null slots indexed by orderIndex. An orderIndex outside 0..8 makes set throw. Gaps
        // are dropped afterwards, so indexes 0, 1, 2 and 3 give a four-name list in that order.
        List<String> names = new ArrayList<String>(Collections.<String>nCopies(9, null));
        for (Object o : server.get().list("martSeries")) {
            JSONObject tag = (JSONObject) o;
            names.set(tag.getIntValue("orderIndex"), tag.getString("tagName"));
        }
        names.removeAll(Collections.singleton(null));
        return names.toString();
    }

    MicroMartSettingActivity settings() throws Exception {
        final MainFragmentActivity main = martTab();
        // the settings show the distribution status that the dashboard stored
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return PreferenceManager.getDefaultSharedPreferences(main).getBoolean("open_distribution", false);
            }
        });
        // The settings entry is only reached after the distribution flag is stored, so the
        // settings screen opens with its switch already set.
        AppRun.tap(main.findViewById(R.id.micro_setting));
        return run.follow(main, MicroMartSettingActivity.class);
    }

    @Test
    public void seriesAreCreatedRenamedReorderedAndDeleted() throws Exception {
        MicroMartSettingActivity settings = settings();
        AppRun.tap(settings.findViewById(R.id.mart_layout_seriesmanager));
        SeriesManageActivity manage = run.follow(settings, SeriesManageActivity.class);
        waitFor(showing(manage, "身体护理"));
        AppRun.type(manage, R.id.et_name_series, "护肤套装");
        // Adding the typed name gives four rows: the three existing series plus the new one,
        // appended last.
        manage.findViewById(R.id.btn_add_series).performClick();
        final DragSortListView list = (DragSortListView) list(manage.getWindow().getDecorView());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getCount() == 4;
            }
        });
        assertEquals("[明星单品, 春季特惠, 身体护理, 护肤套装]", seriesOrder());

        // Row 3 is the new series. Saving it with an empty name shows a toast and leaves the
        // rename screen open.
        clickItem(list, 3);
        UpdateSeriesNameActivity rename = run.follow(manage, UpdateSeriesNameActivity.class);
        AppRun.type(rename, R.id.et_name_update_series, "");
        AppRun.tap(rename.findViewById(R.id.btn_save_update_series));
        assertEquals("系列名称不能为空", ShadowToast.getTextOfLatestToast());
        AppRun.type(rename, R.id.et_name_update_series, "护肤礼盒");
        AppRun.tap(rename.findViewById(R.id.btn_save_update_series));
        waitFor(LoginJobsTest.finished(rename));
        // Delivers the rename screen's result to the series screen, which then shows the new name.
        run.returnResult(manage, rename);
        waitFor(showing(manage, "护肤礼盒"));

        // edit mode: the last series dragged to the top, then saved
        manage.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit));
        list.moveItem(3, 0);
        // Saving the order reloads the list, so one more listSeries request marks the end of the
        // save.
        int loads = server.get().calls("/client/distribution/listSeries.do");
        manage.findViewById(R.id.tv_confirm).performClick();
        waitFor(called(server, "/client/distribution/listSeries.do", loads + 1));
        assertEquals("[护肤礼盒, 明星单品, 春季特惠, 身体护理]", seriesOrder());

        // a row flung away is deleted
        AppRun.settle();
        // removeItem deletes a row as a fling would. After the reorder, index 1 is "明星单品", so that
        // series is the one deleted on the server.
        list.removeItem(1);
        waitFor(called(server, "/client/distribution/deleteSeries.do", 1));
        assertEquals("[护肤礼盒, 春季特惠, 身体护理]", seriesOrder());
        assertFalse(shows(manage.getWindow().getDecorView(), "明星单品"));
    }

    @Test
    public void aSeriesProductsAreRemovedInABatch() throws Exception {
        MicroMartSettingActivity settings = settings();
        AppRun.tap(settings.findViewById(R.id.mart_layout_product));
        SeriesProductActivity products = run.follow(settings, SeriesProductActivity.class);
        waitFor(showing(products, "美白精华液"));
        assertTrue(shows(products.getWindow().getDecorView(), "玻尿酸补水面膜"));
        // Menu item 100 switches the list to selection mode. Every shown checkbox is then ticked,
        // so both listed products are picked.
        products.onOptionsItemSelected(new RoboMenuItem(100));
        AppRun.idle();
        for (View box : shown(products.getWindow().getDecorView(), R.id.cb_item_series_pro)) box.performClick();
        products.findViewById(R.id.tv_confirm).performClick();
        int loads = server.get().calls("/client/distribution/listProductsBySeries.do");
        waitFor(called(server, "/client/distribution/deleteProducts.do", 1));
        // Only one link row remains after the batch delete, so both ticked products' rows were
        // removed.
        assertEquals("[{\"id\":503,\"tagId\":12,\"productId\":103}]", server.get().list("martTagProducts").toJSONString());
        // the page that removed them reloads without them
        waitFor(called(server, "/client/distribution/listProductsBySeries.do", loads + 1));
        AppRun.settle();
        assertFalse(shows(products.getWindow().getDecorView(), "美白精华液"));
    }
    @Test
    public void distributionAndSingleProductPromotionAreSwitchedAndTheShopRenamed() throws Exception {
        MicroMartSettingActivity settings = settings();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
        // each row and switch shows its label
        for (String label : new String[] {"商城名称", "开通分销", "单品分销", "整店分销", "系列产品管理", "系列管理"}) {
            assertTrue(label, shows(settings.getWindow().getDecorView(), label));
        }
        assertTrue(((CompoundButton) settings.findViewById(R.id.open_distribution)).isChecked());
        // Switching distribution off sets the shop's fxStatus to 0 on the server. After settle,
        // the stored preference is false as well.
        AppRun.tap(settings.findViewById(R.id.open_distribution));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().object("mart").getIntValue("fxStatus") == 0;
            }
        });
        AppRun.settle();
        assertFalse(prefs.getBoolean("open_distribution", true));
        // the whole-shop promotion needs distribution on
        AppRun.tap(settings.findViewById(R.id.mart_layout_allPromote));
        // With distribution off, the whole-shop promotion entry only shows a toast and opens
        // nothing.
        assertEquals(settings.getString(R.string.open_distribution), ShadowToast.getTextOfLatestToast());
        // The current value is read first, so the check holds whichever way the single-product
        // switch started: one tap must flip it.
        boolean single = prefs.getBoolean("open_single_promotion", false);
        AppRun.tap(settings.findViewById(R.id.open_single_promote));
        assertEquals(!single, prefs.getBoolean("open_single_promotion", single));

        AppRun.tap(settings.findViewById(R.id.mart_layout_updateName));
        MicroMartUpdateNameActivity rename = run.follow(settings, MicroMartUpdateNameActivity.class);
        // An empty shop name shows a toast and sends no rename request.
        AppRun.type(rename, R.id.update_name, "");
        rename.findViewById(R.id.save_martname).performClick();
        assertEquals("商城名字不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.get().calls("/client/distribution/updateShopName.do"));
        AppRun.type(rename, R.id.update_name, "丽人坊精品店");
        rename.findViewById(R.id.save_martname).performClick();
        waitFor(LoginJobsTest.finished(rename));
        // The new name is saved on the server's user record and shown on the settings row.
        assertEquals("丽人坊精品店", server.get().user(SHOP).getString("kmshopname"));
        assertEquals("丽人坊精品店", ((TextView) settings.findViewById(R.id.mart_name)).getText().toString());
    }
    /** Shares the promotion's link through the share screen; returns the one request the app handed WeChat. */
    static SendMessageToWX.Req share(AppRun run, Activity promotion, int target) throws Exception {
        AppRun.tap(promotion.findViewById(R.id.link_distribution));
        DistributionShareActivity chooser = run.follow(promotion, DistributionShareActivity.class);
        AppRun.tap(chooser.findViewById(target));
        // Picking a target in the chooser finishes it before anything is checked on WeChat's side.
        assertTrue(chooser.isFinishing());
        return sentOnce();
    }

    /** The request the app handed WeChat, which must be the only one. */
    static SendMessageToWX.Req sentOnce() throws Exception {
        // After the first request to WeChat is read, the rest of the queue is drained. Any second
        // intent to WeChat's package fails the test.
        SendMessageToWX.Req req = new SendMessageToWX.Req(sentToWeChat());
        AppRun.settle();
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertFalse("sent twice", "com.tencent.mm".equals(next.getComponent().getPackageName()));
        }
        return req;
    }

    /** One tap on the first share of a product's promotion: WeChat gets that product's link, and nothing else. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSingleProductsPromotionIsSharedWithItsOwnLink() throws Exception {
        MainFragmentActivity main = martTab();
        waitFor(showing(main, "美白精华液"));
        ListView hot = ((MicroMartFragment) main.getSupportFragmentManager().findFragmentByTag("MicroMartFragment")).getListView();
        // The second hot product is expected to share the detail link with id 102.
        hot.performItemClick(hot.getChildAt(1), 1, 1);
        ProductDetailActivity2 detail = run.follow(main, ProductDetailActivity2.class);
        WebView web = (WebView) detail.findViewById(R.id.webview_icb);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.get().url() + "/distribution/goToFxDetail");
        DistributionSingleProductActivity single = run.follow(detail, DistributionSingleProductActivity.class);
        waitFor(called(server, "/client/distribution/singleProductPromotion.do", 1));

        SendMessageToWX.Req req = share(run, single, R.id.btn_sendtofriend);
        // The shared link is the product's own detail URL, and the title is that product's name.
        assertEquals("http://www.shop.example/distribution/productDetail?id=102", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals("美白精华液", req.message.title);
    }

    /** Real graphics: the thumbnail the app downloads and encodes must fit WeChat's size limit, as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wholeShopPromotionIsSharedToAFriendAndToMoments() throws Exception {
        MicroMartSettingActivity settings = settings();
        settings.findViewById(R.id.mart_layout_allPromote).performClick();
        DistributionShopPromotionActivity promotion = run.follow(settings, DistributionShopPromotionActivity.class);
        // The promotion screen waits until the whole-shop promotion request has been answered
        // twice before sharing.
        waitFor(called(server, "/client/distribution/wholeShopPromotion.do", 2));

        SendMessageToWX.Req toFriend = share(run, promotion, R.id.btn_sendtofriend);
        // A share to a friend uses the session scene, and a share to Moments uses the timeline
        // scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, toFriend.scene);
        assertEquals("丽人坊微店", toFriend.message.title);
        assertEquals("品牌直供，美丽不贵", toFriend.message.description);
        assertEquals("http://www.shop.example/distribution/shopIndex?pid=KM1001", ((WXWebpageObject) toFriend.message.mediaObject).webpageUrl);
        // Under NATIVE graphics, the downloaded thumbnail is encoded for real, so a non-empty
        // thumbData shows encoding worked.
        assertTrue(toFriend.message.thumbData.length > 0);
        SendMessageToWX.Req toMoments = share(run, promotion, R.id.btn_sendtoCircle);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, toMoments.scene);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // The response echoes the request's transaction. The app then shows its success toast and
        // WXEntryActivity finishes.
        resp.transaction = toMoments.transaction;
        WXEntryActivity entry = answerFromWeChat(resp);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    /** Clicks the shown text view that reads exactly this text. */
    static boolean clickText(View root, String text) {
        // Matches exact text, not a substring. It climbs to the first clickable ancestor; if none
        // is clickable, the topmost view reached is clicked anyway.
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View target = root;
            while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
            target.performClick();
            AppRun.idle();
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void distributionCentreShowsOrdersTeamAndCommissionAndWithdraws() throws Exception {
        MainFragmentActivity main = martTab();
        main.findViewById(R.id.micro_distribution).performClick();
        DistributionCenterActivity center = run.follow(main, DistributionCenterActivity.class);
        waitFor(showing(center, "FX20150318001"));
        // "我的团队" switches the centre to the team list. The team_second and team_third tabs then
        // show the second and third levels.
        assertTrue(clickText(center.getWindow().getDecorView(), "我的团队"));
        waitFor(showing(center, "周小美"));
        center.findViewById(R.id.team_second).performClick();
        waitFor(showing(center, "郑佳"));
        center.findViewById(R.id.team_third).performClick();
        waitFor(showing(center, "孙悦"));
        assertTrue(clickText(center.getWindow().getDecorView(), "分销佣金"));
        waitFor(showing(center, "1280.5"));

        center.findViewById(R.id.do_withdraw).performClick();
        final WithdrawActivity withdraw = run.follow(center, WithdrawActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((Spinner) withdraw.findViewById(R.id.spinner_withdraw_type)).getCount() == 3;
            }
        });
        // 2000 is above the 1280.5 commission shown, so a toast refuses it. 280 is accepted and
        // leaves 1280.5 − 280 = 1000.5 on the server.
        AppRun.type(withdraw, R.id.et_withdraw_money, "2000");
        AppRun.type(withdraw, R.id.et_withdraw_name, "王丽娟");
        AppRun.type(withdraw, R.id.et_withdraw_account, "lijuan@alipay.example");
        AppRun.type(withdraw, R.id.et_withdraw_account2, "lijuan@alipay.example");
        AppRun.type(withdraw, R.id.et_withdraw_link, SHOP);
        withdraw.findViewById(R.id.withdraw_btn).performClick();
        waitFor(LoginJobsTest.toast("提现金额超过可提现佣金"));
        AppRun.type(withdraw, R.id.et_withdraw_money, "280");
        withdraw.findViewById(R.id.withdraw_btn).performClick();
        waitFor(LoginJobsTest.finished(withdraw));
        assertEquals(1000.5, server.get().object("distribution").getDoubleValue("commission"), 0.001);
        JSONObject record = server.get().list("distributionWithdraws").getJSONObject(0);
        // The withdrawal record keeps the chosen payout type's label and the amount 280.
        assertEquals("支付宝", record.getString("openBank"));
        assertEquals(280.0, record.getDoubleValue("amount"), 0.001);
    }
    /** Opens a fragment in FragmentContainerActivity, as the app's own screens open theirs. */
    FragmentContainerActivity host(Activity from, Class<?> fragment) {
        // Starts the fragment through the container the same way the app does, then follows the
        // started container activity.
        FragmentContainerActivity.startFragment(from, new FragmentLaunchBuilder(fragment).build());
        return run.follow(from, FragmentContainerActivity.class);
    }

    @Test
    public void promotionCommissionIsListedWithdrawnToAlipayAndInTheHistory() throws Exception {
        MainFragmentActivity main = loggedIn();
        FragmentContainerActivity list = host(main, PopularizeFragment.class);
        waitFor(showing(list, "周小美"));
        assertTrue(shows(list.getWindow().getDecorView(), "¥520"));
        // The list's first menu item opens the withdraw form in a second container.
        shadowOf(list).clickMenuItem(Menu.FIRST);
        final FragmentContainerActivity withdraw = run.follow(list, FragmentContainerActivity.class);
        assertTrue(shows(withdraw.getWindow().getDecorView(), "¥520"));
        AppRun.type(withdraw, R.id.et_money, "600");
        AppRun.type(withdraw, R.id.et_account, "lijuan@alipay.example");
        // A confirmation account that differs from the account gives the mismatch toast. Next, 600
        // is more than the ¥520 available; 200 is accepted and leaves 520 − 200 = 320
        // withdrawable.
        AppRun.type(withdraw, R.id.et_account_sure, "lijuan@alipay.com");
        AppRun.type(withdraw, R.id.et_realName_withdraw, "王丽娟");
        withdraw.findViewById(R.id.withdraw_btn).performClick();
        waitFor(LoginJobsTest.toast(withdraw.getString(R.string.account_not_equals)));
        AppRun.type(withdraw, R.id.et_account_sure, "lijuan@alipay.example");
        withdraw.findViewById(R.id.withdraw_btn).performClick();
        waitFor(LoginJobsTest.toast("提现金额超过可提现金额"));
        AppRun.type(withdraw, R.id.et_money, "200");
        withdraw.findViewById(R.id.withdraw_btn).performClick();
        waitFor(LoginJobsTest.finished(withdraw));
        assertEquals(320.0, server.get().object("popularize").getDoubleValue("enableWithDrawSum"), 0.001);

        FragmentContainerActivity history = host(main, WithdrawRecordFragment.class);
        waitFor(showing(history, "处理中"));
        assertTrue(shows(history.getWindow().getDecorView(), "¥540"));
    }

    @Test
    public void withdrawHistoryLoadsEachNextPageOnce() throws Exception {
        MainFragmentActivity main = loggedIn();
        // 21 more withdrawals (22 in the history); the first page shows 20
        ResponseDispatcher made = new ResponseDispatcher() {
            public void onResultItem(int code, TaskResult result, Integer key, Object obj) {}
            public void onErrorItem(int code, Integer key, TaskResult result, Object obj) {}
        };
        for (int i = 0; i < 21; i++) ApiRequester.getInstance().withdraw(0, made, 1, "lijuan@alipay.example", "王丽娟");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/commission/withdraw.do") == 21;
            }
        });
        ApiRequester.getInstance().removeListener(made);
        // The history's first page shows 20 of the 22 withdrawals.
        final RecyclerView rows = (RecyclerView) host(main, WithdrawRecordFragment.class).findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows.getAdapter().getItemCount() == 20;
            }
        });
        // scrolling to the end loads the last 2, and scrolling on there loads nothing more
        rows.scrollToPosition(15);
        for (int i = 0; i < 8; i++) AppRun.drag(rows, 0, -rows.getHeight() / 2f);
        assertEquals(22, rows.getAdapter().getItemCount());
    }
}
