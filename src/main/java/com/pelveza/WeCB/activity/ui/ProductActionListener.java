package com.pelveza.WeCB.activity.ui;

/**
 * Positions index the adapters given to setAdapters. The count is 0 when the input is empty or
 * unparsable.
 */
public interface ProductActionListener {

	/**
	 * 品牌选中回调
	 *
	 * @param position 位置
	 */
	void onBrandSelected(int position);

	/**
	 * 品类选中回调
	 *
	 * @param position 位置
	 */
	void onSeriesSelected(int position);

	/**
	 * 完成按钮的回调
	 *
	 * @param count 数量
	 */
	void onConfirm(int count);

}
