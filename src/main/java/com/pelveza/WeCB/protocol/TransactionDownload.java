/*
 * Downloads a URL by GET with a streamed response into Constants.SDCARD_URL, naming the file after
 * the URL's last path segment. onResponseSuccess deletes any old copy and copies the stream in
 * reads of up to 100 KB. It posts Progress messages to mainThreadHandler, which forwards max and
 * bytes written to each non-null DownLoadCallback. If bytes written equal the expected total, the
 * result is code 1 with the file path, otherwise code -1, and both outcomes go through
 * notifyMessage.
 */
package com.pelveza.WeCB.protocol;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.http.HttpRequest;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.sylerix.netEngine.pal.IHttp;
import com.pelveza.WeCB.Manager.PwdManager;
import com.pelveza.WeCB.bean.Progress;
import com.pelveza.WeCB.engine.TaskResult;
import com.pelveza.WeCB.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class TransactionDownload extends TransactionImpl {

	private Uri uri;

	static final int KB = 1024;

	private String downUrl;

	private List<DownLoadCallback> callBackGroup;

	/**
	 * Built with the no-argument Handler constructor, so messages are handled on the looper of the
	 * thread that creates this transaction, not on the thread reading the stream.
	 */
	Handler mainThreadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case UPDATE_PROGRESS:
				Progress progress = (Progress) msg.obj;
				dispatchProgressCallBack(progress.max, progress.progress);
				break;

			default:
				break;
			}
		}
	};

	static final int UPDATE_PROGRESS = 257;

	public TransactionDownload(TransactionEngine transMgr, HttpEngine httpEngine, String url, List<DownLoadCallback> callBackGroup) {
		super(transMgr, httpEngine, url, null);
		this.downUrl = url;

		uri = Uri.parse(downUrl);

		this.callBackGroup = callBackGroup;
	}

	@Override
	public void onTransact() {
		try {

			HttpRequest request = new HttpRequest(downUrl, "GET");
			request.setCookie(PwdManager.cookie);
			request.setStreamCallBack(true);
			request.addHeaderField("User-Agent", "NetFox");
			sendRequest(request);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onTransactException(Exception e) {

	}

	@Override
	public void onResponseError(int errCode, Object err) {
		super.onResponseError(errCode, err);
	}

	public void checkFile() throws IOException {

		String fileName = targetFileName();
		String filePath = Constants.SDCARD_URL;

		File testFileDir = new File(filePath);
		if (!(testFileDir.exists())) {
			testFileDir.mkdirs();
		}

		File file = new File(filePath, fileName);
		if (file.exists()) {
			file.delete();
		}
	}

	@Override
	public void onResponseSuccess(InputStream is, long contentLen, IHttp iHttp) {
		try {
			checkFile();
			long current = 0;
			String fileName = targetFileName();
			String filePath = Constants.SDCARD_URL + "/" + fileName;

			long totalLength = current + contentLen;

			byte[] buffer = new byte[300 * KB];

			// A content length of exactly 1 skips writing: current stays 0, totalLength is 1, and
			// the result is failure.
			if (contentLen != 1) {
				// Append mode, but checkFile has just deleted any earlier file, so writing starts
				// from an empty file.
				FileOutputStream fos = new FileOutputStream(filePath, true);
				int nRead;
				int times = 0;

				try {
					// Only the first 100 KB of the 300 KB buffer is filled per read; read returns
					// -1 at end of stream, which ends the loop.
					while ((nRead = is.read(buffer, 0, 100 * KB)) >= 0) {
						if (current >= (17153077)) {
							System.out.println(current);
						}
						current += nRead;

						Progress progress = new Progress(contentLen, current);
						fos.write(buffer, 0, nRead);

						int now = (int) (100 * current / totalLength);
						// post progress every 100 reads and once at the end
						if (times == 100 || current == totalLength) {
							// A post also fires when current reaches totalLength; e.g. if each
							// read returns 100 KB, a 500 KB body posts on the fifth read. With an
							// unknown length, only the times counter triggers posts.
							Message msg = mainThreadHandler.obtainMessage(UPDATE_PROGRESS);
							msg.obj = progress;
							msg.sendToTarget();
							times = 0;
						}
						times++;
					}
					// An unknown (negative) length is replaced by the bytes actually read, so a
					// fully read stream of unknown size counts as complete; this step is skipped
					// if the loop threw.
					if (contentLen < 0) {
						totalLength = current;
					}
					is.close();
				} catch (Exception ex) {
					ex.printStackTrace();
				} finally {
					fos.close();
				}
			}

			if (current == totalLength) {
				TaskResult result = new TaskResult();
				result.setCode(1);
				result.setMessage("下载成功");
				result.setResultValue(filePath);
				notifyMessage(result);
			} else {
				interruptUpdateThread();
				TaskResult result = new TaskResult();
				result.setMessage("下载失败");
				result.setCode(-1);
				notifyMessage(result);

			}
		} catch (Exception e) {
			interruptUpdateThread();

			e.printStackTrace();

			TaskResult result = new TaskResult();
			result.setMessage("下载失败");
			result.setCode(-1);
			notifyMessage(result);
		}
	}

	void interruptUpdateThread() {

	}

	/**
	 * Rejects a null or empty last segment, any segment containing '/', '\' or the platform
	 * separator, and "." or "..", so the file is a direct child of Constants.SDCARD_URL; e.g.
	 * .../files/app.apk gives app.apk.
	 */
	private String targetFileName() throws IOException {
		String fileName = uri.getLastPathSegment();
		if (fileName == null || fileName.length() == 0 || fileName.indexOf('/') >= 0 || fileName.indexOf('\\') >= 0
				|| fileName.indexOf(File.separatorChar) >= 0 || fileName.equals(".") || fileName.equals("..")) {
			throw new IOException("Invalid file name: " + fileName);
		}
		return fileName;
	}

	private void dispatchProgressCallBack(long max, long progress) {
		if (callBackGroup != null) {
			for (DownLoadCallback c : callBackGroup) {
				if (c != null) {
					c.onPregress(max, progress);
				}
			}
		}
	}

	/**
	 * max is the content length passed to onResponseSuccess, possibly negative when unknown;
	 * progress is the number of bytes written so far.
	 */
	public interface DownLoadCallback {
		void onPregress(long max, long progress);
	}

}
