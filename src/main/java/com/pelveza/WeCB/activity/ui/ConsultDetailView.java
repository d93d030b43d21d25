/*
 * Message-detail input: onViewReady wires the send text, and a send click passes the trimmed,
 * non-empty content to the presenter's showNotice, so the presenter must be a NoticeView.
 */
package com.pelveza.WeCB.activity.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.contract.NoticeView;

/**
 * <p>描述：留言详情</p>
 */
public class ConsultDetailView extends RecyclerBaseView {

	EditText contentEdit;
	TextView sendText;

	@Override
	protected void onViewReady() {
		super.onViewReady();
		contentEdit = findEditText(R.id.et_consult_detail);
		sendText = findTextView(R.id.tv_send_consult_detail);
		sendText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tv_send_consult_detail:
				// Whitespace-only input is dropped without calling the presenter.
				if (!StringHelper.isEmpty(contentEdit.getText().toString().trim())) {
					((NoticeView) getPresenter()).showNotice(contentEdit.getText().toString().trim());
				}
				break;
		}
	}

	/**
	 * 清除内容
	 */
	public void clearContent() {
		// Empties the box only; the presenter is not notified.
		contentEdit.setText("");
	}
}
