/*
 * Sets the label text of one target cell from its position. The first cells and multiples of nine
 * get fixed labels, and every other cell shows its bound string.
 */
package com.pelveza.WeCB.adapter;

import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;

public class TargetViewHolder extends ImageLoadingHolder {
    public TargetViewHolder(TargetRecyclerAdapter owner,View view) {
        super(view);
        this.owner = owner;
    }

    final TargetRecyclerAdapter owner;
    protected TextView titleView;
    private void setLabel(int position, String text) {


        titleView.setText(text);

    }

    public void bindTarget(int position,String text,int type) {
        // Positions 0 to 4 get fixed labels and ignore the item text; from 5 on, the text is
        // shown.
        switch (position){
            case 0:
                titleView.setText("");
                break;
            case 1:
                titleView.setText("产品");
                break;
            case 2:
                titleView.setText("产品");
                break;
            case 3:
                titleView.setText("产品");
                break;
            case 4:
                titleView.setText("产品");
                break;
            default:
                setLabel(position,text);

        }

        // Positions that are multiples of nine carry the row headings
        if(position%9==0){
            // Positions 9, 18, 27 and 36 get the four headings; 0 matches none and stays blank,
            // and 45 keeps the text set by the switch.
            if(position/9==1){
                titleView.setText("目标");
            }else if(position/9==2){
                titleView.setText("实际");
            }
            if(position/9==3){
                titleView.setText("上月");
            }
            if(position/9==4){
                titleView.setText("差额");
            }

        }

    }

    @Override
    public void onBindItem(int position, Object item, int viewType) {
        bindTarget(position, (String) item, viewType);
    }

    @Override
    public void onBindPosition(int position) {
        // titleView is looked up here, and bindTarget needs it already set.
        titleView = findTextView(R.id.catalog_name);
    }
}
