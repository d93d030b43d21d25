/*
 * Callbacks for running a search with the field's text and for clearing the search.
 */
package com.pelveza.WeCB.view;

import android.widget.EditText;

public interface SearchListener {

	void onSearch(EditText editText, String contentText);
	void onClearSearch();
}
