/*
 * Builds and shows a confirm dialog whose cancel button only dismisses and whose sure button runs
 * the caller's listener; the int overload first resolves a string resource.
 */
package com.pelveza.WeCB.util;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.pelveza.WeCB.R;

public class BaseDialog {
	public static AlertDialog getSureDialog(Context c, String info,
											DialogInterface.OnClickListener sure) {
		AlertDialog.Builder builder = new AlertDialog.Builder(c);
		builder.setMessage(info).setNegativeButton(R.string._cancel, null);
		AlertDialog alert = builder.setPositiveButton(R.string._sure, sure)
				.create();
		// Shown before returning, so callers receive an already visible dialog.
		alert.show();
		return alert;
	}

	public static AlertDialog getSureDialog(Context c, int info,
											 DialogInterface.OnClickListener sure) {
		return getSureDialog(c, c.getResources().getString(info), sure);
	}
}
