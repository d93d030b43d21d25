/*
 * Binds a member row with its catalog heading, avatar, name and masked phone, and asks the owning
 * MemberListAdapter whether the row opens a new letter section.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.BaseImageHolder;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.TextChecks;

class MemberViewHolder extends BaseImageHolder {

    final MemberListAdapter owner;
    public MemberViewHolder(MemberListAdapter owner,Context context) {
        super(context);
        this.owner = owner;
    }

    TextView nameView,catalogView,telView;
    ImageView avatarView;
    
    /**
     * Eleven or more digits keep the first three and the seventh to eleventh: "12345678901" gives
     * "(123****8901)". Shorter values are bracketed without masking.
     */
    private String maskPhone(String phone){
    	if(TextChecks.isEmpty(phone)){
    		return "";
    	}else if(phone.length() < 11){
    		return "(" + phone + ")";
    	}else{
    		return "(" + phone.substring(0, 3) + "****" + phone.substring(7, 11) + ")";
    	}
    }

    public void bind(int position,MemberBean item,int type){
        // The heading shows only on the first row of its section. With sort letters A, A, B, row 1
        // maps to section 65, whose first row is 0, so the heading is hidden; row 2 maps to 66,
        // whose first row is 2, so it shows. Each bind scans the list from the top.
        int section = owner.getSectionForPosition(position);
        if(position == owner.getPositionForSection(section)){
            catalogView.setVisibility(View.VISIBLE);
            catalogView.setText(item.getSortLetters());
        }else{
            catalogView.setVisibility(View.GONE);
        }
        if(!TextChecks.isEmpty(item.getProfile())){
            String keyUrl = item.getProfile() + position;
            Config config = new Config();
            config.setKey(keyUrl);
            loadImage(avatarView, item.getProfile(), keyUrl, config);
        }else{
            setImage(avatarView);
        }
        nameView.setText(item.getName());
        telView.setText(maskPhone(item.getMphone()));

    }

    @Override
    public void bindItem(int position, Object item, int viewType) {
        bind(position, (MemberBean)item, viewType);
    }

    @Override
    public void initView(View layout, int type) {
        nameView = (TextView)layout.findViewById(R.id.member_name);
        catalogView = (TextView)layout.findViewById(R.id.catalog);
        telView = (TextView)layout.findViewById(R.id.member_tel);
        avatarView = (ImageView)layout.findViewById(R.id.member_avatar);
    }

    @Override
    protected int getPlaceholderColor(int type) {
        return R.drawable.img_member_avatar;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_member;
    }
}
