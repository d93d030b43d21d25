/*
 * Opens PersonalContactActivity for the tapped search result, passing its ContactBean as a
 * Parcelable extra under contactBean.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelveza.WeCB.bean.ContactBean;

class SearchContactItemClickListener implements AdapterView.OnItemClickListener {
    final SearchContactActivity activity;
    
    SearchContactItemClickListener(SearchContactActivity searchContactActivity) {
        activity = searchContactActivity;
    }
    
    public void onItemClick(AdapterView<?> adapterView, View view, int position,
            long id) {
        // The position indexes contactList directly, so the list shown must be contactList with no
        // header rows ahead of it.
        final ContactBean contactBean = activity.contactList.get(position);
        Intent intent = new Intent(activity, PersonalContactActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("contactBean", contactBean);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
