package com.sylerix.netEngine.framework.task;

import com.sylerix.netEngine.pal.IHttp;
import com.sylerix.netEngine.util.LinkedBlockingQueue;

import java.io.InputStream;
import java.util.Hashtable;

/**
 * Runs transactions one after another on its own worker thread and keeps the open ones by id
 * until they end.
 */
public class TransactionEngine {
	private LinkedBlockingQueue mQueue = new LinkedBlockingQueue();

	private Hashtable mTransactions = new Hashtable();

	private short mLastId;

	private volatile boolean mRunning = true;

	public TransactionEngine() {
		Thread worker = new Thread(new Runnable() {
			public void run() {
				while (mRunning) {
					Transaction t = (Transaction) mQueue.take();
					if (t == null)
						continue;
					try {
						t.run();
					} catch (Exception e) {
						t.onTransactException(e);
						endTransaction(t);
					}
				}
			}
		}, "TransactionEngine");
		worker.setDaemon(true);
		worker.start();
	}

	private short nextId() {
		if (++mLastId <= 0)
			mLastId = 1;
		return mLastId;
	}

	/**
	 * The id is set before this returns, so the caller can hand it out at once.
	 */
	public synchronized void beginTransaction(Transaction t) {
		t.mId = nextId();
		mTransactions.put(Integer.valueOf(t.mId), t);
		mQueue.put(t);
	}

	public synchronized void endTransaction(Transaction t) {
		Integer key = Integer.valueOf(t.getId());
		if (mTransactions.get(key) == t)
			mTransactions.remove(key);
	}

	public synchronized void cancelTransaction(int id) {
		Transaction t = (Transaction) mTransactions.remove(Integer.valueOf(id));
		if (t != null) {
			mQueue.remove(t);
			t.doCancel();
		}
	}

	public synchronized void reassignTransactionId(int id) {
		Transaction t = (Transaction) mTransactions.remove(Integer.valueOf(id));
		if (t != null) {
			t.mId = nextId();
			mTransactions.put(Integer.valueOf(t.mId), t);
		}
	}

	/**
	 * Hands bytes that arrived for transaction tid to it as its response.
	 */
	public void notifyIncomingPrimitive(int tid, byte[] data) {
		Object t = mTransactions.get(Integer.valueOf(tid));
		if (t instanceof AsyncTransaction)
			((AsyncTransaction) t).notifyResponseSuccess(data);
	}

	public void notifyIncomingPrimitive(int tid, InputStream is, long contentLen, IHttp http) {
		Object t = mTransactions.get(Integer.valueOf(tid));
		if (t instanceof AsyncTransaction)
			((AsyncTransaction) t).notifyResponseSuccess(is, contentLen, http);
	}

	public synchronized void shutdown() {
		mRunning = false;
		mTransactions.clear();
		mQueue.clear();
	}
}
