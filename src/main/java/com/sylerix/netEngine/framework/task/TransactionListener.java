package com.sylerix.netEngine.framework.task;

/**
 * Receives what a transaction reports, with the user context and item it was started with.
 */
public interface TransactionListener {
	void onTransactionMessage(int what, Object msg, Object userContext, Object item);

	void onTransactionError(int what, Object err, Object userContext, Object item);
}
