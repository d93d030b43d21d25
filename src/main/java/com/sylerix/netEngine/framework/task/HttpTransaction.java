/*
 * Connects HttpEngine callbacks to the transaction framework. sendRequest makes this object the
 * callback of an HttpRequest and queues it on the engine, which later calls onReceived or onError.
 * Byte bodies are decompressed when the Content-Encoding header is gzip and passed to
 * notifyResponseSuccess or notifyResponseError, which call the handlers and then end the
 * transaction. The byte handlers decode UTF-8 JSON and call the abstract JSONObject handlers when
 * return_code is 0. Otherwise they call beforeHandleErrorInfo and then send a generic error
 * through notifyError with this transaction's id.
 */
package com.sylerix.netEngine.framework.task;

import com.sylerix.netEngine.common.UpDownloadErrorInfo;
import com.sylerix.netEngine.framework.http.ErrorInfo;
import com.sylerix.netEngine.framework.http.HttpCallBack;
import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.http.codeDef;
import com.sylerix.netEngine.pal.IHttp;
import com.sylerix.netEngine.pal.PalLog;
import com.sylerix.netEngine.pal.PalPlatform;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

import org.apache.http.HttpResponse;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class HttpTransaction extends AsyncTransaction implements
                HttpCallBack
{
        /**
         * Set only by sendRequest, so cancelRequest needs sendRequest to have run first or this is
         * null.
         */
        HttpRequest requestHttp;

        protected HttpTransaction(TransactionEngine mTransMgr,
                        HttpEngine engine, int mType)
        {
                super(mTransMgr, mType);
                this.mHttpEngine = engine;
        }

        /**
         * Base error behaviour, user can customized
         */
        public boolean beforeHandleErrorInfo(int pattern, int code)
        {
                // Returning false sends every nonzero return_code to handleErrorInfo; a subclass
                // returns true to skip that generic report.
                return false;
        }

        public void cancelRequest()
        {
                this.requestHttp.doCancel();
        }

        public void close()
        {
                // The null check lets close run on a transaction built without an engine.
                if (mHttpEngine != null)
                        mHttpEngine.shutdown();
        }

        HttpEngine mHttpEngine = null;
        private void handleErrorInfo(int mode, String msg)
        {
                // handleErrorInfo and handleExceptionInfo both produce the same UNKNOW_ERROR
                // ErrorInfo carrying the raw response text.
                handleErrorMessage(new ErrorInfo(ErrorInfo.UNKNOW_ERROR, msg));
        }
        private void handleExceptionInfo(int mode, String msg)
        {
                handleErrorMessage(new ErrorInfo(ErrorInfo.UNKNOW_ERROR, msg));
        }
        public void handleErrorMessage(Object msg)
        {
                // Errors are reported under this transaction's own id.
                notifyError(getId(), msg);
        }

        public void handleExceptionMessage(Object msg)
        {
                notifyError(getId(), msg);
        }

        public void handleSuccessMessage(Object msg)
        {
                notifyMessage(1, msg);
        }

        public void handleUploadError(int errorCode)
        {

                UpDownloadErrorInfo errorInfoDTO = null;
                // Known protocol codes become specific UpDownloadErrorInfo values, and any other
                // code becomes SERVER_ERROR.
                switch (errorCode)
                {

                case codeDef.PROTOCOL_FILE_FILE_SIZE_LIMIT_EXCEED_ERROR_CODE:
                        errorInfoDTO = new UpDownloadErrorInfo(ErrorInfo.FILE_UPLOAD_SIZE_EXCEED_LIMIT, "\ufffd\u013c\ufffd\ufffd\ufffd\u0421\ufffd\ufffd\ufffd\ufffd");
                        break;
                case codeDef.PROTOCOL_FILE_USER_CAPACITY_EXCEED_ERROR_CODE:
                        errorInfoDTO = new UpDownloadErrorInfo(ErrorInfo.FILE_USER_CAPACITY_EXCEED_ERROR_CODE, "\ufffd\u00fb\ufffd\ufffd\ufffd\ufffd\ufffd");
                        break;
                default:
                        errorInfoDTO = new UpDownloadErrorInfo(ErrorInfo.SERVER_ERROR, "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                        break;
                }

                if (errorInfoDTO != null)
                {
                        this.handleErrorMessage(errorInfoDTO);

                }

        }

        public void notifyError(Object msg)
        {
                notifyError(getId(), msg);
        }

        protected void notifyMessage(Object msg)
        {
                notifyMessage(getId(), msg);
        }

        @Override
        public void onError(int type, int errorcode, byte[] retMessage,
                        IHttp http)
        {
                // The body is decompressed only when both a body and an http handle exist. If
                // decompression fails, the body is dropped and errorcode becomes
                // ERR_GZIP_EXCEPTION before the mapping below.
                if (retMessage!=null&&http!=null) {
					try {
						String field =  http.getHeaderField("Content-Encoding");
						if (field!=null&&field.equals("gzip")) {
							retMessage = PalPlatform.gzipDecompress(retMessage);
						}
					} catch (Exception e) {
						e.printStackTrace();
						retMessage = null;
						errorcode = codeDef.ERR_GZIP_EXCEPTION;
					}
				}
                // map transport error codes to their framework equivalents
                switch (errorcode)
                {
                // For example, transport code 6002 becomes ERR_NETWORK_DONT_CONNECT; codes outside
                // 6001 to 6004 pass through unchanged.
                case 6001:
                        errorcode = codeDef.ERR_NETWORK_SECURITY;
                        break;
                case 6002:
                        errorcode = codeDef.ERR_NETWORK_DONT_CONNECT;
                        break;
                case 6003:
                        errorcode = codeDef.ERR_NETWORK_OTHER;
                        break;
                case 6004:
                        errorcode = codeDef.ERR_NETWORK_CANCEL;
                        break;
                }
                // Goes through AsyncTransaction so the error handler runs and the transaction is
                // then ended.
                notifyResponseError(errorcode, retMessage);

        }



        @Override
        public void onReceived(int type, InputStream is, long contentLength,
                        IHttp http)
        {
                // The stream is forwarded as received, without gzip handling, so the handler must
                // deal with any content encoding.
                notifyResponseSuccess(is, contentLength, http);
        }

        /**
         * The raw HttpResponse variant of the callback is ignored.
         */
        @Override
        public void onReceived(int type, HttpResponse response)
        {

        }

        @Override
        public void onReceived(int type, byte[] retMessage, IHttp http)
        {

			try {
				// Unlike onError there is no null check, so this path needs a non-null http.
				String field =  http.getHeaderField("Content-Encoding");
				if (field!=null&&field.equals("gzip")) {
					retMessage = PalPlatform.gzipDecompress(retMessage);
				}
			} catch (Exception e) {
				e.printStackTrace();
				// A failed decompression is reported as an error, and the return prevents a
				// success report, so each response ends the transaction once.
				notifyResponseError(codeDef.ERR_GZIP_EXCEPTION, null);
				return;
			}
			notifyResponseSuccess(retMessage,http);
        }

        @Override
        public void onResponseError(int code, Object msg)
        {
                // Always reports a fixed NETWORK_ERROR message; the received code and body are not
                // passed on.
                handleErrorMessage(new ErrorInfo(ErrorInfo.NETWORK_ERROR, "Error Msg"));
        }

        public abstract void onResponseSuccess(JSONObject json);

        public abstract void onResponseSuccess(JSONObject json, IHttp http);

        @Override
        public void onResponseSuccess(byte[] in)
        {
                String jsonString = null;
                try
                {
                	// If decoding fails, jsonString stays null and is still passed to the JSON
                	// parse below.
                	jsonString = new String(in, "utf-8");
                } catch (UnsupportedEncodingException e)
                {
                        e.printStackTrace();
                }

                try
                {
                        JSONObject backMsg = new JSONObject(jsonString);
                        int errorCode = 0;
                        // optInt returns 0 when the key is missing, so a body like {"data":1} with
                        // no return_code counts as success.
                        if ((errorCode = backMsg.optInt("return_code")) == 0)
                        {
                                onResponseSuccess(backMsg);

                        } else
                        {
                                int errorcode = backMsg.optInt("return_code");
                                PalLog.v("BaseAsyncTransaction", "mType is " + mType
                                                + " error code: " + errorcode);
                                // The subclass hook gets the transaction type and the server code;
                                // for example, return_code 5 with a false result goes to
                                // handleErrorInfo.
                                if (!beforeHandleErrorInfo(mType, errorcode))
                                {
                                        handleErrorInfo(errorcode, jsonString);
                                }
                        }

                } catch (JSONException e)
                {
                        // Text that is not valid JSON is reported as an error carrying the raw
                        // text; no success handler runs.
                        handleExceptionInfo(-1, jsonString);
                        e.printStackTrace();

                }

        }

        @Override
        public void onResponseSuccess(byte[] in, IHttp http)
        {
                String jsonString = null;
                try
                {
                	jsonString = new String(in, "utf-8");
                } catch (UnsupportedEncodingException e)
                {
                        e.printStackTrace();
                }

                try
                {
                        JSONObject backMsg = new JSONObject(jsonString);
                        int errorCode = 0;
                        if ((errorCode = backMsg.optInt("return_code")) == 0)
                        {
                                onResponseSuccess(backMsg,http);

                        }
                        else
                        {
                                int errorcode = backMsg.optInt("return_code");
                                PalLog.v("BaseAsyncTransaction", "mType is " + mType
                                                + " error code: " + errorcode);
                                if (!beforeHandleErrorInfo(mType, errorcode))
                                {
                                        handleErrorInfo(errorcode, jsonString);
                                }
                        }
                } catch (JSONException e)
                {
                        handleExceptionInfo(-1, jsonString);
                        e.printStackTrace();

                }
        }

        @Override
        public void sendRequest(Object request)
        {
                // A request that is not an HttpRequest throws ClassCastException here.
                requestHttp = (HttpRequest) request;

                // Locking on this makes setting the callback and queuing one step for other code
                // that locks on this transaction.
                synchronized (this)
                {
                        // The callback is set before queuing so the engine can report results as
                        // soon as it picks up the request.
                        requestHttp.setHttpCallBack(this);

                        mHttpEngine.addRequest(requestHttp);

                }

        }
}
