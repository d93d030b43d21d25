/*
 * Confirm-dialog handler that hands the click to WeightSelectActivity.deleteWeight without
 * checking which button was pressed.
 */
package com.pelveza.WeCB.subactivity.health;

import android.content.DialogInterface;

class DeleteWeightListener implements DialogInterface.OnClickListener{

    final WeightSelectActivity activity;

    DeleteWeightListener(WeightSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteWeight();
    }
}
