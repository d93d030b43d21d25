/*
 * Confirm-or-cancel dialog around one text field, optionally pre-filled and given an input type.
 * Every constructor ends in the four-argument one, which wires the positive button to this
 * dialog's own onClick and the negative button to a no-op listener. On confirm, the field and its
 * trimmed text go to the finished listener; the EditTextConfirmListener overload wraps such a
 * listener in an adapter.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.fennotix.ui.dialog.BaseCompatDialog;
import com.pelveza.WeCB.R;

public class EditTextDialog extends BaseCompatDialog implements DialogInterface.OnClickListener {
	EditText mEditText;
	OnEditTextFinishedListener mListener;
	int type ;

	public interface OnEditTextFinishedListener {
		public void onEditTextFinish(EditText editText, String text);
	}

	public EditTextDialog(Context context, String text,
			OnEditTextFinishedListener l) {
		// Type -1 keeps the layout's input type, since only positive types are applied.
		this(context, -1, text, l);

	}

	public EditTextDialog(Context context, int type,
			OnEditTextFinishedListener l) {
		this(context, type, null, l);
	}

	/**
	 * No-op handler for the cancel button.
	 */
	DialogInterface.OnClickListener empty = new DialogInterface.OnClickListener() {		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			
		}
	};

	/**
	 * For the inventory product holders, whose listeners take the confirmed text as an
	 * EditTextConfirmListener.
	 */
	public EditTextDialog(Context context, int type, String text,
			final EditTextConfirmListener l) {
		this(context, type, text, new OnEditTextFinishedListener() {
			@Override
			public void onEditTextFinish(EditText editText, String confirmed) {
				l.onEditTextConfirm(editText, confirmed);
			}
		});
	}

	public EditTextDialog(Context context, int type, String text,
			OnEditTextFinishedListener l) {
		super(context);
		this.type = type;
		mListener = l;
		setButton(DialogInterface.BUTTON_POSITIVE, getContext().getString(R.string._sure), this);
		setButton(DialogInterface.BUTTON_NEGATIVE, getContext().getString(R.string._cancel),empty);
		View view = View.inflate(context, R.layout.edit_text_compat, null);
		mEditText = (EditText) view.findViewById(R.id.mEditText_compat);
		mEditText.setText(text);
		if(this.type > 0){
			mEditText.setInputType(type);
		}
		// Puts the cursor after any pre-filled text, or at 0 when there is none.
		mEditText.setSelection(mEditText.length());
		setView(view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Reached only from the positive button; e.g. "  42 " is delivered as "42".
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {		
			if (mListener != null) {
				mListener.onEditTextFinish(mEditText, mEditText.getText()
						.toString().trim());
			}
	}
}
