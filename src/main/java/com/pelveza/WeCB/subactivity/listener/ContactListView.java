/*
 * Presenter calls that ContactFragment makes from its header: service list, employee list and
 * contact search.
 */
package com.pelveza.WeCB.subactivity.listener;

import com.fennotix.framework.mvp.impl.base.Presenter;

public interface ContactListView extends Presenter {
    void openServiceList();

    void openEmployeeList();

	void searchContacts(String trim);
}
