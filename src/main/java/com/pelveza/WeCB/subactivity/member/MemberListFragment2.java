/*
 * Member list screen with a search box, an alphabet side bar and a list header that has birthday
 * and awaiting-visit entries. onViewReady binds the bar views, adds the header to the list, sends
 * the search buttons and header rows to this view's click handling, then skins the header icons.
 * The list uses the base class's bottom layout.
 */
package com.pelveza.WeCB.subactivity.member;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.base.ListBaseView;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.skin.SkinManager;
import com.pelveza.WeCB.util.AppHelper;
import com.pelveza.WeCB.view.SideBar;
import com.pelveza.WeCB.view.TextSubmitListener;

public class MemberListFragment2 extends ListBaseView {
	private MemberSortComparator sortComparator;

	private LinearLayout waitVisitAction;
	private LinearLayout todayAction;
	private TextView birthdayView;
	private TextView visitView;
	private View headView;
	private ImageView birthdayIcon;
	private ImageView waitVisitIcon;
	private EditText searchEdit;
	private ImageButton clearButton;
	private ImageButton searchButton;

	private AppHelper helper;
	private SideBar sideBar;
	private TextView dialogView;

	/**
	 * Must run after the header is inflated, because the icons it skins live in headView.
	 */
	private void applySkin() {
		SkinManager skinManager = SkinManager.getInstance(getContext());
		if (skinManager != null) {
			int color_Id = skinManager.getResourceId("primaryColor", "color");
			if (color_Id != 0) {
				int color = skinManager.getSkinColor(color_Id);
			}
			Drawable drawable = skinManager.getSkinDrawable(skinManager
					.getResourceId("skin_img_birthday", "drawable"));
			if (drawable != null) {
				birthdayIcon.setBackgroundDrawable(drawable);
			}
			drawable = skinManager.getSkinDrawable(skinManager.getResourceId(
					"skin_wait_visit", "drawable"));
			if (drawable != null) {
				waitVisitIcon.setBackgroundDrawable(drawable);
			}
		}
	}

	/**
	 * Call this only after onViewReady, because sideBar is null before it.
	 */
	public void setLetterChangeListener(TextSubmitListener l) {
		sideBar.setOnTouchingLetterChangedListener(l);
	}

	@Override
	public boolean hasBottomLayout() {
		return true;
	}

	@Override
	protected void onViewReady() {
		sideBar = (SideBar) getContentView().findViewById(R.id.sidrbar);
		dialogView = (TextView) getContentView().findViewById(R.id.dialog);
		searchEdit = (EditText) getContentView().findViewById(R.id.et_search_member);
		// The side bar is given the dialog view as its text view.
		sideBar.setTextView(dialogView);
		clearButton = (ImageButton) getContentView().findViewById(R.id.btn_clear_member);
		searchButton = (ImageButton) getContentView().findViewById(R.id.btn_search_member);

		clearButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		sortComparator = new MemberSortComparator(this);
		helper = AppHelper.getInstance();

		// Inflated with no parent and added as a list header. The header then takes list position
		// 0, so the positions of list items are shifted by one.
		headView = View.inflate(getContext(), R.layout.item_member_headview,
				null);
		birthdayView = (TextView) headView.findViewById(R.id.member_head_birthday);
		visitView = (TextView) headView.findViewById(R.id.member_head_visit);
		birthdayIcon = (ImageView) headView
				.findViewById(R.id.img_birthday_left);
		waitVisitIcon = (ImageView) headView.findViewById(R.id.img_wait_visit);
		getListView().addHeaderView(headView);
		waitVisitAction = (LinearLayout) headView
				.findViewById(R.id.layout_waitvisit_action);
		todayAction = (LinearLayout) headView
				.findViewById(R.id.layout_toady_action);
		// The two header rows send their clicks to this view, next to the clear and search
		// buttons.
		todayAction.setOnClickListener(this);
		waitVisitAction.setOnClickListener(this);
		applySkin();
	}

	public EditText getSearchEdit() {
		return searchEdit;
	}

	public TextView getBirthdayView() {
		return birthdayView;
	}

	public TextView getVisitView() {
		return visitView;
	}
}
