/*
 * Confirm-dialog handler that hands the click to WeightSelectActivity.deleteWeightPic without
 * checking which button was pressed.
 */
package com.pelveza.WeCB.subactivity.health;

import android.content.DialogInterface;

class DeleteWeightPicListener implements DialogInterface.OnClickListener{

    final WeightSelectActivity activity;

    DeleteWeightPicListener(WeightSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteWeightPic();
    }
}
