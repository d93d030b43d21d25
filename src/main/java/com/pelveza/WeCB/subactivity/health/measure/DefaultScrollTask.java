/*
 * Scrolls WeightPage's wheels to index 20 and 0 when no weight is recorded; under
 * WeightScrollTask's offset of 30, index 20 stands for 50.
 */
package com.pelveza.WeCB.subactivity.health.measure;

class DefaultScrollTask implements Runnable {
	final WeightPage page;

	DefaultScrollTask(WeightPage page) {
		this.page = page;
	}

	@Override
	public void run() {
		page.firstWheel.setCurrentItem(20, true);
		page.secondWheel.setCurrentItem(0, true);
	}
}
