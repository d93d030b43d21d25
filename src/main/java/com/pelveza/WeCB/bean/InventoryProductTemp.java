/*
 * Plain implementation of ProductTempState. Each getter returns what its matching setter last
 * wrote, and the defaults are false, null and 0 until something is set.
 */
package com.pelveza.WeCB.bean;

public class InventoryProductTemp implements InventoryProduct.ProductTempState {
	boolean isExpand;
	/**
	 * Backs isSelected and setSelected, despite the shorter field name.
	 */
	boolean isSelect;
	String mRemark;
	int result;

	@Override
	public String getRemark() {
		return this.mRemark;
	}

	@Override
	public int getResult() {
		return this.result;
	}

	@Override
	public boolean isExpand() {
		return this.isExpand;
	}

	@Override
	public boolean isSelected() {
		return this.isSelect;
	}

	@Override
	public void setExpand(boolean pExpand) {
		this.isExpand = pExpand;
	}

	@Override
	public void setRemark(String pRemark) {
		this.mRemark = pRemark;
	}

	@Override
	public void setResult(int pResult) {
		this.result = pResult;
	}

	@Override
	public void setSelected(boolean pSelect) {
		this.isSelect = pSelect;
	}
}
