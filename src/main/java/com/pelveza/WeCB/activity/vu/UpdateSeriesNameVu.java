/*
 * An edit screen for a series name: setSeriesName fills the field, and the save button sends the
 * trimmed new name to the UpdateSeriesNameCallBack.
 */
package com.pelveza.WeCB.activity.vu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.UpdateSeriesNameCallBack;

public class UpdateSeriesNameVu extends BaseVuImpl<UpdateSeriesNameCallBack> {

    EditText mEditText;
    Button btn_save;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        mEditText = findEdiText(R.id.et_name_update_series);
        btn_save = findButton(R.id.btn_save_update_series);
        // The save button is the only view this class registers, so it is the single case onClick
        // handles.
        btn_save.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_save_update_series:
                // An empty or blank name shows a prompt instead of calling back. Otherwise the name is
                // trimmed before the update.
                if(StringUtil.isEmpty(mEditText.getText()) || mEditText.getText().toString().trim().isEmpty())
                    showToast(R.string.series_name_null_prompt);
                else
                    getCallBack().updateName(mEditText.getText().toString().trim());
                break;
        }
    }

    /**
     * This replaces whatever the field holds, so calling it after the user has typed discards
     * their edit.
     */
    public void setSeriesName(String name) {
        mEditText.setText(name);
    }
}
