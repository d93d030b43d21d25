/*
 * Orders MemberBean items as a raw Comparator. Each argument is cast, so any other element type
 * throws ClassCastException.
 */
package com.pelveza.WeCB.subactivity.member;

import com.pelveza.WeCB.bean.MemberBean;

import java.util.Comparator;

/**
 * 按排序字母排列，空成员排在最后
 * 
 */
class MemberSortComparator implements Comparator {
	final MemberListFragment2 owner;

	MemberSortComparator(MemberListFragment2 owner) {
		this.owner = owner;
	}

	public int compareMembers(MemberBean o1, MemberBean o2) {
		if (o1 == null && o2 != null) {
			return 1;
		} else if (o1 != null && o2 == null) {
			return -1;
		} else if (o1 == null && o2 == null) {
			return 0;
		} else {
			// String compareTo orders by UTF-16 code, so "A" sorts before "B" and any uppercase
			// letter sorts before a lowercase one.
			return o1.getSortLetters().compareTo(o2.getSortLetters());
		}
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compareMembers((MemberBean) o1, (MemberBean) o2);
	}

}
