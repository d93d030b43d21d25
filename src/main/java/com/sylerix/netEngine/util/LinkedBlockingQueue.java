/*
 * A first-in, first-out queue of objects backed by a Vector, with every wait and notify done on
 * that Vector's own monitor. put appends to the tail and wakes all waiters. poll and take remove
 * from the head, and take waits once when the queue is empty. clear and interrupt also wake
 * waiters.
 */
package com.sylerix.netEngine.util;

import android.util.Log;

import java.util.Vector;

public class LinkedBlockingQueue {
	private Vector mQueue;

	public LinkedBlockingQueue() {
		mQueue = new Vector();
	}

	public void block() {
		synchronized (mQueue) {
			try {
				// There is no loop or condition check, so this returns after any notifyAll from
				// put, clear or interrupt, or after a spurious wakeup.
				mQueue.wait();
			} catch (Exception e) {
			}
		}
	}

	public void clear() {
		synchronized (mQueue) {
			mQueue.removeAllElements();
			mQueue.notifyAll();
		}
	}

	public boolean contains(Object obj) {
		synchronized (mQueue) {
			return mQueue.contains(obj);
		}
	}

	public int getSize() {
		return mQueue.size();
	}

	public void interrupt() {
		synchronized (mQueue) {
			mQueue.notifyAll();
		}
	}

	public Object peek() {
		Object object = null;
		synchronized (mQueue) {
			if (mQueue.size() > 0)
				object = mQueue.elementAt(0);
		}
		return object;
	}

	public Object poll() {
		Object object = null;
		synchronized (mQueue) {
			if (mQueue.size() > 0) {
				object = mQueue.elementAt(0);
				mQueue.removeElementAt(0);
			}
			Log.d(LinkedBlockingQueue.class.getSimpleName(), "poll="+object);
			return object;
		}
	}

	public void put(Object obj) {
		Log.d(LinkedBlockingQueue.class.getSimpleName(), "put="+obj);
		// Null items are ignored, so a null from poll or take always means nothing was taken.
		if (obj != null)
			synchronized (mQueue) {
				mQueue.addElement(obj);
				mQueue.notifyAll();
			}
	}

	public boolean remove(Object obj) {
		Log.d(LinkedBlockingQueue.class.getSimpleName(), "remove="+obj);
		synchronized (mQueue) {
			return mQueue.removeElement(obj);
		}
	}

	// Waits once when empty; may return null if woken by interrupt() or clear().
	public Object take() {
		Object object = null;
		synchronized (mQueue) {
			if (mQueue.size() > 0) {
				// Calling poll here re-enters the monitor already held, which Java's reentrant
				// locks allow.
				object = poll();
			} else {
				try {
					mQueue.wait();
				} catch (Exception e) {
				}
				object = poll();
			}
			return object;
		}
	}
}
