package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.JsonHandler;
import com.pelveza.WeCB.util.StringUtil;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;

public class TransOrderIndex implements Serializable{

	private TransOrder			order;

	private List<TransProductIndex>	products;

	/**
	 * @return the products
	 */
	public List<TransProductIndex> getProducts() {
		return products;
	}

	/**
	 * @param products
	 *            the products to set, as a JSON array string
	 */
	public void setProducts(String products) {
		// When StringUtil.stringIsNull reports the text empty, or parsing throws, the exception is
		// dropped and the previous list stays in place.
		if (!StringUtil.stringIsNull(products)) {
			try {
				this.products = JsonHandler.arrayExecutor(new JSONArray(products), TransProductIndex.class);

			} catch (Exception e) {
			}
		}
	}

	/**
	 * @return the order
	 */
	public TransOrder getOrder() {
		return order;
	}

	/**
	 * @param order
	 *            the order to set, as a JSON string
	 */
	public void setOrder(String order) {

		// Unlike setProducts, this has no empty check and no catch, so ObjectExecutor's handling
		// of null or bad JSON applies as is.
		this.order = JsonHandler.ObjectExecutor(order, TransOrder.class);

	}

}
