/*
 * Process-wide holder for a single list kept behind a SoftReference. The garbage collector may
 * drop the list under memory pressure, so getList can return null even after putList, and callers
 * must be ready to reload it.
 */
package com.pelveza.WeCB.bean;

import java.lang.ref.SoftReference;
import java.util.List;

public class EmployeeTypeManager {

	public static EmployeeTypeManager mInstance;

	public static EmployeeTypeManager getInstance() {
		synchronized (EmployeeTypeManager.class) {
			if (mInstance == null) {
				mInstance = new EmployeeTypeManager();
			}
		}
		return mInstance;
	}

	SoftReference mReference;

	Object mLock = new Object();

	private EmployeeTypeManager() {

	}

	public List getList() {
		return mReference == null ? null : (List) mReference.get();
	}

	/**
	 * Rejects null with a NullPointerException, then clears the old reference and installs the new
	 * one while holding mLock.
	 */
	public void putList(List list) {

		if (list == null) {
			throw new NullPointerException("the list can`t be null");
		}

		synchronized (mLock) {
			SoftReference softReference = mReference;
			mReference = null;
			if (softReference != null) {
				softReference.clear();
			}
			
			mReference = new SoftReference(list);
		}

	}

}
