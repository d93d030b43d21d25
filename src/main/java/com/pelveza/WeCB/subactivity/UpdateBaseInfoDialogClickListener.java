/*
 * Closes the choice dialog and stores the tapped item's index in the activity's selectedIndex
 * before calling handleSelection, so the activity can act on that choice.
 */
package com.pelveza.WeCB.subactivity;

import android.content.DialogInterface;

class UpdateBaseInfoDialogClickListener implements DialogInterface.OnClickListener {
    final UpdateBaseInfo info;
    
    UpdateBaseInfoDialogClickListener(UpdateBaseInfo updateBaseInfo) {
        this.info = updateBaseInfo;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        info.selectedIndex = which;
        info.handleSelection();
    }
}
