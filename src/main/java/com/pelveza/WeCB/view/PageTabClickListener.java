/*
 * Click listener bound to one tab position; a tap makes the PageTabIndicator select that index.
 */
package com.pelveza.WeCB.view;

import android.view.View;

class PageTabClickListener implements View.OnClickListener{

	final PageTabIndicator indicator;
	final int index;
	
	PageTabClickListener(PageTabIndicator indicator, int position){
		this.indicator = indicator;
		this.index = position;
	}

	@Override
	public void onClick(View view) {
		indicator.setCurrrentItem(index);
	}
	
}
