/*
 * Only passes its four constructor arguments to TransactionImpl. Response handling and all other
 * behaviour are inherited unchanged.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;

import java.util.HashMap;

public class TransacitonUpdateInfo extends TransactionImpl{
	public TransacitonUpdateInfo(TransactionEngine transMgr,
			HttpEngine httpEngine, String actionUrl,
			HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}


}
