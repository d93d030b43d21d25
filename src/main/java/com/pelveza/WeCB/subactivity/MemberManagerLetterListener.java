/*
 * Scrolls the member list to the section for a submitted letter.
 */
package com.pelveza.WeCB.subactivity;

import com.pelveza.WeCB.view.TextSubmitListener;

class MemberManagerLetterListener implements TextSubmitListener {

	final MemberManagerActivity activity;

	MemberManagerLetterListener(MemberManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextSubmit(String text) {
		// Only the first character is used; an empty text throws StringIndexOutOfBoundsException
		// from charAt.
		int position = activity.adapter.getPositionForSection(text.charAt(0));
		System.out.print(position);
		// A position of -1 means the adapter has no such section, so the selection stays where it
		// is.
		if (position != -1) {
			activity.getVuInstance().getListView().setSelection(
					position);
		}
	}

}
