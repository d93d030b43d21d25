/*
 * A titleless dialog holding a male/female radio group whose check changes go straight to the
 * listener passed to the constructor.
 */
package com.pelveza.WeCB.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelveza.WeCB.R;

public class SexSelectDialog extends Dialog {
RadioGroup RG;
RadioButton rb_male, rb_female;
Context c;
RadioGroup.OnCheckedChangeListener mChangeListener;
	public SexSelectDialog(Context context,RadioGroup.OnCheckedChangeListener listener) {
		super(context);
		c=context;
		mChangeListener=listener;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 除去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 加载布局文件
        setContentView(R.layout.dialog_sexselect);
        // The views exist only once onCreate runs, when the dialog is first created or shown, so
        // the listener is attached here rather than in the constructor.
        initView();
        setTitle(null);
	}
	
	private void initView() {
		RG=(RadioGroup)findViewById(R.id.RG_sexselect);
		rb_male=(RadioButton)findViewById(R.id.rb_male_sexselect);
		rb_female=(RadioButton)findViewById(R.id.rb_female_sexselect);
		RG.setOnCheckedChangeListener(mChangeListener);
	}

}
