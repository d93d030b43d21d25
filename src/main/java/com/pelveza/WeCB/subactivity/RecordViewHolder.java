/*
 * Keeps the five TextViews of one row for an AgentFundsFlowAdapter, together with the adapter that
 * made it.
 */
package com.pelveza.WeCB.subactivity;

import android.widget.TextView;

/**
 * holder
 */
class RecordViewHolder {
  final AgentFundsFlowAdapter owner;
  TextView titleText;
  TextView subtitleText;
  TextView dateText;
  TextView statusText;
  TextView contentText;

  RecordViewHolder(AgentFundsFlowAdapter adapter) {
    owner = adapter;
  }
}
