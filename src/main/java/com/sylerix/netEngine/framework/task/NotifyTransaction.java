/*
 * A transaction that, when run, passes its stored bytes and id to the engine's
 * notifyIncomingPrimitive.
 */
package com.sylerix.netEngine.framework.task;

public class NotifyTransaction extends Transaction {


	@Override
	public void onTransactException(Exception e) {

	}

	byte[] mData;

	Short mTID;
	@Override
	public void onTransact() {
		 getTransactionEngine().notifyIncomingPrimitive(mTID, mData);
		}

	public NotifyTransaction(TransactionEngine tm,
			Short tid,

			byte[] data){
		 super(tm,-1);
			this.mData = data;
		 this.mTID = tid;

	}

	}
