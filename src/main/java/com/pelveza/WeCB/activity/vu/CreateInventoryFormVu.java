/*
 * Collects the fields for a new inventory form: a date from a date picker, a store from a list
 * dialog, and a remark whose remaining length is shown live. Picks and the create tap go to an
 * EventCallBack set through setEventCallBack. It must be set before use, because the handlers call
 * it directly. The owner echoes each choice back with setDate and setStore, since this view does
 * not update those labels itself.
 */
package com.pelveza.WeCB.activity.vu;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import android.app.DatePickerDialog;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.InventoryFormBean;

import java.util.Calendar;

public class CreateInventoryFormVu extends BaseVuImpl implements TextWatcher, DatePickerDialog.OnDateSetListener {
    TextView tv_length;
    TextView tv_date;
    Button btn_create;
    TextView tv_store;
    EditText et_remark;

    EventCallBack callBack;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        tv_length = findTextView(R.id.tv_textLength_create_inventory);
        tv_date = findTextView(R.id.tv_date_create_inventory);
        btn_create = findButton(R.id.btn_create_inventory);
        tv_store = findTextView(R.id.tv_store_create_inventory);
        et_remark = findEdiText(R.id.et_remark_create_inventory);

        et_remark.addTextChangedListener(this);
        btn_create.setOnClickListener(this);
        tv_date.setOnClickListener(this);
        tv_store.setOnClickListener(this);
    }

    public void setEventCallBack(EventCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_date_create_inventory:
                // The picker opens on today's date. The month it reports is zero-based, as in
                // Calendar, so January arrives in selectDate as 0.
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(getContext(), this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
            case R.id.tv_store_create_inventory:
                final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.select_store).setItems(R.array.store_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Maps the tapped row index to the Store enum by declaration order.
                        // store_items must therefore list stores in the same order as
                        // Store.values(), and an extra array entry would throw
                        // ArrayIndexOutOfBoundsException.
                        InventoryFormBean.Store store = InventoryFormBean.Store.values()[which];
                        callBack.selectStore(store);
                    }
                });
                builder.create().show();
                break;
            case R.id.btn_create_inventory:
                // The remark is trimmed and passed even when empty; no validation happens here.
                callBack.createInventoryForm(et_remark.getText().toString().trim());
                break;
        }
    }

    public void setDate(String date) {
        tv_date.setText(date);
    }

    public void setStore(String store) {
        tv_store.setText(store);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        callBack.selectDate(year, monthOfYear, dayOfMonth);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shows the characters left out of 120, counting untrimmed text: 5 characters typed shows
        // 115, and text longer than 120 would show a negative number.
        tv_length.setText(String.valueOf(120 - s.length()));
    }

    public interface EventCallBack {
        /**
         * month is zero-based, passed straight from the date picker.
         */
        void selectDate(int year, int month, int day);

        void selectStore(InventoryFormBean.Store store);

        void createInventoryForm(String remark);
    }
}
