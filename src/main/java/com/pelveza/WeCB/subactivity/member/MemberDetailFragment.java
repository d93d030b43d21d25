/*
 * Read-only member profile screen with a swipe list base. onViewReady binds the views, sends the
 * action rows and the phone and message icons to this view's click handling, then skins those two
 * icons. showMember then fills the text fields from a MemberBean. Money is shown with one decimal
 * place and counts with a "次" suffix. An avatar is fetched asynchronously when the member has a
 * profile image.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.SwipeListBaseView;
import com.fennotix.image.AsyncImageBufferLoader;
import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.DateFormatHelper;
import com.pelveza.WeCB.util.TextChecks;

import java.text.DecimalFormat;

public class MemberDetailFragment extends SwipeListBaseView {
	/**
	 * The "0.0" pattern always gives one fractional digit: 12.34 becomes "12.3" and 5 becomes
	 * "5.0".
	 */
	DecimalFormat priceFormat = new DecimalFormat("0.0");
	protected TextView lastVisitView;
	protected TextView lastMoneyView;
	protected TextView enterTimesView;
	protected TextView monthConsumeView;
	protected TextView balanceView;
	protected TextView totalConsumeView;
	private RelativeLayout moreBuyLayout;
	protected ImageView phoneIcon;
	protected ImageView messageIcon;
	protected ImageView avatarView;
	protected RelativeLayout visitRecordLayout;
	protected RelativeLayout visitRemindLayout;
	protected RelativeLayout remarkLayout;
	protected LinearLayout visitPhoneLayout;
	protected LinearLayout memberTelLayout;
	protected TextView nameView;
	protected TextView pointView;
	protected TextView cardNoView;
	protected TextView birthdayView;
	protected TextView monthEnterTimesView;
	protected TextView telView;

	/**
	 * A null total falls back to "0.0", so this field never keeps stale text from an earlier
	 * member.
	 */
	private String formatTotalConsume(MemberBean member) {
		return member.getTotalConsume() == null ? "0.0"
				: priceFormat.format(member.getTotalConsume().doubleValue());
	}

	/**
	 * Adds the "次" count suffix: 3 becomes "3次", and null becomes "0次".
	 */
	private String formatEnterTimes(MemberBean member) {
		return member.getEnterTimes() == null ? "0次" : member.getEnterTimes()
				+ "次";
	}

	private String formatMonthEnterTimes(MemberBean member) {
		return member.getMonthEnterTimes() == null ? "0次" : member
				.getMonthEnterTimes() + "次";
	}

	/**
	 * The binding must finish before the click listeners and applySkin run, because both use these
	 * fields.
	 */
	@Override
	protected void onViewReady() {
		moreBuyLayout = (RelativeLayout) getContentView().findViewById(R.id.more_buy_action);
		phoneIcon = (ImageView) getContentView().findViewById(R.id.img_visit_phone);
		messageIcon = (ImageView) getContentView().findViewById(R.id.img_visit_message);
		visitRecordLayout = (RelativeLayout) getContentView().findViewById(
				R.id.visit_record_action);
		remarkLayout = (RelativeLayout) getContentView()
				.findViewById(R.id.member_remark_action);
		visitRemindLayout = (RelativeLayout) getContentView().findViewById(
				R.id.visit_remind_action);
		visitPhoneLayout = (LinearLayout) getContentView()
				.findViewById(R.id.layout_visit_phone);
		memberTelLayout = (LinearLayout) getContentView()
				.findViewById(R.id.layout_member_tel);
		nameView = (TextView) getContentView().findViewById(R.id.member_detail_name);
		avatarView = (ImageView) getContentView().findViewById(R.id.member_detail_avatar);
		pointView = (TextView) getContentView().findViewById(R.id.member_detail_point);
		cardNoView = (TextView) getContentView().findViewById(R.id.member_detail_cardNo);
		birthdayView = (TextView) getContentView().findViewById(R.id.member_detail_birthday);
		telView = (TextView) getContentView().findViewById(R.id.member_detail_tel);
		lastVisitView = (TextView) getContentView().findViewById(R.id.member_detail_last);
		lastMoneyView = (TextView) getContentView()
				.findViewById(R.id.member_detail_lastmoney);
		enterTimesView = (TextView) getContentView().findViewById(
				R.id.member_detail_allnumber);
		monthConsumeView = (TextView) getContentView().findViewById(
				R.id.member_detail_consume);
		balanceView = (TextView) getContentView().findViewById(R.id.member_detail_balance);
		totalConsumeView = findTextView(R.id.member_detail_allconsume);

		monthEnterTimesView = findTextView(R.id.member_detail_number);

		moreBuyLayout.setOnClickListener(this);
		phoneIcon.setOnClickListener(this);
		visitRecordLayout.setOnClickListener(this);
		remarkLayout.setOnClickListener(this);
		visitRemindLayout.setOnClickListener(this);
		messageIcon.setOnClickListener(this);

		applySkin();
	}

	/**
	 * Icons whose skin drawable is missing keep the background from their layout.
	 */
	private void applySkin() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			Drawable drawable = skinManager.getSkinDrawable(skinManager
					.getResourceId("skin_message", "drawable"));
			if (drawable != null) {
				messageIcon.setBackgroundDrawable(drawable);
			}
			drawable = skinManager.getSkinDrawable(skinManager.getResourceId(
					"skin_call", "drawable"));
			if (drawable != null) {
				phoneIcon.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * A null member leaves every view unchanged.
	 */
	public void showMember(MemberBean member) {
		if (member == null) {
			return;
		}
		nameView.setText(member.getName());
		cardNoView.setText(member.getCardCode());
		birthdayView.setText(member.getBirthdayString());
		telView.setText(member.getMphone());

		// The last-enter time is turned into a string by string concatenation before
		// DateFormatHelper formats it with FORMAT_Y_M_DD.
		String last = DateFormatHelper.formatTimestamp(
				member.getLastEnterTime() + "",
				DateFormatHelper.FORMAT_Y_M_DD);

		lastVisitView.setText(last);

		// Points, balance and monthly consumption are set only when they are non-null. Otherwise
		// the view keeps its earlier text, unlike total consumption and the visit counts, which
		// fall back to zero strings.
		if (member.getTotalVantage() != null) {
			String points = String.valueOf(member.getTotalVantage());
			pointView.setText(points);
		}
		if (member.getTotalBalance() != null) {
			String balance = priceFormat
					.format(member.getTotalBalance().doubleValue());
			balanceView.setText(balance);
		}
		String totalconsume = formatTotalConsume(member);
		totalConsumeView.setText(totalconsume);
		if (member.getMonthConsume() != null) {
			String consume = priceFormat.format(member.getMonthConsume()
					.doubleValue());
			monthConsumeView.setText(consume);
		}
		String enter = formatEnterTimes(member);
		enterTimesView.setText(enter);
		String monthEnterTimes = formatMonthEnterTimes(member);
		monthEnterTimesView.setText(monthEnterTimes);

		// Without a profile image the avatar view keeps its current picture. Otherwise the loader
		// binds the result through MemberAvatarCallback.
		if (!TextChecks.isEmpty(member.getProfile())) {
			Config config = new Config();
			MemberAvatarCallback callback = new MemberAvatarCallback(this);
			AsyncImageBufferLoader.getInstance().display(avatarView,
					member.getProfile(), callback, config);
		}
	}

	/**
	 * Only ever shows the phone rows. Passing false does nothing, so this call never hides them.
	 */
	public void setPhoneVisible(boolean changeVisible) {
		if (changeVisible) {
			memberTelLayout.setVisibility(View.VISIBLE);
			visitPhoneLayout.setVisibility(View.VISIBLE);
		}
	}

}
