package com.galnelor.cache;

import java.io.File;

final class FileUtil {

	/**
	 * The backup of a store file: the same path with ".bak" added.
	 */
	static File makeBackupFile(File file) {
		return new File(file.getPath() + ".bak");
	}
}
