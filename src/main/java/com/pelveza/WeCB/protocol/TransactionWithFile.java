/*
 * Multipart POST that adds file streams to the string params: addFilePart queues FileParts, and
 * onPreSendRequest appends them after the string parts when the request is built.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.util.multipart.Part;
import com.pelveza.WeCB.api.FilePart;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransactionWithFile extends TransactionImpl {
	List<FilePart> mStreamParts;

	public TransactionWithFile(TransactionEngine transMgr, HttpEngine httpEngine, String url, HashMap<String, String> params) {
		super(transMgr, httpEngine, url, params);
	}

	/**
	 * Parts queued after onTransact has built the request are not sent.
	 */
	public void addFilePart(InputStream is, String filename, String key) {
		if (mStreamParts == null) {
			mStreamParts = new ArrayList<FilePart>();
		}
		mStreamParts.add(new FilePart(filename, key, is));
	}

	@Override
	public void onPreSendRequest(List<Part> mParts) {
		if (mStreamParts == null || mParts == null) {
			return;
		} else {
			for (FilePart mPart : mStreamParts) {
				mParts.add(mPart);
			}
		}
	}

}
