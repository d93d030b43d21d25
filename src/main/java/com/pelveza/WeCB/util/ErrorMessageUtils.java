package com.pelveza.WeCB.util;

import android.content.Context;

import com.pelveza.WeCB.R;

public class ErrorMessageUtils {

	/**
	 * Codes without a case keep the fallback text.
	 */
	public static final String getErrorMessage(Context context, String code) {
		String str = "未知error";
		// Null or non-numeric code throws NumberFormatException.
		switch (Integer.parseInt(code)) {
		case 0:
			str = context.getString(R.string.code_0);
			break;
		case 2:
			str = context.getString(R.string.code_2);
			break;
		case 3:
			str = context.getString(R.string.code_3);
			break;
		case 4:
			str = context.getString(R.string.code_4);
			break;
		case 5:
			str = context.getString(R.string.code_5);
			break;
		case 79:
			str = context.getString(R.string.code_79);
			break;
		case 154:
			str = context.getString(R.string.code_154);
			break;
		case 155:
			str = context.getString(R.string.code_155);
			break;
		case 156:
			str = context.getString(R.string.code_156);
			break;
		case 157:
			str = context.getString(R.string.code_157);
			break;
		case 158:
			str = context.getString(R.string.code_158);
			break;
		case 159:
			str = context.getString(R.string.code_159);
			break;
		}
		return str;
	}

}
