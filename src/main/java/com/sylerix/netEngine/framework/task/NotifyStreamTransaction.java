/*
 * A transaction that, when run, passes its stored stream, content length and http handle to the
 * engine's notifyIncomingPrimitive under the given id.
 */
package com.sylerix.netEngine.framework.task;

import com.sylerix.netEngine.pal.IHttp;

import java.io.InputStream;

public class NotifyStreamTransaction extends Transaction {


	@Override
	public void onTransactException(Exception e) {

	}

	private InputStream mInputStream;

	private IHttp mHttp;

	Short mTID;
	@Override
	public void onTransact() {
		 getTransactionEngine().notifyIncomingPrimitive(mTID, mInputStream,mContentLen,mHttp);
		}
private long mContentLen;
	public NotifyStreamTransaction(TransactionEngine tm,Short tid,InputStream is, long contentLen, IHttp http){
		 super(tm,-1);
			this.mInputStream = is;
		 this.mTID = tid;
		 mContentLen = contentLen;
		 mHttp = http;

	}

	}
