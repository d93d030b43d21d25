package com.sylerix.netEngine.framework.http;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.entity.AbstractHttpEntity;

/**
 * A body made of byte arrays and streams, sent one after another in the order they were added.
 * Streams are read once, so the entity can be sent only once.
 */
public class SequenceMutiTypeEntity extends AbstractHttpEntity {

	private List mItems = new ArrayList();

	private List mLengths = new ArrayList();

	private long mContentLength;

	/**
	 * len -1 takes the whole array.
	 */
	public void addByteArray(byte[] data, int len) {
		add(new ByteArrayInputStream(data, 0, len < 0 ? data.length : len), len < 0 ? data.length : len);
	}

	public void addInputStream(InputStream in, int len) {
		add(in, len);
	}

	private void add(InputStream in, int len) {
		mItems.add(in);
		mLengths.add(Integer.valueOf(len));
		mContentLength += len;
	}

	@Override
	public InputStream getContent() {
		return new SequenceInputStream(Collections.enumeration(mItems));
	}

	@Override
	public long getContentLength() {
		return mContentLength;
	}

	@Override
	public boolean isRepeatable() {
		return false;
	}

	@Override
	public boolean isStreaming() {
		return true;
	}

	@Override
	public void writeTo(OutputStream out) throws IOException {
		byte[] buffer = new byte[8192];
		for (int i = 0; i < mItems.size(); i++) {
			InputStream in = (InputStream) mItems.get(i);
			int left = ((Integer) mLengths.get(i)).intValue();
			int n;
			while (left > 0 && (n = in.read(buffer, 0, Math.min(left, buffer.length))) > 0) {
				out.write(buffer, 0, n);
				left -= n;
			}
			in.close();
		}
	}
}
