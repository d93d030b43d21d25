/*
 * Lists members by name with a partly hidden phone number. Each row shows either a visit area or a
 * checkbox area, depending on the adapter's selection mode. MemberViewHolder wires its views in
 * bindView: the message and phone icons get the external click listener, and the checkbox gets the
 * holder itself. bindData stores the member on each clickable view and the position on the
 * checkbox, so that onClick can toggle the member's selected flag, refresh the row and report the
 * change. setOnClickListener has to be called before rows are built, because bindView reads the
 * listener when it runs.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.StringUtil;

import java.util.List;

public class MemberBirthdayAdapter extends CommonAdapter<MemberBean>{

	/**
	 * When true, every row shows the checkbox area. It is changed through updateStatus.
	 */
	boolean  isSelectedStatus;
	
	View.OnClickListener onClickListener;
	
	CompoundButton.OnCheckedChangeListener checkedChangeListener;
	
	@Override
	public IListViewHolder getViewItemInstanceByViewType(Context context,
			int mViewType) {
		return new MemberViewHolder(context);
	}
	
	public MemberBirthdayAdapter(Context mContext, List<MemberBean> list, ListView listView) {
		super(mContext, list, listView);
	}
	
	class MemberViewHolder extends ListViewItemImpl<MemberBean> implements View.OnClickListener{

		TextView tvLetter,tvTitle,member_tel;
		LinearLayout layout_visit,layout_visit_check;
		protected ImageView img_visit_message;
		protected ImageView img_visit_phone;
		protected CheckBox member_checkbox;
		View item_member_divider;

		public MemberViewHolder(Context mContext) {
			super(mContext);
		}

		@Override
		public void bindView(View convertView , int mViewType) {

			tvTitle = (TextView) convertView.findViewById(R.id.member_name);
			tvLetter = (TextView) convertView.findViewById(R.id.catalog);
			member_tel = (TextView) convertView.findViewById(R.id.member_tel);
			item_member_divider = convertView.findViewById(R.id.item_member_divider);
			layout_visit = (LinearLayout) convertView.findViewById(R.id.layout_visit);
			layout_visit_check = (LinearLayout) convertView.findViewById(R.id.layout_visit_check);
			img_visit_message = (ImageView) convertView.findViewById(R.id.img_visit_message);
			img_visit_phone = (ImageView) convertView.findViewById(R.id.img_visit_phone);
			member_checkbox = (CheckBox) convertView.findViewById(R.id.member_checkbox);
			
			
			img_visit_message.setOnClickListener(onClickListener);
			img_visit_phone.setOnClickListener(onClickListener);
			member_checkbox.setOnClickListener(this);
			
			// The phone icon, the divider and the catalog letter start hidden, and the letter is
			// hidden again on every bind.
			img_visit_phone.setVisibility(View.GONE);
			item_member_divider.setVisibility(View.GONE);
			tvLetter.setVisibility(View.GONE);
			
		}

		@Override
		public void bindData(int position, MemberBean mItem, int mViewType) {
			
			// The checkbox state comes from the member, so a recycled row shows that member's
			// selection.
			member_checkbox.setChecked(mItem.isSelected());
			
			tvLetter.setVisibility(View.GONE);
			
			tvTitle.setText(mItem.getName());
			member_tel.setText(getHintPhone(mItem.getMphone()));
			
			if(isSelectedStatus){
				layout_visit_check.setVisibility(View.VISIBLE);
				layout_visit.setVisibility(View.GONE);
			}else{
				layout_visit_check.setVisibility(View.GONE);
				layout_visit.setVisibility(View.VISIBLE);
			}
			
			img_visit_message.setTag(mItem);
			img_visit_phone.setTag(mItem);
			member_checkbox.setTag(mItem);
			
			// The position is kept under its own key beside the member tag, so onClick can read
			// both.
			member_checkbox.setTag(R.id.position,position);
		}

		@Override
		public void onClick(View v) {
			
			MemberBean memberBean = (MemberBean) v.getTag();
			
			// Only the checkbox carries this key, because the message and phone icons go to the
			// external listener instead.
			int position = (Integer) v.getTag(R.id.position);
			
			switch(v.getId()){
				case R.id.member_checkbox :
					// The bean's flag is flipped on its own, apart from the checkbox's checked
					// state, and this new value is what the listener receives.
					memberBean.setIsSelected(!memberBean.isSelected());
					// The row is refreshed with the position plus one.
					updateItemViewByOffset(position+1);
					
					if(checkedChangeListener != null){
						checkedChangeListener.onCheckedChanged((CompoundButton) v, memberBean.isSelected());
					}
					
					break;
			}
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_member;
		}
		
		private String getHintPhone(String source){
			String sourceStr = "";
			// A null or empty source gives "". A source shorter than 11 characters is shown whole
			// in parentheses. Otherwise the first three characters and characters 7 to 10 are
			// kept, so "12345678901" becomes "(123****8901)", and anything past the eleventh
			// character is dropped.
			if(StringUtil.stringIsNull(source)){
				sourceStr = "";
			}else if(source.length() < 11){
				sourceStr = "(" + source + ")";
			}else{
				sourceStr = "(" +source.substring(0,3)+"****"+source.substring(7, 11)+")";
			}
			return sourceStr;
		}

	}
	
	
	
	public void updateStatus(boolean isSelected){
		this.isSelectedStatus = isSelected;
		// notifyDataSetChanged rebinds the visible rows, so each one switches area.
		notifyDataSetChanged();
	}
	
	public boolean isSelectedStatus(){
		return isSelectedStatus;
	}

	
	
	public void updateListView (List<MemberBean> list) {
	    // Passes the new list to the base class through updateData.
	    this.updateData(list);
	}

	public void setOnClickListener(View.OnClickListener onClickListener) {
		this.onClickListener = onClickListener;
	}
	
	public void setOnCheckListener(CompoundButton.OnCheckedChangeListener listener){
		this.checkedChangeListener = listener;
	}

}
