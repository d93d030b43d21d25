/*
 * Scrolls WeightPage's wheels to a stored weight: the integer part minus 30 goes to the first
 * wheel, and the tenths digit cast to int goes to the second.
 */
package com.pelveza.WeCB.subactivity.health.measure;

class WeightScrollTask implements Runnable {
	final WeightPage page;
	final int intPart;
	final double decimalPart;

	WeightScrollTask(WeightPage page, int intPart, double decimalPart) {
		this.page = page;
		this.intPart = intPart;
		this.decimalPart = decimalPart;
	}

	@Override
	public void run() {
		// For example, intPart 62 selects item 32, so item 0 stands for 30.
		page.firstWheel.setCurrentItem(intPart - 30, true);
		page.secondWheel.setCurrentItem((int) decimalPart, true);
	}
}
