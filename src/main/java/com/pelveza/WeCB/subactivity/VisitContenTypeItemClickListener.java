package com.pelveza.WeCB.subactivity;

import android.view.View;
import android.widget.AdapterView;

import a.a.a.c;

class VisitContenTypeItemClickListener implements AdapterView.OnItemClickListener {
  final VisitContenTypeActivity activity;

  VisitContenTypeItemClickListener(VisitContenTypeActivity activity) {
    this.activity = activity;
  }

  @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    c.a().c(activity.adapter.getItem(activity.pos(i)));
    activity.finish();
  }
}
