/*
 * Team view that finds a radio group and a member-count label in its content view. It forwards the
 * group's check changes to a listener the caller supplies.
 */
package com.pelveza.WeCB.fragment.vu;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.BaseVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.StringUtil;

public class DistrbutionTeamVu extends BaseVuImpl{
    RadioGroup team_radiogroup;
    TextView team_number;
    @Override
    protected void onViewCreate() {
        team_radiogroup =(RadioGroup) getContentView().findViewById(R.id.team_radiogroup);
        team_number = (TextView) getContentView().findViewById(R.id.team_number);
    }
    /**
     * The listener is set only when the layout provided the radio group; otherwise the call does
     * nothing.
     */
    public void setOnCheckChangeListener(RadioGroup.OnCheckedChangeListener onCheckChangeListener){
        if(team_radiogroup!=null) {
            team_radiogroup.setOnCheckedChangeListener(onCheckChangeListener);
        }
    }
    /**
     * A blank number leaves the label's previous text in place.
     */
    public void setTeam_number(String number){
        if(!StringUtil.stringIsNull(number)) {
            team_number.setText(number);
        }
    }
}
