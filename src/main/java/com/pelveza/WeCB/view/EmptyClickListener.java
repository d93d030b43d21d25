/*
 * Dialog button listener that takes no action for any button; it only holds the EditTextDialog
 * passed at construction.
 */
package com.pelveza.WeCB.view;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
	
	final EditTextDialog dialog;
	
	EmptyClickListener(EditTextDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dia, int witch) {
		
	}

}
