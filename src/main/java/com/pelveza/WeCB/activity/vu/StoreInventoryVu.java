/*
 * A RecyclerView screen with a create button whose clicks go to the EventCallBack given through
 * setEventCallBack rather than to a framework callback type.
 */
package com.pelveza.WeCB.activity.vu;

import android.view.View;
import android.widget.Button;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.DrawableUtil;

public class StoreInventoryVu extends RecyclerViewVuImpl {

    Button btn_create;

    EventCallBack callBack;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        btn_create = findButton(R.id.btn_create_inventory);
        DrawableUtil.applyThemeStyleToButton(getContext(), btn_create);

        btn_create.setOnClickListener(this);
    }


    public void setEventCallBack(EventCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.btn_create_inventory:
                // callBack is set only by setEventCallBack, so that method has to be called before
                // the button can be tapped.
                callBack.createInventoryForm();
                break;
        }
    }

    public interface EventCallBack{
        void createInventoryForm();
    }
}
