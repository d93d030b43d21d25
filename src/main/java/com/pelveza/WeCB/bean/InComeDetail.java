/*
 * Carries day, week, month and overall fee totals plus a received amount as Double values, each
 * starting at 0.00. Every setter skips null, so the getters always return a number.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;

public class InComeDetail implements Serializable {

	private Double totalFeeDay = 0.00;// 当日应收

	private Double totalFeeWeek = 0.00;// 周报

	private Double totalFeeMonth = 0.00;// 月报

	private Double totalFeeAll = 0.00;// 汇总

	private Double realFee = 0.00;// 实收

	public Double getTotalFeeWeek() {
		return totalFeeWeek;
	}

	public void setTotalFeeWeek(Double totalFeeWeek) {
		// A null argument keeps the current value rather than clearing it. The other four setters
		// follow the same rule, so a field only changes when a real number is passed.
		if (totalFeeWeek != null)
			this.totalFeeWeek = totalFeeWeek;
	}

	public Double getRealFee() {
		return realFee;
	}

	public void setRealFee(Double realFee) {
		if (realFee != null)
			this.realFee = realFee;
	}

	public Double getTotalFeeAll() {
		return totalFeeAll;
	}

	public void setTotalFeeAll(Double totalFeeAll) {
		if (totalFeeAll != null)
			this.totalFeeAll = totalFeeAll;
	}

	public Double getTotalFeeMonth() {
		return totalFeeMonth;
	}

	public void setTotalFeeMonth(Double totalFeeMonth) {
		if (totalFeeMonth != null)
			this.totalFeeMonth = totalFeeMonth;
	}

	public Double getTotalFeeDay() {
		return totalFeeDay;
	}

	public void setTotalFeeDay(Double totalFeeDay) {
		if (totalFeeDay != null)
			this.totalFeeDay = totalFeeDay;
	}

}
