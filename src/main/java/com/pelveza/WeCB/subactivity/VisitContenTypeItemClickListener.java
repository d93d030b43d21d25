/*
 * On a row tap, posts the chosen item on the default EventBus and closes the picker; the tapped
 * position passes through getPositionState and the result is used as the adapter index.
 */
package com.pelveza.WeCB.subactivity;

import android.view.View;
import android.widget.AdapterView;

import de.greenrobot.event.EventBus;

class VisitContenTypeItemClickListener implements AdapterView.OnItemClickListener {
  final VisitContenTypeActivity activity;

  VisitContenTypeItemClickListener(VisitContenTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    EventBus.getDefault().post(activity.adapter.getItem(activity.getPositionState(i)));
    activity.finish();
  }
}
