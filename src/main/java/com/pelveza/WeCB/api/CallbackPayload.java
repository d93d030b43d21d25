/*
 * Carries up to three values from a post call to the handler that dispatches them.
 */
package com.pelveza.WeCB.api;

public class CallbackPayload {

	final TransactionCallback owner;

	public CallbackPayload(TransactionCallback owner) {
		this.owner = owner;
	}

	public Object first;
	public Object second;
	public Object third;
}
