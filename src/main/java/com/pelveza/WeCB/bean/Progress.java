/*
 * Pairs a progress value with its maximum as two mutable public longs.
 */
package com.pelveza.WeCB.bean;

public class Progress {
	
	public long max;
	public long progress;

	public Progress(long max, long progress) {
		this.max = max;
		this.progress = progress;
	}
}
