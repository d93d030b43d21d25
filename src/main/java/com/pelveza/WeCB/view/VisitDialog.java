/*
 * A titleless dialog with four buttons: the first three close it and report a choice index of 0, 1
 * or 2 through an OnVisitCallBack, while the fourth only closes it. Layout and click wiring happen
 * in the constructor, so the buttons are ready before show(), and touches outside the dialog do
 * not close it.
 */
package com.pelveza.WeCB.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.pelveza.WeCB.R;

public class VisitDialog extends Dialog implements View.OnClickListener {
    Button visit_button1;
    Button visit_button2;
    Button visit_button3;
    Button visit_button4;

    OnVisitCallBack onVisitCallBack;;

    public VisitDialog(Context context, OnVisitCallBack onVisitCallBack) {
        super(context);
        // 除去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 加载布局文件
        setContentView(R.layout.visit_result_dialog);
        setCanceledOnTouchOutside(false);
        // 初始化数据和控件
        initView();
        // 绑定
        this.onVisitCallBack = onVisitCallBack;

    }


    /** 初始化布局控件 */
    private void initView() {

        visit_button1 = (Button) findViewById(R.id.visit_button1);
        visit_button2 = (Button) findViewById(R.id.visit_button2);
        visit_button3 = (Button) findViewById(R.id.visit_button3);
        visit_button4 = (Button) findViewById(R.id.visit_button4);
        setListener();

    }

    private void setListener() {
        visit_button1.setOnClickListener(this);
        visit_button2.setOnClickListener(this);
        visit_button3.setOnClickListener(this);

        // The fourth button has its own listener, so it never reaches the switch below and never
        // calls the callback.
        visit_button4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the switch, so every button routed here closes the dialog even
        // when no callback was given.
        dismiss();
        switch (v.getId()) {
        case R.id.visit_button1:
            if(onVisitCallBack!=null){
            	onVisitCallBack.ItemClick(0);
            }
            break;
        case R.id.visit_button2:
            if(onVisitCallBack!=null){
            	onVisitCallBack.ItemClick(1);
            }
            break;
        case R.id.visit_button3:
            if(onVisitCallBack!=null){
            	onVisitCallBack.ItemClick(2);
            }
            break;
        default:
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置窗口背景透明
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The transparent window background is set before super.onCreate, so only the layout's own
        // drawing shows around the content.
        super.onCreate(savedInstanceState);
    }

    public interface OnVisitCallBack {
        public void ItemClick(int index);
    }
}
