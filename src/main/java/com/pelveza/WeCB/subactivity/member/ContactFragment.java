/*
 * Swipe list of contacts topped by a header with a search box and entries for the service and
 * employee lists. onViewReady runs the base setup first, then inflates the header, wires its
 * clicks to onClick, hides the two entries depending on the logged-in user's power type and adds
 * the header to the list. onClick forwards the taps to the presenter, which must implement
 * ContactListView.
 */
package com.pelveza.WeCB.subactivity.member;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;
import com.fennotix.framework.util.StringHelper;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.module.WeCBApplication;
import com.pelveza.WeCB.subactivity.listener.ContactListView;

public class ContactFragment extends SwipeListBaseView {
    ImageButton clearButton;
    EditText searchEdit;
    ImageButton searchButton;
    RelativeLayout serviceLayout;
    RelativeLayout employeeLayout;

    View headerView;

    /**
     * Reaches the logged-in user through the application object. The context must be an Activity
     * whose application is a WeCBApplication, or the casts fail.
     */
    private UserBean getCurrentUser() {
        WeCBApplication application = (WeCBApplication) ((Activity) getContext()).getApplicationContext();
        return application.getLoginUser();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Inflated with no parent because addHeaderView attaches it to the list afterwards.
        headerView = View.inflate(getContext(), R.layout.headview_contact, null);
        clearButton = (ImageButton) headerView.findViewById(R.id.btn_clear_contact);
        searchEdit = (EditText) headerView.findViewById(R.id.et_search_contact);
        searchButton = (ImageButton) headerView.findViewById(R.id.btn_search_contact);
        serviceLayout = (RelativeLayout) headerView.findViewById(R.id.rl_myserveice_contact);
        employeeLayout = (RelativeLayout) headerView.findViewById(R.id.rl_myemployee_contact);
        searchButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        serviceLayout.setOnClickListener(this);
        employeeLayout.setOnClickListener(this);
        // Service and employee entries are only shown for power type "3".
        if (!getCurrentUser().powerType.equals("3")) {
            serviceLayout.setVisibility(View.GONE);
            employeeLayout.setVisibility(View.GONE);
        }
        getListView().addHeaderView(headerView);
    }


    @Override
    public void onClick(View view) {
        // Base handling runs first, and the cases below only add the header's actions.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_clear_contact:
                // Clearing only empties the box and does not start a new search.
                searchEdit.setText("");
                break;
            case R.id.btn_search_contact:
                // Searches only when the box has text. The query is trimmed, so "  ab " is sent as
                // "ab".
                if (!StringHelper.isEmpty(searchEdit)) {
                    ((ContactListView) getPresenter()).searchContacts(searchEdit.getText().toString().trim());
                }
                break;
            case R.id.rl_myserveice_contact:
                ((ContactListView) getPresenter()).openServiceList();
                break;
            case R.id.rl_myemployee_contact:
                ((ContactListView) getPresenter()).openEmployeeList();

                break;

        }

    }
}
