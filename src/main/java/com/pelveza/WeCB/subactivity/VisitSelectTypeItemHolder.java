/*
 * Binds one ContactRecordType row of the item_visit_type layout, showing its getName in the
 * item_type_name view found in initView. Unlike the content-type holder, it applies no skin.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.ContactRecordType;

class VisitSelectTypeItemHolder extends BaseImageHolder {
  final VisitSelectTypeActivity activity;

  public VisitSelectTypeItemHolder(VisitSelectTypeActivity activity, Context context) {
    super(context);
    this.activity = activity;
  }

  TextView typeNameView;

  @Override public void initView(View view, int position) {
    typeNameView = (TextView) view.findViewById(R.id.item_type_name);
  }

  @Override public void bindItem(int position, Object item, int state) {
    ContactRecordType type = (ContactRecordType) item;
    bindType(position, type, state);
  }

  public void bindType(int position, ContactRecordType type, int state) {
    typeNameView.setText(type.getName());
  }

  @Override public int getLayoutResId() {
    return R.layout.item_visit_type;
  }
}
