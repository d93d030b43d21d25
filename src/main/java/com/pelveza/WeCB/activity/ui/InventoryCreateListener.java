package com.pelveza.WeCB.activity.ui;

import com.pelveza.WeCB.bean.InventoryFormBean;

/**
 * Called by CreateInventoryView without null checks, so set it before the user can interact.
 */
public interface InventoryCreateListener {

	/**
	 * 选择了时间
	 *
	 * @param year 年
	 * @param month 月
	 * @param day 日
	 */
	void onDatePicked(int year, int month, int day);

	/**
	 * 选择了门店
	 *
	 * @param store 门店
	 */
	void onStoreSelected(InventoryFormBean.Store store);

	/**
	 * 点击了完成
	 *
	 * @param remark 备注
	 */
	void onSubmit(String remark);

}
