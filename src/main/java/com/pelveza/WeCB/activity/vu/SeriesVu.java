/*
 * A swipe list screen with a name field and an add button that asks the SeriesCallBack to create a
 * series with the entered name.
 */
package com.pelveza.WeCB.activity.vu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.SeriesCallBack;

public class SeriesVu extends SwipeListVuImpl<SeriesCallBack> {

    EditText mEditText;
    TextView btn_create;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        btn_create = findTextView(R.id.btn_add_series);
        mEditText = findEdiText(R.id.et_name_series);

        btn_create.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_add_series:
                // Blank input, including input of only spaces, is ignored with no prompt.
                // Otherwise the trimmed name is passed on, and the field is not cleared here.
                if(!StringUtil.isEmpty(mEditText.getText().toString().trim())){
                    getCallBack().addSeries(mEditText.getText().toString().trim());
                }
                break;
        }
    }
}
