package com.sylerix.netEngine.pal;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A local file that is read for upload.
 */
public class PalFile {

	private File mFile;

	/**
	 * PalFile only reads, so the file is always opened read-only whatever the flag says.
	 */
	public PalFile(String path, boolean readOnly) {
		mFile = new File(path);
	}

	public String getName() {
		return mFile.getName();
	}

	public long getSize() {
		return mFile.length();
	}

	public InputStream openInputStream() throws IOException {
		return new FileInputStream(mFile);
	}
}
