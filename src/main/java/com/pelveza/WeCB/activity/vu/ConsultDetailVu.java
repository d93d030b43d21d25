/*
 * Reply box for a consultation: tapping send passes the trimmed text to sendReply unless it is
 * blank. The view never clears the box itself; the owner calls clearEditText once the reply has
 * been handled.
 */
package com.pelveza.WeCB.activity.vu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.callback.ConsultDetailCallBack;

public class ConsultDetailVu extends RecyclerViewVuImpl<ConsultDetailCallBack> {

    EditText mEditText;
    TextView tv_send;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        mEditText = findEdiText(R.id.et_consult_detail);
        tv_send = findTextView(R.id.tv_send_consult_detail);
        tv_send.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_send_consult_detail:
                // Blank or whitespace-only text sends nothing; the text is trimmed again for the
                // call.
                if (!StringUtil.isEmpty(mEditText.getText().toString().trim()))
                    getCallBack().sendReply(mEditText.getText().toString().trim());
                break;
        }
    }

    public void clearEditText(){
        mEditText.setText("");
    }
}
