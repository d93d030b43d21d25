package com.sylerix.netEngine.framework.task;

/**
 * One unit of work that a TransactionEngine runs on its worker thread. The engine gives it an id
 * when it begins; results go to the listener together with the user context and item.
 */
public abstract class Transaction {
	protected TransactionEngine mTransMgr;

	protected int mType;

	short mId;

	private TransactionListener mListener;

	private Object mUserContext;

	private Object mItem;

	private volatile boolean mCancelled;

	protected Transaction(TransactionEngine mTransMgr, int mType) {
		this.mTransMgr = mTransMgr;
		this.mType = mType;
	}

	public short getId() {
		return mId;
	}

	public TransactionEngine getTransactionEngine() {
		return mTransMgr;
	}

	public void setListener(TransactionListener listener) {
		mListener = listener;
	}

	public void SetUserContext(Object userContext) {
		mUserContext = userContext;
	}

	public void setItem(Object item) {
		mItem = item;
	}

	/**
	 * After a cancel nothing more reaches the listener.
	 */
	public void doCancel() {
		mCancelled = true;
	}

	protected void notifyMessage(int what, Object msg) {
		if (mListener != null && !mCancelled)
			mListener.onTransactionMessage(what, msg, mUserContext, mItem);
	}

	protected void notifyError(int what, Object err) {
		if (mListener != null && !mCancelled)
			mListener.onTransactionError(what, err, mUserContext, mItem);
	}

	public abstract void onTransact();

	public abstract void onTransactException(Exception e);

	/**
	 * A plain transaction is done when onTransact returns.
	 */
	public void run() {
		onTransact();
		mTransMgr.endTransaction(this);
	}
}
