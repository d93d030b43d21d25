/*
 * Collects a date, a store and a remark for a new inventory form and sends them through
 * HttpDataEngine under request code 207. initData seeds today's date and the MAIN store and pushes
 * both to the view. The view reports user changes through selectDate and selectStore, which
 * overwrite the shared fields and refresh the display. createInventoryForm shows a dialog and
 * sends the current values. The callback then either returns RESULT_OK and finishes, or shows the
 * server message. onDestroy detaches the callback from the engine.
 */
package com.pelveza.WeCB.activity;

import android.view.MenuItem;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.vu.CreateInventoryFormVu;
import com.pelveza.WeCB.bean.InventoryFormBean;
import com.pelveza.WeCB.engine.BasePtlCallBack;
import com.pelveza.WeCB.engine.HttpDataEngine;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.Calendar;

public class CreateInventoryFormActivity extends BasePresentActivity<CreateInventoryFormVu> implements CreateInventoryFormVu.EventCallBack {

    public static final String EXTRA_RESULT = "result";

    /**
     * Receives replies for the codes registered on it; initData registers 207, the same code
     * createInventoryForm sends with.
     */
    BasePtlCallBack callBackImpl = new BasePtlCallBack() {
        @Override
        public void onHttpSuccess(int transID, TaskResult taskResult, Integer code, Object item) {
            // Only the 207 reply closes the screen; the caller sees RESULT_OK with no extra data.
            if (207 == code) {
                InventoryFormBean resultValue = (InventoryFormBean) taskResult.getResultValue();
                dismissDialog();
                showToast(R.string.create_inventory_success);
                setResult(RESULT_OK);
                finish();
            }
        }

        @Override
        public void onHttpError(int transId, Integer code, TaskResult result, Object item) {
            dismissDialog();
            showToast(result.getMessage());
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_create_inventory;
    }

    /**
     * month keeps Calendar's zero-based value (0 is January), so getDateString adds one before
     * display or sending.
     */
    int year, month, dayOfMonth;
    InventoryFormBean.Store store;
    @Override
    protected void initData() {
        callBackImpl.addRequestCode(207);
        store = InventoryFormBean.Store.MAIN;

        Calendar cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        // The view shows the initial date and store at once, before the user picks anything.
        getVuInstance().setDate(getDateString());
        getVuInstance().setStore(store.getStoreName());
    }

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(), R.string.create_inventory);
        getVuInstance().setEventCallBack(this);
    }

    @Override
    public Class<CreateInventoryFormVu> getVuClass() {
        return CreateInventoryFormVu.class;
    }

    @Override
    public void selectDate(int year, int monthOfYear, int dayOfMonth) {
        this.year = year;
        this.month = monthOfYear;
        this.dayOfMonth = dayOfMonth;
        getVuInstance().setDate(getDateString());
    }

    private String getDateString() {
        // No zero padding is applied, so month 0 and day 3 give "-1-3" rather than "-01-03".
        return year + "-" + (month + 1) + "-" + dayOfMonth;
    }

    @Override
    public void selectStore(InventoryFormBean.Store store) {
        this.store = store;
        getVuInstance().setStore(store.getStoreName());
    }

    @Override
    public void createInventoryForm(String remark) {
        showDialog();
        // The store goes out as store.value(), while the view shows getStoreName().
        HttpDataEngine.getInstance().createInventory(207, callBackImpl, getDateString(), store.value(), remark);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Ends the progress dialog (InventoryFormCallback). */
    void hideProgress() {
        dismissDialog();
    }

    void showToastRes(int resId) {
        showToast(resId);
    }

    @Override
    protected void onDestroy() {
        // Unhooking here stops the engine from delivering replies to a destroyed activity.
        HttpDataEngine.getInstance().removeCallBack(callBackImpl);
        super.onDestroy();
    }

}
