/*
 * Drives an inventory list screen on the framework's recycler base view. When the view is ready it
 * finds four hint texts and a create button, gives the button the default style, wires its click
 * and then applies the current skin over that. A tap on the create button goes to the
 * InventoryListener given to setListener. Paging goes through the Refreshable passed to
 * setRefreshListener.
 */
package com.pelveza.WeCB.activity.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.fennotix.framework.ui.listener.Refreshable;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.DrawableUtils;

public class InventoryFragment extends RecyclerBaseView {

    /**
     * Receives the create-button tap; it is null until setListener is called.
     */
    InventoryListener listener;
    TextView hintView1;
    TextView hintView2;
    TextView hintView3;
    TextView hintView4;
    Button createButton;

    /**
     * Skin values override only what the skin defines. A zero id for primaryColor leaves all four
     * hint colors as they were, and a null drawable leaves the background that DrawableUtils set.
     */
    private void applyTheme() {
        SkinManager skinManager = SkinManager.getInstance(getContext());
        if (skinManager != null) {
            int colorId = skinManager.getResourceId("primaryColor", "color");
            if (colorId != 0) {
                int color = skinManager.getSkinColor(colorId);
                hintView1.setTextColor(color);
                hintView2.setTextColor(color);
                hintView3.setTextColor(color);
                hintView4.setTextColor(color);
            }
            Drawable drawable = skinManager.getSkinDrawable(skinManager.getResourceId("selector_main_button", "drawable"));
            if (drawable != null) {
                createButton.setBackgroundDrawable(drawable);
            }
        }
    }

    public void setListener(InventoryListener listener) {
        this.listener = listener;
    }

    /**
     * Asked to load the next page when the list is scrolled to its end.
     */
    public void setRefreshListener(Refreshable refreshable) {
        setRefreshable(refreshable);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        hintView1 = findTextView(R.id.tv_hint1);
        hintView2 = findTextView(R.id.tv_hint2);
        hintView3 = findTextView(R.id.tv_hint3);
        hintView4 = findTextView(R.id.tv_hint4);
        createButton = findButton(R.id.btn_create_inventory);
        // Gives the button its default background first, so that applyTheme below can replace it
        // with a skin drawable.
        DrawableUtils.setButtonBackground(getContext(), createButton);
        createButton.setOnClickListener(this);
        applyTheme();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_create_inventory:
                // setListener must have been called before the first tap; with no listener this
                // line throws NullPointerException.
                listener.onCreateInventory();
                break;
            default:
                break;
        }
    }
}
