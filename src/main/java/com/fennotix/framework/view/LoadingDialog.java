/*
 * Shows the progress layout as a dialog, with an optional message in its prompt text view. Callers
 * get instances through the static create methods because the constructor is protected.
 */
package com.fennotix.framework.view;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.TextView;

import com.fennotix.framework.LayoutIds;
import com.galnelor.ViewIds;

public class LoadingDialog extends AppCompatDialog {
    TextView messageView;
    protected LoadingDialog(Context context, String message) {
        super(context,0);
        View view = View.inflate(context, LayoutIds.ui_dialog_progress,null);
        this.setContentView(view);
        messageView = (TextView)view.findViewById(ViewIds.txt_prompt_ui_dialog);
        // A null message keeps whatever text the layout itself defines.
        if(message != null) {
            messageView.setText(message);
        }
    }
    public static LoadingDialog create(Context context){
        return create(context,null);
    }
    public static LoadingDialog create(Context context,String message){
        return new LoadingDialog(context,message);
    }
    public void setMessage(String message) {
        // Unlike the constructor, passing null here leaves the text view empty.
        messageView.setText(message);
    }
}
