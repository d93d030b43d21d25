/*
 * Drives the stock-taking, attendance and consultation modules through the UI against the
 * TestServer backend. Each test saves a login, launches the main activity, switches to the Manage
 * tab and taps the module's row, then follows the opened activity with AppRun. Tests assert on
 * visible texts and on the server's call counts and records. DeviceGeocoder, installed through
 * @Config, makes every Geocoder answer with the shared static list held, which the check-in test
 * sets before each location request. The h1600dp qualifier gives a tall screen, so a list lays out
 * all its rows and rows can be checked by child index.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.find;
import static com.pelveza.WeCB.AppRun.showing;
import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.type;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.fennotix.ui.camera_preview.CameraPreViewActivity;
import com.pelveza.WeCB.activity.AddUserProductActivity;
import com.pelveza.WeCB.activity.CheckDetailActivity;
import com.pelveza.WeCB.activity.CheckInListActivity;
import com.pelveza.WeCB.activity.ConsultDetailActivity;
import com.pelveza.WeCB.activity.ConsultationActivity;
import com.pelveza.WeCB.activity.CreateInventoryFormActivity;
import com.pelveza.WeCB.activity.InventoryDetailActivity;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.activity.StoreInventoryActivity;
import com.pelveza.WeCB.activity.WorkCheckedActivity;
import com.pelveza.WeCB.api.ApiRequester;
import com.pelveza.WeCB.api.ResponseDispatcher;
import com.pelveza.WeCB.api.TaskResult;
import com.pelveza.WeCB.module.ClickBeautyService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * Stock-taking, attendance and consultation jobs, each from the launcher's Manage tab, on the
 * stand-in. A tall screen, so that the lists show all their rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = StockAttendanceJobsTest.DeviceGeocoder.class)
public class StockAttendanceJobsTest {
    /**
     * Login phone numbers. SHOP signs in with shop1234 and shows 王丽娟; STAFF signs in with
     * staff1234 and shows 陈晓燕.
     */
    static final String SHOP = "13912340001";
    static final String STAFF = "13912340002";

    /**
     * The device's geocoding service: every Geocoder answers with the addresses the device holds
     * for its position (Robolectric's own shadow keeps them per Geocoder object).
     */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Static, so it is shared by every Geocoder and outlives a single test in the same JVM.
         * The check-in test resets it to empty first.
         */
        static List<Address> held = Collections.emptyList();

        /**
         * Lets Geocoder.isPresent() report true under this shadow.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and maxResults and returns held as it is.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return held;
        }
    }

    @Rule public final TestServer server = new TestServer();
    @Rule public final AppRun run = new AppRun();

    /** Taps the list row that shows this text. */
    static void tapRow(Activity screen, String text) {
        // Starts from the view that shows the text.
        View view = find(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        // The loop above climbs to the direct child of a RecyclerView, which is the row's item
        // view, so the click reaches the row rather than the inner text view. If the text is not
        // inside a RecyclerView, the climb leaves the view tree and fails with an exception.
        view.performClick();
    }

    /** Logs in from the launcher, opens the Manage tab and taps the module's entry. */
    <T extends Activity> T openModule(String phone, String pwd, String name, String entry, Class<T> type) throws Exception {
        // The saved credentials let the launcher sign in by itself when it starts.
        LoginJobsTest.saveLogin(phone, pwd);
        MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, name);
        main.findViewById(R.id.rb_manage).performClick();
        // The entry row must be in the view tree before tapRow can find it.
        waitFor(showing(main, entry));
        tapRow(main, entry);
        return run.follow(main, type);
    }

    StoreInventoryActivity inventory() throws Exception {
        // PD201512103 is the form the tests expect in the first row.
        StoreInventoryActivity list = openModule(SHOP, "shop1234", "王丽娟", "库存盘点", StoreInventoryActivity.class);
        waitFor(showing(list, "PD201512103"));
        return list;
    }

    /**
     * Works only for support AlertDialogs; the cast fails for any other dialog.
     */
    static void positive(DialogInterface dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void inventoryFormsListAndRefresh() throws Exception {
        StoreInventoryActivity list = inventory();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue(shows(list.getWindow().getDecorView(), "已盘点"));
        // At the start, some row already shows the checked state, but the first row does not.
        assertFalse(shows(rows.getChildAt(0), "已盘点"));
        // the newest form is checked elsewhere: a pull to refresh shows it, and each form once
        ((JSONObject) server.get().records("stockForms").get(0)).put("stockStatusDesc", "已盘点");
        list.onRefresh();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Two calls to the list endpoint means the first load plus the refresh.
                return server.get().calls("/client/stockCheck/stockCheckList.do") == 2;
            }
        });
        AppRun.settle();
        assertTrue(shows(rows.getChildAt(0), "已盘点"));
        // Still 3 rows after the refresh: the reload replaced the list rather than appending to
        // it.
        assertEquals(3, rows.getChildCount());
    }

    /** 22 more forms are made (25 stored); a pull to refresh shows the first 20. */
    RecyclerView twentyOfTwentyFiveForms(StoreInventoryActivity list) throws Exception {
        // A listener that ignores every answer, needed only because saveStockCheck takes one. It
        // is removed once all the saves are counted.
        ResponseDispatcher made = new ResponseDispatcher() {
            public void onResultItem(int code, TaskResult result, Integer key, Object obj) {}
            public void onErrorItem(int code, Integer key, TaskResult result, Object obj) {}
        };
        // Days 1 to 22 give dates "2015-12-1" to "2015-12-22", with no zero padding below 10.
        // Together with the 3 forms already held, the server stores 25.
        for (int day = 1; day <= 22; day++) ApiRequester.getInstance().saveStockCheck(0, made, "2015-12-" + day, 1, "");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/stockCheck/saveStockCheck.do") == 22;
            }
        });
        ApiRequester.getInstance().removeListener(made);
        list.onRefresh();
        final RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A refresh loads one page of 20, so 5 forms remain for page 2.
                return rows.getAdapter().getItemCount() == 20;
            }
        });
        return rows;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfForms() throws Exception {
        // Each drag moves the list up by half its height. The loop stops as soon as the oldest
        // form shows, after at most 10 drags.
        RecyclerView rows = twentyOfTwentyFiveForms(inventory());
        // the oldest form lies on page 2: scrolling to the end loads it
        for (int i = 0; i < 10 && !shows(rows, "PD201510311"); i++) {
            AppRun.drag(rows, 0, -rows.getHeight() / 2f);
        }
        assertTrue(shows(rows, "PD201510311"));
        // 25 items means page 2 added exactly its 5 forms to the first 20.
        assertEquals(25, rows.getAdapter().getItemCount());
    }

    @Test
    public void aNextPageOfFormsTheNetworkFailedToBringIsAskedForAgain() throws Exception {
        RecyclerView rows = twentyOfTwentyFiveForms(inventory());
        // the network is down when the end of the list asks for page 2
        System.setProperty("wecb.server", "http://127.0.0.1:9");
        for (int i = 0; i < 10; i++) AppRun.drag(rows, 0, -rows.getHeight() / 2f);
        // back online, the end of the list asks for page 2 again
        System.setProperty("wecb.server", server.get().url());
        for (int i = 0; i < 10 && !shows(rows, "PD201510311"); i++) {
            AppRun.drag(rows, 0, -rows.getHeight() / 2f);
        }
        assertTrue(shows(rows, "PD201510311"));
        // Still 25: the failed attempt added no items and the retry added page 2 once.
        assertEquals(25, rows.getAdapter().getItemCount());
    }

    @Test
    public void createdFormHeadsTheList() throws Exception {
        StoreInventoryActivity list = inventory();
        list.findViewById(R.id.btn_create_inventory).performClick();
        CreateInventoryFormActivity create = run.follow(list, CreateInventoryFormActivity.class);
        create.findViewById(R.id.tv_date_create_inventory).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is December and the field reads 2015-12-20.
        date.updateDate(2015, 11, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle();
        assertEquals("2015-12-20", ((TextView) create.findViewById(R.id.tv_date_create_inventory)).getText().toString());
        create.findViewById(R.id.tv_store_create_inventory).performClick();
        AlertDialog stores = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the store at position 2. The new row is expected to show that store, 消耗品仓库.
        stores.getListView().performItemClick(null, 2, 2);
        type(create, R.id.et_remark_create_inventory, "年终盘点");
        create.findViewById(R.id.btn_create_inventory).performClick();
        waitFor(LoginJobsTest.finished(create));
        // Delivers the finished create screen's result to the list, which then shows the new form
        // PD201512204 in the first row.
        run.returnResult(list, create);
        waitFor(showing(list, "PD201512204"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue(shows(rows.getChildAt(0), "PD201512204"));
        assertTrue(shows(rows.getChildAt(0), "消耗品仓库"));
    }

    @Test
    public void formDetailDeletesALineAndChecksTheForm() throws Exception {
        StoreInventoryActivity list = inventory();
        tapRow(list, "PD201512103");
        final InventoryDetailActivity detail = run.follow(list, InventoryDetailActivity.class);
        waitFor(showing(detail, "小黑瓶肌底液"));
        // Selects the options item with id 100 and lets the screen settle before a row is tapped.
        detail.onOptionsItemSelected(new RoboMenuItem(100));
        AppRun.settle();
        tapRow(detail, "小黑瓶肌底液");
        detail.findViewById(R.id.tv_delete).performClick();
        // Confirms the delete dialog through its positive button.
        positive(ShadowDialog.getLatestDialog());
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !shows(detail.getWindow().getDecorView(), "小黑瓶肌底液");
            }
        });
        // Only the chosen line is gone; the form's other line remains.
        assertTrue(shows(detail.getWindow().getDecorView(), "小棕瓶精华露"));

        // Options item 101 makes the detail screen finish. Its result then makes the list reload,
        // which is the second list call awaited below.
        detail.onOptionsItemSelected(new RoboMenuItem(101));
        waitFor(LoginJobsTest.finished(detail));
        run.returnResult(list, detail);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get().calls("/client/stockCheck/stockCheckList.do") == 2;
            }
        });
        AppRun.settle();
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.recycler_view);
        assertTrue(shows(rows.getChildAt(0), "已盘点"));
        // a checked form opens without its add buttons and takes no more changes
        tapRow(list, "PD201512103");
        InventoryDetailActivity checked = run.follow(list, InventoryDetailActivity.class);
        waitFor(showing(checked, "小棕瓶精华露"));
        // Once the form is checked, its detail opens with the bottom bar that holds the add
        // buttons hidden.
        assertFalse(checked.findViewById(R.id.layout_bottom_inventory_detail).isShown());
    }

    /** Picks an entry of the brand or series pop-up that this view opens. */
    static void pick(Activity screen, int view, int position) {
        screen.findViewById(view).performClick();
        // Takes the latest popup window that Robolectric recorded for the application and finds
        // the grid inside it.
        GridView grid = (GridView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.grid_pop);
        // Builds the row view fresh from the adapter for that position. The position is passed as
        // both the position and the id of the click.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    /** Types into the edit-text dialog that this view opens and confirms it. */
    static void enter(Activity screen, View view, String text) {
        view.performClick();
        // Assumes the click opened a support AlertDialog holding the mEditText_compat field.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.mEditText_compat)).setText(text);
        positive(dialog);
        AppRun.idle();
    }

    /**
     * True once the shown text is visible and the hidden text is not. Waiting on both tells that a
     * filter has applied, because the shown text alone may already be on screen before filtering.
     */
    static Callable<Boolean> rows(final Activity screen, final String shown, final String hidden) {
        return new Callable<Boolean>() {
            public Boolean call() {
                View root = screen.getWindow().getDecorView();
                return shows(root, shown) && !shows(root, hidden);
            }
        };
    }

    @Test
    public void shopAndCustomerProductsAreFilteredCountedAndSavedToTheForm() throws Exception {
        InventoryDetailActivity detail = formDetail();
        final AddUserProductActivity add = shopProducts(detail);
        // The search for 瓶 keeps both products whose names contain it and hides 菁纯面霜.
        type(add, R.id.et_search_view, "瓶");
        add.findViewById(R.id.btn_ok_search_view).performClick();
        waitFor(rows(add, "小黑瓶肌底液", "菁纯面霜"));
        assertTrue(shows(add.getWindow().getDecorView(), "小棕瓶精华露"));
        // Clears the search so that only the brand filter, and later the series filter, narrows
        // the rows.
        type(add, R.id.et_search_view, "");
        pick(add, R.id.tv_brand_add_product, 1);
        waitFor(rows(add, "菁纯面霜", "小棕瓶精华露"));
        assertTrue(shows(add.getWindow().getDecorView(), "小黑瓶肌底液"));
        pick(add, R.id.tv_series_add_product, 1);
        waitFor(rows(add, "菁纯面霜", "小黑瓶肌底液"));

        tapRow(add, "菁纯面霜");
        AppRun.settle();
        enter(add, add.findViewById(R.id.tv_inventory_item_add_product), "4");
        AppRun.settle();
        enter(add, add.findViewById(R.id.tv_remark_item_add_product), "一瓶临期");
        AppRun.settle();
        add.findViewById(R.id.cb_item_add_product).performClick();
        // Options item 257 saves the chosen products and makes the screen finish.
        add.onOptionsItemSelected(new RoboMenuItem(257));
        waitFor(LoginJobsTest.finished(add));
        run.returnResult(detail, add);
        waitFor(showing(detail, "菁纯面霜"));
        View root = detail.getWindow().getDecorView();
        assertTrue(shows(root, "一瓶临期"));
        // The added line shows the remark entered and a count result of 盘亏.
        assertTrue(shows(root, "盘亏"));
        // the customers' products are listed apart
        detail.findViewById(R.id.btn_add1_inventory).performClick();
        AddUserProductActivity customers = run.follow(detail, AddUserProductActivity.class);
        waitFor(showing(customers, "李雅婷寄存菁纯精华"));
        // The customers' list holds deposited products only, so the shop product 菁纯面霜 is absent.
        assertFalse(shows(customers.getWindow().getDecorView(), "菁纯面霜"));
    }

    @Test
    public void theFirstBrandKeepsItsSeriesWhenTheBrandsComeFromTheCache() throws Exception {
        InventoryDetailActivity detail = formDetail();
        // The first opening loads the brands and is closed at once. The second opening then takes
        // the brands from the cache.
        shopProducts(detail).finish();
        // the second opening takes the brands from the cache
        AddUserProductActivity add = shopProducts(detail);
        pick(add, R.id.tv_brand_add_product, 0);
        waitFor(rows(add, "小棕瓶精华露", "菁纯面霜"));
        pick(add, R.id.tv_series_add_product, 0);
        // Picking brand 0 and then series 0 filters down to 小棕瓶精华露, even with the brands coming
        // from the cache.
        waitFor(rows(add, "小棕瓶精华露", "红石榴水"));
    }

    @Test
    public void aCountTooLongForANumberLeavesTheProductsCountAsItWas() throws Exception {
        InventoryDetailActivity detail = formDetail();
        AddUserProductActivity add = shopProducts(detail);
        TextView count = (TextView) add.findViewById(R.id.tv_inventory_item_add_product);
        String before = count.getText().toString();
        // Eleven nines exceed the int maximum of 2147483647. The count must keep its earlier text,
        // and the screen must stay open.
        enter(add, count, "99999999999");
        AppRun.settle();
        assertEquals(before, ((TextView) add.findViewById(R.id.tv_inventory_item_add_product)).getText().toString());
        assertFalse(add.isFinishing());
    }

    /** The detail of the stock-take form PD201511302, opened from the list. */
    InventoryDetailActivity formDetail() throws Exception {
        StoreInventoryActivity list = inventory();
        tapRow(list, "PD201511302");
        InventoryDetailActivity detail = run.follow(list, InventoryDetailActivity.class);
        AppRun.settle();
        return detail;
    }

    /** The shop's products to add to the form, as the detail's button opens them. */
    AddUserProductActivity shopProducts(InventoryDetailActivity detail) throws Exception {
        // btn_add2_inventory opens the shop's products; btn_add1_inventory opens the customers'
        // products.
        detail.findViewById(R.id.btn_add2_inventory).performClick();
        AddUserProductActivity add = run.follow(detail, AddUserProductActivity.class);
        waitFor(showing(add, "菁纯面霜"));
        return add;
    }

    CheckInListActivity attendance() throws Exception {
        // Attendance uses the STAFF account, whose newest listed day is 2015-12-13.
        CheckInListActivity list = openModule(STAFF, "staff1234", "陈晓燕", "员工考勤", CheckInListActivity.class);
        waitFor(showing(list, "2015-12-13"));
        return list;
    }

    @Test
    public void attendanceListsCheckInsAndCheckOutsByDayAndStartsTheNext() throws Exception {
        CheckInListActivity list = attendance();
        View root = list.getWindow().getDecorView();
        assertTrue(shows(root, "2015-12-09"));
        assertTrue(shows(root, "打卡异常"));
        // The rb2_check_in filter keeps 2015-12-13 and hides 2015-12-09.
        list.findViewById(R.id.rb2_check_in).performClick();
        waitFor(rows(list, "2015-12-13", "2015-12-09"));
        list.findViewById(R.id.tv_check_out).performClick();
        WorkCheckedActivity work = run.follow(list, WorkCheckedActivity.class);
        // The check-out button opens the same WorkCheckedActivity, titled with the check-out
        // string.
        assertTrue(shows(work.getWindow().getDecorView(), work.getString(R.string.work_check_out)));
    }

    /** Android runs the service that the screen started with this action. */
    static void runService(Application app, String action) {
        // Robolectric only records started services. This helper discards recorded starts until
        // one has the given action. If none has it, the next start is null and getAction throws.
        Intent start = shadowOf(app).getNextStartedService();
        while (!action.equals(start.getAction())) start = shadowOf(app).getNextStartedService();
        // Runs the matching start on a fresh ClickBeautyService with flags 0 and start id 1.
        Robolectric.buildService(ClickBeautyService.class, start).create().startCommand(0, 1);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void checkInSendsPhotoAndAddressAndShowsInTheList() throws Exception {
        // Clears any address a previous test left in the static list.
        DeviceGeocoder.held = Collections.emptyList();
        CheckInListActivity list = attendance();
        list.findViewById(R.id.tv_check_in).performClick();
        final WorkCheckedActivity work = run.follow(list, WorkCheckedActivity.class);
        Application app = work.getApplication();
        String failed = work.getString(R.string.locate_failed_prompt);
        // the device holds no location yet: the locate-failed text stays
        work.findViewById(R.id.btn_location_work_check).performClick();
        // No permission is granted and no fix is held yet, so the service finds no location.
        runService(app, "location");
        AppRun.settle();
        assertTrue(shows(work.getWindow().getDecorView(), failed));

        // The second attempt has the location permissions, a last-known network fix and one
        // geocoded address.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.2243);
        fix.setLongitude(121.4463);
        fix.setAccuracy(30f);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("上海市");
        address.setSubLocality("静安区");
        address.setThoroughfare("南京西路");
        address.setSubThoroughfare("1266号");
        DeviceGeocoder.held = Collections.singletonList(address);
        work.findViewById(R.id.btn_location_work_check).performClick();
        runService(app, "location");
        // The text awaited is the thoroughfare followed by the sub-thoroughfare of the held
        // address.
        waitFor(showing(work, "南京西路1266号"));

        // the camera app writes its photo where the camera screen asked it to
        work.findViewById(R.id.btn_camera_work_checked).performClick();
        CameraPreViewActivity camera = run.follow(work, CameraPreViewActivity.class);
        // The camera screen has started a capture for a result. Its EXTRA_OUTPUT Uri names the
        // file the photo must be written to.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Uses the external cache directory when there is one, else the internal cache directory.
        File dir = camera.getExternalCacheDir() != null ? camera.getExternalCacheDir() : camera.getCacheDir();
        OutputStream out = new FileOutputStream(new File(dir, photo.getLastPathSegment()));
        // A new ARGB_8888 bitmap is all zero. JPEG holds no alpha, so the photo decodes as opaque
        // black.
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Returns RESULT_OK with no data to the camera screen, as a camera app does when it writes
        // to EXTRA_OUTPUT. The camera screen's own result then goes back to the check-in screen.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);
        run.returnResult(work, camera);
        work.findViewById(R.id.btn_check_work_checked).performClick();
        waitFor(LoginJobsTest.finished(work));
        run.returnResult(list, work);
        // Today's date in the default time zone, which is the form the list row shows.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor(showing(list, today));
        assertTrue(shows(list.getWindow().getDecorView(), "打卡中"));
        // today's detail loads the uploaded photo back from the stand-in
        tapRow(list, today);
        CheckDetailActivity detail = run.follow(list, CheckDetailActivity.class);
        final ImageView shown = (ImageView) detail.findViewById(R.id.iv_photo_check_detail);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                if (!(shown.getDrawable() instanceof BitmapDrawable)) return false;
                Bitmap bitmap = ((BitmapDrawable) shown.getDrawable()).getBitmap();
                // the black 64x48 photo taken, decoded at half size
                return bitmap.getWidth() == 32 && bitmap.getHeight() == 24 && bitmap.getPixel(0, 0) == 0xff000000;
            }
        });
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void irregularDayShowsItsPhotoAndIsAppealedOnlyWithReasons() throws Exception {
        CheckInListActivity list = attendance();
        tapRow(list, "2015-12-11");
        final CheckDetailActivity detail = run.follow(list, CheckDetailActivity.class);
        assertTrue(shows(detail.getWindow().getDecorView(), "打卡异常"));
        // the day's check-in photo comes from the stand-in (a green placeholder)
        final ImageView photo = (ImageView) detail.findViewById(R.id.iv_photo_check_detail);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Waits until the photo has decoded and its first pixel has the colour the
                // server's placeholder image holds.
                return photo.getDrawable() instanceof BitmapDrawable
                        && ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(0, 0) == 0xff4caf50;
            }
        });
        type(detail, R.id.et_check_detail, "   ");
        detail.findViewById(R.id.btn_appeal_check_detail).performClick();
        AppRun.settle();
        // A reason of spaces only sends no appeal request and leaves the screen open.
        assertEquals(0, server.get().calls("/api/Attendance/appeal.do"));
        assertFalse(detail.isFinishing());
        type(detail, R.id.et_check_detail, "当天外出培训，已报备");
        detail.findViewById(R.id.btn_appeal_check_detail).performClick();
        waitFor(LoginJobsTest.finished(detail));
        ((Spinner) list.findViewById(R.id.sp_checkedIn_status)).setSelection(3);
        waitFor(rows(list, "2015-12-11", "2015-12-13"));
        assertTrue(shows(list.getWindow().getDecorView(), "申诉中"));
    }

    @Test
    public void consultationReplyShowsAtOnceAndOnTheNextLoad() throws Exception {
        ConsultationActivity list = openModule(SHOP, "shop1234", "王丽娟", "咨询管理", ConsultationActivity.class);
        waitFor(showing(list, "产后修复疗程咨询"));
        tapRow(list, "敏感肌适合做什么护理？");
        ConsultDetailActivity detail = run.follow(list, ConsultDetailActivity.class);
        // Waits for the existing reply, so the conversation has loaded before a new one is sent.
        waitFor(showing(detail, "建议先做舒缓修护护理，到店后美容师会先检测肤质。"));
        type(detail, R.id.et_consult_detail, "可以先预约周六下午的舒缓护理");
        detail.findViewById(R.id.tv_send_consult_detail).performClick();
        final View replies = detail.findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return shows(replies, "可以先预约周六下午的舒缓护理");
            }
        });
        // After sending, the reply shows in the list and the input field is cleared.
        assertEquals("", ((TextView) detail.findViewById(R.id.et_consult_detail)).getText().toString());

        detail.finish();
        tapRow(list, "敏感肌适合做什么护理？");
        ConsultDetailActivity again = run.follow(list, ConsultDetailActivity.class);
        // Reopening loads the conversation from the server again, and it now contains the reply
        // sent.
        waitFor(showing(again, "可以先预约周六下午的舒缓护理"));
    }
}
