/*
 * Hosts the attendance list controls: a radio group that picks one of two lists, a spinner that
 * filters by status, and check-in and check-out text buttons. Each control maps its event straight
 * to a CheckedListCallBack call, so the view keeps no selection state of its own.
 */
package com.pelveza.WeCB.activity.vu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.CheckedListCallBack;

public class CheckedListVu extends RecyclerViewVuImpl<CheckedListCallBack> implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener{

    RadioGroup mRg;
    Spinner mSpinner;
    TextView tv_checkedIn;
    TextView tv_checkedOut;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        tv_checkedIn = findTextView(R.id.tv_check_in);
        tv_checkedOut = findTextView(R.id.tv_check_out);

        mRg = (RadioGroup) getContentView().findViewById(R.id.rg_check_in);
        mSpinner = (Spinner) getContentView().findViewById(R.id.sp_checkedIn_status);
        mRg.setOnCheckedChangeListener(this);
        mSpinner.setOnItemSelectedListener(this);
        tv_checkedIn.setOnClickListener(this);
        tv_checkedOut.setOnClickListener(this);

        ApplyThemeToRadioGroup();
    }

    private void ApplyThemeToRadioGroup() {
        for (int i = 0; i < mRg.getChildCount(); i++) {
            // Every child of the radio group is cast to RadioButton, so any other child type would
            // throw ClassCastException here during onViewCreate.
            RadioButton view = (RadioButton) mRg.getChildAt(i);
            ApplyThemeToRadioButton(view);
        }
    }

    private void ApplyThemeToRadioButton(RadioButton rb) {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_check_in:
                getCallBack().checkIn();
                break;
            case R.id.tv_check_out:
                getCallBack().checkOut();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // rb1_check_in maps to list 0; any other checked id maps to list 1, including -1 when the
        // group's check is cleared.
        switch (checkedId) {
            case R.id.rb1_check_in:
                getCallBack().switchList(0);
                break;
            default:
                getCallBack().switchList(1);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // spinner position -> status code (-1 means all)
        switch (position) {
            // Codes are not in position order: position 2 sends 4 and position 3 sends 2.
            // Positions beyond 3 send nothing.
            case 0:
                getCallBack().selectedStatus(-1);
                break;
            case 1:
                getCallBack().selectedStatus(1);
                break;
            case 2:
                getCallBack().selectedStatus(4);
                break;
            case 3:
                getCallBack().selectedStatus(2);
                break;
        }
    }

    /**
     * No callback is made when the selection clears, so the owner keeps the status it last
     * received.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
