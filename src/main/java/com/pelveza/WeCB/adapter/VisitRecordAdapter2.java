/*
 * Lists UserContactRecord entries grouped by record type. Each row shows the record name in a
 * catalog header, then the content, a status description looked up from the status code, and the
 * create time formatted with sdf_time. The header is visible only when a row starts a run of
 * records: the first row, or one whose type differs from the previous row's as judged by
 * isEqualType. Rows that continue a run hide the header and show a top line instead.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.UserContactRecord;
import com.pelveza.WeCB.util.TimerUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 新拜访记录adapter
 */
public class VisitRecordAdapter2 extends CommonAdapter<UserContactRecord> {

	public VisitRecordAdapter2(Context mContext, List<UserContactRecord> list, ListView listView) {
		super(mContext, list, listView);
	}

	public class MemberMoreHolder extends ListViewItemImpl<UserContactRecord> {

		public MemberMoreHolder(Context context) {
			super(context);
			mContext = context;
		}

		protected TextView catalog;
		protected TextView record_msg;
		protected TextView record_status;
		protected TextView record_time;
		View record_topline;

		@Override
		public void bindView(View convertView, int mViewType) {
			catalog = (TextView) convertView.findViewById(R.id.catalog);
			record_msg = (TextView) convertView.findViewById(R.id.record_msg);
			record_time = (TextView) convertView.findViewById(R.id.record_time);
			record_topline = convertView.findViewById(R.id.record_topline);
			record_status = (TextView) convertView.findViewById(R.id.record_status);
		}

		@Override
		public void bindData(int position, UserContactRecord mItem, int mViewType) {

			catalog.setText(mItem.getRecordName());
			record_msg.setText(mItem.getContent());

			record_status.setText(UserContactRecord.UserContactStatus.findDescByType(mItem.getStatus()));

			String timer = TimerUtils.formatTime(mItem.getCreateTime(), TimerUtils.sdf_time);
			record_time.setText(timer);

			// Both views get an explicit visibility in every branch, because recycled rows keep
			// whatever state an earlier position left.
			if (position > 0) {
				// The current record is read back through getItem so it is compared by list
				// position with its predecessor.
				UserContactRecord current = getItem(position);
				UserContactRecord prevRecord = getItem(position - 1);
				if (isEqualType(current, prevRecord)) {
					catalog.setVisibility(View.GONE);
					record_topline.setVisibility(View.VISIBLE);
				} else {
					catalog.setVisibility(View.VISIBLE);
					record_topline.setVisibility(View.GONE);
				}
			} else {
				catalog.setVisibility(View.VISIBLE);
				record_topline.setVisibility(View.GONE);
			}

		}

		@Override
		public int getLayoutId() {
			return R.layout.item_visit_record2;
		}
	}

	@Override
	public IListViewHolder getViewItemInstanceByViewType(Context context, int mViewType) {
		return new MemberMoreHolder(context);
	}

	DecimalFormat format = new DecimalFormat("00");

	/**
	 * Returns false when either record or either create time is null. Otherwise the two rows count
	 * as one group when their record types are equal.
	 */
	private boolean isEqualType(UserContactRecord u1, UserContactRecord u2) {
		boolean istrue = false;

		if (u1 != null && u2 != null) {

			if (u1.getCreateTime() == null || u2.getCreateTime() == null) {
				return false;
			}

			Integer recordType1 = u1.getRecordType();
			Integer recordType2 = u2.getRecordType();

			// equals compares the boxed Integer values; == would compare object identity and could
			// fail for equal types outside the small-integer cache.
			return recordType1.equals(recordType2);
		}

		return istrue;
	}

	View.OnClickListener mClickListener;

}
