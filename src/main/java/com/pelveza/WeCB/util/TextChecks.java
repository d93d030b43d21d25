package com.pelveza.WeCB.util;

import android.widget.EditText;
import android.widget.TextView;

public class TextChecks {
	/**
	 * The EditText variant trims, so whitespace-only text counts as empty.
	 */
	public static boolean isEmpty(EditText emailAddress){
		return emailAddress.getText().toString().trim()==null || emailAddress.getText().toString().trim().equals("") || emailAddress.getText().toString().trim().equals("null");
	}
	public static boolean isEmpty(TextView text){
		return text.getText()==null || text.getText().equals("") || text.getText().equals("null");
	}
	/**
	 * The literal "null" also counts as empty, as String.valueOf produces it for null objects.
	 */
	public static boolean isEmpty(String text){
		return text==null || text.equals("") || text.equals("null");
	}
}
