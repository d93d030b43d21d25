/*
 * Declares one generic method that returns a list whose element type is given by a class.
 */
package com.pelveza.WeCB.bean;

import java.util.List;

public interface IPager {
	public <T>List<T> getList(Class<T> target);
}
