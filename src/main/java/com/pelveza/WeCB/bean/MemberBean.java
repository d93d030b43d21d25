/*
 * Extends ShopUser with a selection flag and a one-character sortLetters key. The key is the
 * uppercase first letter of the spell value when it falls in A–Z, and "*" otherwise.
 */
package com.pelveza.WeCB.bean;

import com.pelveza.WeCB.util.TextChecks;

import java.io.Serializable;

public class MemberBean extends ShopUser implements Serializable {

	private boolean isSelected;
	private String sortLetters;

	public String getSortLetters() {
		return this.sortLetters;
	}

	public boolean isSelected() {
		return this.isSelected;
	}

	public void setIsSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	@Override
	public void setName(String name) {
		super.setName(name);
		// An empty name forces "*" even if setSpell set a letter earlier, so the order of calls
		// decides the key. A non-empty name leaves the key as it was.
		if (TextChecks.isEmpty(name)) {
			setSortLetters("*");
		}
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	@Override
	public void setSpell(String spell) {
		super.setSpell(spell);
		if (TextChecks.isEmpty(spell)) {
			setSortLetters("*");
		} else {
			// For example, spell "zhang" gives "Z", while "3d", or any first character that does
			// not uppercase into A–Z, gives "*".
			String sortString = spell.substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]")) {
				setSortLetters(sortString.toUpperCase());
			} else {
				setSortLetters("*");
			}
		}
	}
}
