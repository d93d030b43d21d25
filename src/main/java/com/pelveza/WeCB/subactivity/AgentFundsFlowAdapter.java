/*
 * Backs a list of funds-flow records, one row per FundsFlowBean, showing its creation time,
 * remark, agent name, type description and amount. A row is inflated only when no recycled view is
 * offered. Its five TextViews are then cached in a RecordViewHolder stored as the view's tag, so
 * scrolling only rebinds text.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.FundsFlowBean;

import java.util.List;

class AgentFundsFlowAdapter extends BaseAdapter {
    final AgentFundsFlowActivity activity;
    Context context;
    /**
     * Raw list held by reference, not copied, so changes made by the activity show up after
     * notifyDataSetChanged; each element is cast to FundsFlowBean when bound, so any other type
     * throws ClassCastException.
     */
    List items;
    
    public AgentFundsFlowAdapter(AgentFundsFlowActivity cashFragment,
            Context context, List list) {
        super();
        this.activity = cashFragment;
        this.context = context;
        items = list;
    }
    
    public int getCount() {
        return items.size();
    }
    
    public Object getItem(int position) {
        return items.get(position);
    }
    
    public long getItemId(int position) {
        // The position doubles as the row id, so an id follows the slot, not the record, when the
        // list changes.
        return position;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) {
        RecordViewHolder h = null;
        // A null convertView means there is no row to reuse, so a new one is inflated and its
        // holder attached with setTag; otherwise the cached holder is read back from the tag.
        if(convertView == null) {
            h = new RecordViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_funds_flow, null);
            h.titleText = (TextView) convertView.findViewById(R.id.txt_remark_funds_flow);
            h.subtitleText = (TextView) convertView.findViewById(R.id.txt_agentname_funds_flow);
            h.dateText = (TextView) convertView.findViewById(R.id.txt_typedesc_funds_flow);
            h.statusText = (TextView) convertView.findViewById(R.id.txt_amout_funds_flow);
            h.contentText = (TextView) convertView.findViewById(R.id.txt_time_funds_flow);
            convertView.setTag(h);
        } else {
            h = (RecordViewHolder) convertView.getTag();
        }
        // Holder fields are bound by view id, not by their names: contentText is the time view,
        // titleText the remark, subtitleText the agent name, dateText the type description and
        // statusText the amount.
        h.contentText.setText(((FundsFlowBean) items.get(position)).getCreateTime());
        h.titleText.setText(((FundsFlowBean) items.get(position)).getRemark());
        h.subtitleText.setText(((FundsFlowBean) items.get(position)).getAgentName());
        h.dateText.setText(((FundsFlowBean) items.get(position)).getTypeDesc());
        h.statusText.setText(((FundsFlowBean) items.get(position)).getAmount());
        return convertView;
    }
}
