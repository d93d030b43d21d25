/*
 * Dialog view with a team radio group, whose selection listener is set from outside, and a team
 * number text.
 */
package com.pelveza.WeCB.ui;

import android.widget.RadioGroup;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.DialogBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.TextChecks;

public class TeamView extends DialogBaseView {

    RadioGroup radioGroup;
    TextView teamNumberText;

    @Override
    protected void onViewReady() {
        radioGroup = (RadioGroup) (getRootView()
                .findViewById(R.id.team_radiogroup));
        teamNumberText = (TextView)(getRootView().findViewById(R.id.team_number));
    }

    /**
     * 设置团队选择改变监听器
     */
    public void setOnTeamChange(RadioGroup.OnCheckedChangeListener listener) {
        // Before onViewReady the group is null, and the listener is dropped without error.
        if (radioGroup != null) {
            radioGroup.setOnCheckedChangeListener(listener);
        }
    }

    public void setTeamNumber(String teamNumber) {
        // An empty value leaves the previous number in place.
        if (!TextChecks.isEmpty(teamNumber)) {
            teamNumberText.setText(teamNumber);
        }
    }
}
