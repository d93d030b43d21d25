/*
 * A swipe list view typed to SearchContactCallBack that adds nothing to the base class's own view
 * setup.
 */
package com.pelveza.WeCB.subactivity.vu;

import com.fennotix.framework.mvp.impl.vu.SwipeListVuImpl;
import com.pelveza.WeCB.subactivity.callBack.SearchContactCallBack;

public class SearchContactVu  extends SwipeListVuImpl<SearchContactCallBack>{
	
	
	@Override
	protected void onViewCreate() {
		super.onViewCreate();
		
		
		
	}

}
