/*
 * Opens PersonalContactActivity for the tapped contact, passing the ContactBean in a Bundle under
 * the key "contactBean".
 */
package com.pelveza.WeCB.subactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.pelveza.WeCB.bean.ContactBean;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
    final ContactActivity activity;
    
    ContactItemClickListener(ContactActivity contactActivity) {
        activity = contactActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Positions are shifted by one so that position 1 maps to contactList index 0; position 0
        // becomes -1 and, like any index past the end, fails the range check, so nothing opens.
        position--;
        if(position>=0 && position<activity.contactList.size()) {
            ContactBean contact = activity.contactList.get(position);
            Intent intent = new Intent(activity,PersonalContactActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("contactBean", contact);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }
}
