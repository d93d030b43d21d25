/*
 * Maps models.brands into a list of Category, falling back to an empty list on JSONException or a
 * null mapping result. It then appends one empty Category, made by Category.createEmptyCategory,
 * to the list. It also appends an empty Category to every entry's subcategory list.
 */
package com.pelveza.WeCB.protocol;

import com.sylerix.netEngine.framework.http.HttpEngine;
import com.sylerix.netEngine.framework.task.TransactionEngine;
import com.fennotix.framework.util.JsonUtils;
import com.pelveza.WeCB.bean.Category;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TransQueryBrands extends TransactionImpl {
	public TransQueryBrands(TransactionEngine transMgr, HttpEngine httpEngine,
			String actionUrl, HashMap<String, String> params) {
		super(transMgr, httpEngine, actionUrl, params);
	}

	@Override
	public Object executeResponse(JSONObject resObj) {
		List<Category> list = null;
		try {
			String category = resObj.getJSONObject("models").getString(
					"brands");
			list = JsonUtils.executeJsonArray(category, Category.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		if (null == list)
			list = new ArrayList<Category>();

		Category homeCate = Category.createEmptyCategory();
		// The appended entry sits at the end and is itself visited by the loop below, so it also
		// gets an empty subcategory. Example: two parsed brands give a list of three entries, and
		// each of the three gains one extra empty subcategory.
		list.add(homeCate);

		for (Category c : list) {
			List<Category> subCategories = c.getSubCategories();
			subCategories.add(Category.createEmptyCategory());
		}

		return list;
	}
}
