/*
 * Adds result callbacks to Transaction for work whose outcome arrives later. Each notify method
 * first hands the outcome to the matching abstract handler, then calls endTransaction on the
 * engine held in mTransMgr. run only calls onTransact. Subclasses implement the four handlers and
 * override sendRequest to start the real work.
 */
package com.sylerix.netEngine.framework.task;

import com.sylerix.netEngine.pal.IHttp;

import java.io.InputStream;

public abstract class AsyncTransaction extends Transaction {
        protected AsyncTransaction(TransactionEngine mTransMgr, int mType) {
                super(mTransMgr, mType);
        }

        @Override
        public void doCancel() {
                super.doCancel();
        }

        /**
         * The handler runs before endTransaction; if the handler throws, endTransaction is
         * skipped.
         */
        protected void notifyResponseError(int code, Object msg) {
                onResponseError(code, msg);
                mTransMgr.endTransaction(this);
        }

        protected void notifyResponseSuccess(byte[] in) {
                onResponseSuccess(in);
                mTransMgr.endTransaction(this);
        }

        protected void notifyResponseSuccess(InputStream is, long contentLength, IHttp http) {
                onResponseSuccess(is, contentLength, http);
                mTransMgr.endTransaction(this);
        }

        protected void notifyResponseSuccess(byte[] in, IHttp http) {
                onResponseSuccess(in, http);
                mTransMgr.endTransaction(this);
        }

        public abstract void onResponseError(int code, Object msg);

        public abstract void onResponseSuccess(byte[] in);

        public abstract void onResponseSuccess(byte[] in, IHttp http);

        public abstract void onResponseSuccess(InputStream is, long contentLength, IHttp http);

        /**
         * Does nothing here; a subclass that sends a request overrides it.
         */
        public void sendRequest(Object request) {
        }

        protected void reassignTransaction() {
                // The engine is asked to reassign based on this transaction's current id.
                mTransMgr.reassignTransactionId(this.getId());
        }

        @Override
        public void run() {
                // Running the transaction on a thread only executes the subclass's onTransact
                // body.
                onTransact();
        }
}
