/*
 * Exposes nativeGo to JavaScript through @JavascriptInterface; it parses its string argument as a
 * number and, for code 1, finishes the hosting Activity.
 */
package com.pelveza.WeCB.support.web;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

public class NativeAction extends BaseWebAction {
	
	public NativeAction(Context context) {
		super(context);
	}
	
	@JavascriptInterface
	public void nativeGo(String type) {
		// Non-numeric input, or a Context that is not an Activity, throws here, and the catch only
		// prints the stack trace; other numbers do nothing.
		try{
			Integer i = Integer.parseInt(type);
			switch (i) {
				case 1://返回
					((Activity)getContext()).finish();
					break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

}
