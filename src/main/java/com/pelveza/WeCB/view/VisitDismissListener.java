/*
 * Click listener that only dismisses its VisitResultDialog; the dialog attaches it to its close
 * button.
 */
package com.pelveza.WeCB.view;

import android.view.View;

class VisitDismissListener implements View.OnClickListener{
	
	final VisitResultDialog dialog;
	
	VisitDismissListener(VisitResultDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
