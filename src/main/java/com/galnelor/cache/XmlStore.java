/*
 * Holds a key-value map in memory and persists it as an XML file through XmlSerializerImpl and
 * XmlUtils.writeMapXml. Reads and map replacement run under the instance's own monitor. save()
 * moves the previous file to a backup and deletes that backup only after the new file is fully
 * written and closed. Changes are made through the Editor that edit() returns.
 */
package com.galnelor.cache;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.galnelor.XmlSerializerImpl;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

final class XmlStore implements SharedPreferences {

	private static final Object LOCK = new Object();
	private final File file;
	private final File backupFile;
	private final int version;
	private boolean closed = false;
	Map data;
	WeakHashMap observers;

	XmlStore(File file, Map data) {
		this.file = file;
		this.backupFile = FileUtil.makeBackupFile(file);
		this.version = 0;
		this.data = (data != null ? data : new HashMap());
		this.observers = new WeakHashMap();
	}

	/**
	 * If opening the file fails, this creates only the immediate parent directory and tries once
	 * more. It returns null when mkdir fails or the retry also fails.
	 */
	private static FileOutputStream openOutputStream(File file) {
		FileOutputStream stream;
		try {
			stream = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			File parent = file.getParentFile();
			if (!parent.mkdir()) {
				return null;
			} else {
				stream = null;
				try {
					stream = new FileOutputStream(file);
				} catch (FileNotFoundException ignored) {
					;
				}

				return stream;
			}
		}

		return stream;
	}

	// Writes the map as XML. The old file is kept as backup until the write succeeds;
	// a partly written file is deleted on failure.
	final boolean save() {
		// An existing backup is left untouched and the current file is deleted instead, so an
		// earlier backup is never overwritten by a possibly partial file.
		if (this.file.exists()) {
			if (!this.backupFile.exists()) {
				if (!this.file.renameTo(this.backupFile)) {
					return false;
				}
			} else {
				this.file.delete();
			}
		}

		FileOutputStream out = null;
		try {
			out = openOutputStream(this.file);
			if (out != null) {
				XmlSerializer serializer = new XmlSerializerImpl();
				serializer.setOutput(out, "utf-8");
				serializer.startDocument(null, true);
				serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
				XmlUtils.writeMapXml(data, null, serializer);
				serializer.endDocument();
				out.close();
				this.backupFile.delete();
				return true;
			}
		} catch (XmlPullParserException | IOException e) {
			if (out != null) {
				try {
					out.close();
				} catch (IOException ignored) {
				}
			}
			if (this.file.exists()) {
				this.file.delete();
			}
		}
		// This is also the result when openOutputStream returns null.
		return false;
	}

	@Override
	public final Map getAll() {
		Map map;
		synchronized (this) {
			// This is a shallow copy: later puts and removes do not show in the result, but the
			// value objects are shared.
			map = new HashMap(data);
		}
		return map;
	}

	@Override
	public final long getLong(String key) {
		long l;
		synchronized (this) {
			// A stored value that is not a Long throws ClassCastException. A missing key, or one
			// mapped to null, yields 0.
			Long value = (Long) this.data.get(key);
			l = value != null ? value : 0;
		}
		return l;
	}

	@Override
	public final String getString(String key, String defValue) {
		String value;
		synchronized (this) {
			value = (String) this.data.get(key);
			if (value == null) {
				value = defValue;
			}
		}
		return value;
	}

	@Override
	public final boolean exists() {
		// This checks only the file on disk, not whether data was loaded.
		return file != null && new File(file.getAbsolutePath()).exists();
	}

	public final void setData(Map map) {
		// A null map is ignored and the current data is kept. The given map is stored by
		// reference, so later changes the caller makes to it show up here.
		if (map != null) {
			synchronized (this) {
				data = map;
			}
		}
	}

	@Override
	public final Editor edit() {
		// Each call returns a new editor bound to this store.
		return new EditorImpl(this);
	}

	public final void close() {
		synchronized (this) {
			this.closed = true;
		}
	}

	public final boolean isClosed() {
		synchronized (this) {
			return this.closed;
		}
	}
}
