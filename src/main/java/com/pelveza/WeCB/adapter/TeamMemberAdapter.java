/*
 * Fills a ListView with TransShopUser rows. The adapter's holder factory returns a
 * MemberMoreHolder for every view type. The holder's layout is item_team_member; bindView caches
 * the row's views once, and bindData fills them for each position. A row shows an avatar loaded
 * from the network, or a placeholder when there is no URL, plus the name, the create time and a
 * label chosen by isBuy.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.TransShopUser;
import com.pelveza.WeCB.util.StringUtil;
import com.pelveza.WeCB.util.TimerUtils;

import java.util.List;

public class TeamMemberAdapter extends CommonAdapter<TransShopUser> {

	public TeamMemberAdapter(Context mContext, List<TransShopUser> list, ListView listView) {
		super(mContext, list, listView);
	}

	public class MemberMoreHolder extends ListViewItemImpl<TransShopUser> {
		Context mContext;

		public MemberMoreHolder(Context context) {
			super(context);
			mContext = context;
		}

		protected ImageView member_avatar;
		protected TextView member_name;
		protected TextView member_time;
		protected TextView member_type;

		@Override
		public void bindView(View convertView, int mViewType) {
			member_avatar = findImageView(R.id.member_avatar);
			member_name = findTextView(R.id.member_name);
			member_type = findTextView(R.id.member_type);
			member_time = findTextView(R.id.member_time);
		}

		@Override
		public void bindData(int position, TransShopUser mItem, int mViewType) {

			// Rows with a null or empty avatar URL start no image load and show the placeholder.
			if (!StringUtil.stringIsNull(mItem.getWxHeaderUrl())) {
				// Adding the position to the URL gives each row its own tag, so two rows with the
				// same avatar URL still get different load tags.
				String tag = mItem.getWxHeaderUrl() + position;
				Config config = new Config();
				// Avatars loaded here are not written to disk.
				config.setSaveToDisk(false);
				config.setTag(tag);
				this.loadNetImage(member_avatar, mItem.getWxHeaderUrl(), tag, config);
			} else {
				setDefaultImage(member_avatar);
			}

			member_name.setText(mItem.getName());
			// The create time is passed as its string form, because formatTime takes the time as a
			// string.
			member_time.setText(TimerUtils.formatTime(String.valueOf(mItem.getCreateTime()), TimerUtils.sdf_full));
			// The first label is shown only when isBuy is true; false gives the second label.
			member_type.setText(mItem.isBuy() == true ? "(金牌)" : "(普通)");
		}

		@Override
		public int getLayoutId() {
			return R.layout.item_team_member;
		}
	}

	@Override
	public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
		return new MemberMoreHolder(context);
	}

	View.OnClickListener mClickListener;

	public void setClickListener(View.OnClickListener clickListener) {
		mClickListener = clickListener;
	}

}
