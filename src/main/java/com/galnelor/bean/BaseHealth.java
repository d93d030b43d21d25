/*
 * Gives IHealth implementations a null default for the date and for every measurement getter, so
 * subclasses override only the values they record.
 */
package com.galnelor.bean;

import java.text.DecimalFormat;

import org.achartengine.model.IHealth;

public abstract class BaseHealth implements IHealth{

	/**
	 * Subclasses format their values with it, to one decimal: 72.5, 70.0.
	 */
	protected DecimalFormat decimalFormat = new DecimalFormat("0.0");

	@Override
	public Long getDate() {
		return null;
	}

	public String getWeightData() {
		return null;
	}

	public String getWaistLineData() {
		return null;
	}

	public String getHipData() {
		return null;
	}

	public String getThighData() {
		return null;
	}

	public String getArmData() {
		return null;
	}

	public String getCrusData() {
		return null;
	}

	public String getBustData() {
		return null;
	}

	@Override
	public String getHealData(int position) {
		return null;
	}


}
