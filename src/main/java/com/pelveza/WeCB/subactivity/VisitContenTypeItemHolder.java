/*
 * Binds one RemindContent row: initView finds item_type_name in the item_visit_type layout and
 * applies the skin, and bindItem shows getContent there. Skin values come from SkinManager by
 * resource name; a found primaryColor tints the activity's toolbar, and a found
 * selector_main_button drawable becomes the text view's background.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.RemindContent;
import com.pelveza.WeCB.skin.SkinManager;

class VisitContenTypeItemHolder extends BaseImageHolder {
  final VisitContenTypeActivity activity;

  public VisitContenTypeItemHolder(VisitContenTypeActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  TextView typeNameView;

  @Override public void initView(View view, int position) {
    typeNameView = (TextView) view.findViewById(R.id.item_type_name);
    // The skin is applied on every row's initView, so each new row sets the shared toolbar color
    // again.
    applyTheme();
  }

  private void applyTheme() {
    SkinManager skinManager = SkinManager.getInstance(getContext());
    // With no skin manager the layout's own look is kept.
    if (skinManager == null) return;

    // 获取主题色
    int skinColorId = skinManager.getResourceId("primaryColor", "color");
    // An id of 0 is taken as no skin color, and the toolbar keeps its current color.
    if (skinColorId != 0) {
      int color = skinManager.getSkinColor(skinColorId);
      activity.getToolbar().setBackgroundColor(color);
    }
    // 获取 button 样式
    int skinDrawableId = skinManager.getResourceId("selector_main_button", "drawable");
    // Here only a null drawable skips setting the background.
    Drawable skinDrawable = skinManager.getSkinDrawable(skinDrawableId);
    if (skinDrawable != null) {
      typeNameView.setBackgroundDrawable(skinDrawable);
    }
  }

  @Override public void bindItem(int position, Object item, int state) {
    RemindContent type = (RemindContent) item;
    bindContent(position, type, state);
  }

  public void bindContent(int position, RemindContent type, int state) {
    typeNameView.setText(type.getContent());
  }

  @Override public int getLayoutResId() {
    return R.layout.item_visit_type;
  }
}
