/*
 * Robolectric tests for buying a software package from the Manage tab with WeChat or Alipay,
 * creating the shop's admin account, and the agent's and shop manager's account, commission and
 * funds-flow screens. login installs WeChat with a signature the open SDK accepts, saves the
 * credentials and launches the app. pay walks the list, product and pay screens up to the pay
 * button; order, weChatPaid and next then hand back WeChat's reply and follow the screens it
 * starts. The TestServer counts calls and keeps orders, admin accounts and user flags, which tests
 * read through server.get() to check what the app asked for and what the server granted.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.waitFor;
import static com.pelveza.WeCB.AppRun.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.pelveza.WeCB.activity.CommonPayActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.fragment.AccountInfoFragment;
import com.pelveza.WeCB.fragment.AddAccountFragment;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.subactivity.AccountDetailActivity;
import com.pelveza.WeCB.subactivity.AgentFundsFlowActivity;
import com.pelveza.WeCB.subactivity.BackRecordActivity;
import com.pelveza.WeCB.subactivity.ManagerAccountActivity;
import com.pelveza.WeCB.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Buying a software package from the Manage tab, the shop's admin account, and the agent's and
 * shop's account screens, each after a login from the launcher, on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {
    /**
     * The shop manager's phone, shared with LoginJobsTest so both log in to the same account.
     */
    static final String SHOP = LoginJobsTest.SHOP;
    /**
     * The package row text, which the product list, the pay flow and the result screen must all
     * show.
     */
    static final String PACKAGE = "美容院管理软件 标准版（一年）";
    /** WeChat's signing certificate, as the open SDK knows it. */
    static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b3009060355040613023836"
            + "31123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c"
            + "54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a30380603"
            + "55040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e74204365"
            + "6e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d343130313131313433"
            + "3933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713"
            + "085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e292043"
            + "6f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f752052657365617263"
            + "6820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a"
            + "864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d6"
            + "0cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8ba"
            + "d12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e9302"
            + "03010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce5458"
            + "42d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9"
            + "d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b8914"
            + "99";

    /**
     * Tests read request counts, queries, stored records and user flags from it through get().
     */
    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();
    /**
     * Set by login; start builds its Intents from it, and some tests start fragments from it.
     */
    MainFragmentActivity main;

    /**
     * WeChat, installed, signed with its certificate (which the open SDK checks before a call) and
     * naming its pay screen, as its build info does.
     */
    static void installWeChat() {
        // Installs the package first, so its PackageInfo exists to be changed below.
        MartJobsTest.installWeChat();
        PackageInfo weChat = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.tencent.mm");
        // Without this certificate the open SDK would refuse to call WeChat.
        weChat.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.wallet.pay.ui.PayEntryUI");
    }

    void login(String phone, String pwd, String name) throws Exception {
        // Installed before launch, so WeChat is present for every screen the test opens.
        installWeChat();
        LoginJobsTest.saveLogin(phone, pwd);
        main = run.launch();
        LoginJobsTest.showsName(main, name);
    }

    /** Starts a screen by its Intent, as Android does for one that nothing in the app starts. */
    <T extends Activity> T start(Class<T> type) {
        // buildActivity with an explicit Intent, then setup runs create, start and resume, as
        // Android would for a screen started from outside.
        return run.track(Robolectric.buildActivity(type, new Intent(main, type))).setup().get();
    }

    /** Waits until {@code from} starts a {@code type} (after a server reply), then opens it. */
    <T extends Activity> T next(final Activity from, final Class<T> type) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // peek leaves the Intent queued so run.follow can still take it; the component's
                // class name is compared because the Intent targets the class explicitly.
                Intent next = shadowOf(from).peekNextStartedActivity();
                return next != null && type.getName().equals(next.getComponent().getClassName());
            }
        });
        return run.follow(from, type);
    }

    static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Climbs from the matched text to the view whose parent is the RecyclerView, i.e. the row
     * holding the click listener, then runs queued work so the click's effects happen before
     * returning.
     */
    static void tapRow(Activity screen, String text) {
        View row = find(screen.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        AppRun.idle();
    }

    /** The shop manager buys the first package with the system coupon, paying by the given method. */
    CommonPayActivity pay(int method) throws Exception {
        login(SHOP, "shop1234", "王丽娟");
        // Opens the Manage tab, whose fragment is looked up by its tag below.
        main.findViewById(R.id.rb_manage).performClick();
        final RecyclerView list = (RecyclerView) main.getSupportFragmentManager().findFragmentByTag("ManagerUiFragment")
                .getView().findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Scrolling to the last row makes the list lay out its bottom entry, which shows
                // can only find once laid out.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return shows(main.getWindow().getDecorView(), "开通特权");
            }
        });
        tapRow(main, "开通特权");
        FragmentContainerActivity products = run.follow(main, FragmentContainerActivity.class);
        waitFor(showing(products, PACKAGE));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The coupon request must have finished before buying, since the pay screen shows
                // the coupon's deduction.
                return server.get().calls("/client/mobilePay/mySystemCoupon.do") == 1;
            }
        });
        // Lets pending work finish so the row tap below is not lost to a list still being rebuilt.
        AppRun.settle();
        tapRow(products, PACKAGE);
        // Tapping the package must show its price, 1180.0, before the buy button is pressed.
        assertTrue(shows(products.getWindow().getDecorView(), "1180.0"));
        products.findViewById(R.id.btn_buy_software).performClick();
        CommonPayActivity pay = run.follow(products, CommonPayActivity.class);
        // The system coupon appears on the pay screen as a 100 deduction.
        assertTrue(shows(pay.getWindow().getDecorView(), "软件续费抵用券 -100"));
        // {@code method} is the id of the pay option radio button: WeChat or Alipay.
        pay.findViewById(method).performClick();
        pay.findViewById(R.id.btn_pay_product).performClick();
        return pay;
    }

    /** The order the stand-in stored for the app's last createPay.do. */
    JSONObject order() throws Exception {
        // The order appears only after the app's createPay.do request reaches the server, so the
        // test polls for it.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !server.get().records("payOrders").isEmpty();
            }
        });
        // Each test places one order, so the first record is that one.
        return (JSONObject) server.get().records("payOrders").get(0);
    }

    /** WeChat's pay result, handed to the app's wxapi.WXPayEntryActivity as WeChat hands it. */
    void weChatPaid(int errCode, String prepayId) {
        Application app = RuntimeEnvironment.getApplication();
        // errCode and prepayId are the fields the app's pay screen reads from the reply.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // The SDK delivers the reply by starting the target activity, so the Intent is taken from
        // the application's started activities.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Skips activity starts queued earlier in the test until the one for WXPayEntryActivity.
        while (!WXPayEntryActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(app).getNextStartedActivity();
        }
        // Adds the token extra that WeChat's own reply carries before the activity is built with
        // this Intent.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        run.track(Robolectric.buildActivity(WXPayEntryActivity.class, intent)).setup();
    }

    /** Picks WeChat in the screen's share dialog; returns the page that the app handed WeChat. */
    static SendMessageToWX.Req shareToWeChat(Activity screen, int button) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The share message is loaded asynchronously, and the share button has nothing to
                // hand WeChat until it is set.
                return WeCBApplication.from(RuntimeEnvironment.getApplication()).getShareMessage() != null;
            }
        });
        screen.findViewById(button).performClick();
        // The share dialog is the latest one shown; its WeChat entry sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_wechat).performClick();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Decodes the bundle the app passed to WeChat back into a request, so tests can read the
        // page's title and URL.
        req.fromBundle(MartJobsTest.sentToWeChat());
        return req;
    }

    static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                // Compares against the latest toast only, so an earlier toast with the same text
                // does not satisfy a later wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    @Test
    public void unpaidPurchaseSaysSoAndGrantsNothing() throws Exception {
        CommonPayActivity pay = pay(R.id.rb_alipay_pay);
        // Nothing answers the Alipay payment, so the app reports a failure.
        waitFor(toast("支付失败"));
        JSONObject order = order();
        // The test expects the Alipay choice to be stored as payType 1.
        assertEquals(1, order.getIntValue("payType"));
        assertEquals("unpaid", order.getString("status"));
        // No pay callback reaches the server, and the shop's commonFlag stays at 1.
        assertEquals(0, server.get().calls("/client/mobilePay/payCallBack.do"));
        assertEquals(1, server.get().user(SHOP).getIntValue("commonFlag"));
        // The pay screen stays open so the user can try again.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void paidPurchaseShowsTheResultAndCreatesTheAdminAccount() throws Exception {
        CommonPayActivity pay = pay(R.id.rb_wx_pay);
        PayReq req = new PayReq();
        // Reads the prepay id the app handed WeChat, so the reply below names the same payment.
        req.fromBundle(MartJobsTest.sentToWeChat());
        String orderNo = order().getString("orderNo");
        // The server holds the order as paid before WeChat's reply arrives, which is the case the
        // app grants.
        server.get().markPaid(orderNo);
        weChatPaid(BaseResp.ErrCode.ERR_OK, req.prepayId);
        FragmentContainerActivity result = next(pay, FragmentContainerActivity.class);
        // The result screen shows the order number once the app has confirmed the payment with the
        // server.
        waitFor(showing(result, orderNo));
        assertTrue(shows(result.getWindow().getDecorView(), PACKAGE));
        assertEquals("granted", order().getString("status"));
        // commonFlag drops from 1 to 0 only here, after the paid order is granted.
        assertEquals(0, server.get().user(SHOP).getIntValue("commonFlag"));

        SendMessageToWX.Req shared = shareToWeChat(result, R.id.btn_share_pay_result);
        // The shared page identifies the shop by its manager's phone.
        assertTrue(((WXWebpageObject) shared.message.mediaObject).webpageUrl.contains("popPhone=" + SHOP));

        result.findViewById(R.id.btn_account_pay_result).performClick();
        FragmentContainerActivity form = run.follow(result, FragmentContainerActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The form first asks whether an admin account exists; typing before that reply
                // could be overwritten.
                return server.get().calls("/client/mobileuser/getAdminAccount.do") == 1;
            }
        });
        AppRun.type(form, R.id.et_manageraccount, "13912349999");
        AppRun.type(form, R.id.et_managerpsd, "admin1234");
        AppRun.type(form, R.id.et_managerpsd_sure, "admin1234");
        form.findViewById(R.id.addAccount_btn).performClick();
        FragmentContainerActivity done = next(form, FragmentContainerActivity.class);
        waitFor(showing(done, "13912349999"));
        // The server stores the new admin account under the login name typed into the form.
        assertEquals("13912349999", ((JSONObject) server.get().records("adminAccounts").get(0)).getString("loginName"));
        shareToWeChat(done, R.id.share_to_friend);
    }

    /** WeChat may say paid; only the order the server holds as paid is granted. */
    @Test
    public void weChatSayingPaidDoesNotGrantAnUnpaidOrder() throws Exception {
        CommonPayActivity pay = pay(R.id.rb_wx_pay);
        // Takes the app's pay request; the reply below names a prepay id that no paid order holds.
        MartJobsTest.sentToWeChat();
        weChatPaid(BaseResp.ErrCode.ERR_OK, "forged");
        // The app checks the order with the server, which reports it as unpaid.
        waitFor(toast("订单未支付"));
        // The order stays unpaid, commonFlag stays 1, and the pay screen stays open.
        assertEquals("unpaid", order().getString("status"));
        assertEquals(1, server.get().user(SHOP).getIntValue("commonFlag"));
        assertFalse(pay.isFinishing());
    }

    /** The admin account created on the copy of the screen that nothing starts. */
    ManagerAccountActivity createOnManagerAccountScreen() throws Exception {
        login(SHOP, "shop1234", "王丽娟");
        final ManagerAccountActivity screen = start(ManagerAccountActivity.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return screen.findViewById(R.id.layout_addacount).isShown();
            }
        });
        AppRun.type(screen, R.id.et_manageraccount, "13912348888");
        AppRun.type(screen, R.id.et_managerpsd, "admin5678");
        AppRun.type(screen, R.id.et_managerpsd_sure, "admin5678");
        screen.findViewById(R.id.addAccount_btn).performClick();
        waitFor(showing(next(screen, FragmentContainerActivity.class), "13912348888"));
        return screen;
    }

    @Test
    public void managerAccountScreenShowsTheAccountAndSharesIt() throws Exception {
        createOnManagerAccountScreen();
        // A second copy of the screen loads the now existing account and keeps the form hidden.
        ManagerAccountActivity screen = start(ManagerAccountActivity.class);
        waitFor(showing(screen, "13912348888"));
        assertTrue(shows(screen.getWindow().getDecorView(), "丽人坊美容会所"));
        assertFalse(screen.findViewById(R.id.layout_addacount).isShown());
        SendMessageToWX.Req shared = shareToWeChat(screen, R.id.share_to_friend);
        // The shared message's title is the shop's name.
        assertEquals("丽人坊美容会所", shared.message.title);
    }

    @Test
    public void anExistingAdminAccountIsShownInsteadOfTheForm() throws Exception {
        createOnManagerAccountScreen();
        // With an account already stored, the form is expected to open the account info screen and
        // finish itself.
        FragmentContainerActivity.startFragment(main, AddAccountFragment.class);
        FragmentContainerActivity form = run.follow(main, FragmentContainerActivity.class);
        FragmentContainerActivity info = next(form, FragmentContainerActivity.class);
        // The framework names the hosted fragment in the Intent's fragmentName extra.
        assertEquals(AccountInfoFragment.class.getName(), info.getIntent().getStringExtra("fragmentName"));
        waitFor(showing(info, "13912348888"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void agentSeesAccountCommissionRecordsAndFundsFlow() throws Exception {
        login("13912340004", "agent1234", "赵建国");
        AccountDetailActivity account = start(AccountDetailActivity.class);
        // The agent's name is shown in parentheses once the account loads, followed by the balance
        // and a count.
        waitFor(showing(account, "(赵建国)"));
        assertTrue(shows(account.getWindow().getDecorView(), "5620.5"));
        assertTrue(shows(account.getWindow().getDecorView(), "17"));
        BackRecordActivity records = start(BackRecordActivity.class);
        waitFor(showing(records, "悦颜美容院购买高级版"));
        // Commission records show their rate as a percentage.
        assertTrue(shows(records.getWindow().getDecorView(), "20.0%"));
        AgentFundsFlowActivity flow = start(AgentFundsFlowActivity.class);
        waitFor(showing(flow, "提现至招商银行"));
    }

    @Test
    public void agentFundsFlowRequestCarriesItsPageParameters() throws Exception {
        login("13912340004", "agent1234", "赵建国");
        // The dispatcher ignores replies; only the request it triggers matters here.
        ResponseDispatcher made = new ResponseDispatcher() {
            public void onResultItem(int code, TaskResult result, Integer key, Object obj) {}
            public void onErrorItem(int code, Integer key, TaskResult result, Object obj) {}
        };
        // Calls the requester directly with a page parameter, as the funds-flow screen would.
        ApiRequester.getInstance().getAgentFundsFlows(0, made, new org.json.JSONObject().put("page", "2"));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/agent/fundsFlows.do") == 1;
            }
        });
        // Removed so the ignoring dispatcher is not kept registered after the test.
        ApiRequester.getInstance().removeListener(made);
        // The server must have received the page as its only query parameter.
        assertEquals("page=2", server.get().query("/client/agent/fundsFlows.do"));
    }

    @Test
    public void shopManagerSeesTheShopsAccountAndRecordsButNoFundsFlow() throws Exception {
        login(SHOP, "shop1234", "王丽娟");
        AccountDetailActivity account = start(AccountDetailActivity.class);
        waitFor(showing(account, "2380.00"));
        // The agent-name line stays hidden for a shop manager.
        assertFalse(account.findViewById(R.id.txt_agentName_detail).isShown());
        BackRecordActivity records = start(BackRecordActivity.class);
        waitFor(showing(records, "微店分销订单返佣"));
        // The shop's records must not include entries from another shop.
        assertFalse(shows(records.getWindow().getDecorView(), "悦颜美容院"));
        start(AgentFundsFlowActivity.class);
        AppRun.settle();
        // The funds-flow screen opens, but after pending work settles it has made no funds-flow
        // request.
        assertEquals(0, server.get().calls("/client/agent/fundsFlows.do"));
    }
}
