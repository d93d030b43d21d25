/*
 * Shows one member row with a name and a masked phone, and switches between a visit layout and a
 * checkbox layout by the adapter's selectMode. initView finds the views once, wires the message
 * and phone icons to the adapter's shared clickListener and the checkbox to this holder, hides the
 * phone icon, divider and catalog label, and applies skin drawables. bindMember writes the member
 * and its position into view tags. onClick reads them back to toggle the member's selection and
 * notify the adapter's checkedListener.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.TextChecks;

class MemberViewHolder2 extends BaseImageHolder implements View.OnClickListener {

	final CheckableAdapter adapter;
	TextView catalogText;
	TextView nameText;
	TextView telText;
	LinearLayout visitLayout;
	protected ImageView messageImage;
	protected ImageView phoneImage;
	protected CheckBox checkBox;
	LinearLayout visitCheckLayout;
	View divider;

	public MemberViewHolder2(CheckableAdapter adapter, Context context) {
		super(context);
		this.adapter = adapter;
	}

	/**
	 * Returns "" for empty input and wraps numbers shorter than 11 characters unchanged. Longer
	 * input keeps characters 0-2 and 7-10 and masks the middle, so "13812345678" becomes
	 * "(138****5678)", and anything past the eleventh character is dropped.
	 */
	private String formatPhone(String phone) {
		String result = "";
		if (TextChecks.isEmpty(phone)) {
			return result;
		}

		if (phone.length() < 11) {
			result = "(" + phone + ")";
			return result;
		}

		String start = phone.substring(0, 3);
		String end = phone.substring(7, 11);
		result = "(" + start + "****" + end + ")";
		return result;
	}

	/**
	 * Replaces the message and phone icon backgrounds with the current skin's drawables when a
	 * SkinManager and each drawable exist; otherwise the layout's own backgrounds stay.
	 */
	private void applySkin() {
		SkinManager manager = SkinManager.getInstance(getContext());
		if (manager == null) {
			return;
		}

		int resid = manager.getResourceId("skin_message", "drawable");
		Drawable drawable = manager.getSkinDrawable(resid);
		if (drawable != null) {
			messageImage.setBackgroundDrawable(drawable);
		}
		resid = manager.getResourceId("skin_call", "drawable");
		drawable = manager.getSkinDrawable(resid);
		if (drawable != null) {
			phoneImage.setBackgroundDrawable(drawable);
		}
	}

	public void bindMember(int position, MemberBean member, int typeCode) {
		// The tick comes from the member on every bind, so a recycled checkbox never shows another
		// member's state.
		checkBox.setChecked(member.isSelected());
		catalogText.setVisibility(View.GONE);
		nameText.setText(member.getName());
		telText.setText(formatPhone(member.getMphone()));
		if (adapter.selectMode) {
			visitCheckLayout.setVisibility(View.VISIBLE);
			visitLayout.setVisibility(View.GONE);
		} else {
			visitCheckLayout.setVisibility(View.GONE);
			visitLayout.setVisibility(View.VISIBLE);
		}
		// The member goes into each tag so that click handlers can tell which member a view
		// belongs to.
		messageImage.setTag(member);
		phoneImage.setTag(member);
		checkBox.setTag(member);
		// onClick reads this position back; it is set on every bind because the checkbox is reused
		// across positions.
		checkBox.setTag(R.id.position, position);
	}

	@Override
	public void bindItem(int position, Object item, int typeCode) {
		MemberBean member = (MemberBean) item;
		bindMember(position, member, typeCode);
	}

	@Override
	public void initView(View parent, int typeCode) {
		nameText = (TextView) parent.findViewById(R.id.member_name);
		catalogText = (TextView) parent.findViewById(R.id.catalog);
		telText = (TextView) parent.findViewById(R.id.member_tel);
		divider = parent.findViewById(R.id.item_member_divider);
		visitLayout = (LinearLayout) parent.findViewById(R.id.layout_visit);
		visitCheckLayout = (LinearLayout) parent
				.findViewById(R.id.layout_visit_check);
		messageImage = (ImageView) parent.findViewById(R.id.img_visit_message);
		phoneImage = (ImageView) parent.findViewById(R.id.img_visit_phone);
		checkBox = (CheckBox) parent.findViewById(R.id.member_checkbox);
		messageImage.setOnClickListener(adapter.clickListener);
		phoneImage.setOnClickListener(adapter.clickListener);
		checkBox.setOnClickListener(this);

		// 隐藏
		phoneImage.setVisibility(View.GONE);
		divider.setVisibility(View.GONE);
		catalogText.setVisibility(View.GONE);
		applySkin();
	}

	@Override
	public int getLayoutResId() {
		return R.layout.item_member;
	}

	@Override
	public void onClick(View v) {
		MemberBean member = (MemberBean) v.getTag();
		int position = (Integer) v.getTag(R.id.position);
		switch (v.getId()) {
		case R.id.member_checkbox:
			member.setIsSelected(!member.isSelected());
			// postPosition, from the base holder, receives the position plus one, so position 0
			// passes 1.
			this.postPosition(position + 1);
			// The listener gets the new state, after the toggle above.
			if (adapter.checkedListener != null) {
				adapter.checkedListener.onCheckedChanged((CompoundButton) v,
						member.isSelected());
			}
			break;

		default:
			break;
		}
	}

}
