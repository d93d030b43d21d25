/*
 * Sets up the member list screen: an alphabet side bar with a letter popup, a search box with
 * clear and search buttons, and a header row above the list showing today's birthday count and
 * members waiting for a visit. filterData narrows a member list by name substring or pinyin prefix
 * and sorts the result with PinyinComparator on each bean's sort letters. Clicks on the two
 * buttons and the two header layouts go to the base class's listener, while the caller supplies
 * the side bar's letter-touch listener.
 */
package com.pelveza.WeCB.subactivity.vu;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.MemberBean;
import com.pelveza.WeCB.util.CharacterParser;
import com.pelveza.WeCB.view.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemberManagerVu extends PtrListVuImpl {
	private SideBar sideBar;
	private TextView dialog;
	// 顶部当天生日人数
	private TextView birthday_toady;
	private TextView wait_visit;
	// 清空搜索文本
	private ImageButton btn_clear_member;
	// 搜索联系人
	private ImageButton btn_search_member;
	// 编辑查询的控件
	private EditText et_search_member;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;
	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;
	private View headView;
	//当天有生日的会员布局
	private LinearLayout layout_toady_action;
	//待回访的会员布局
	private LinearLayout layout_waitvisit_action;
	
	@Override
	protected void onViewCreate() {
		sideBar = (SideBar) getContentView().findViewById(R.id.sidrbar);
		dialog = (TextView) getContentView().findViewById(R.id.dialog);
		// 搜索输入框
		et_search_member = (EditText) getContentView().findViewById(R.id.et_search_member);

		// The side bar shows the currently touched letter in this dialog view.
		sideBar.setTextView(dialog);
		btn_clear_member = (ImageButton) getContentView().findViewById(R.id.btn_clear_member);
		btn_search_member = (ImageButton) getContentView().findViewById(R.id.btn_search_member);
		btn_clear_member.setOnClickListener(this);
		btn_search_member.setOnClickListener(this);
		// 实例化排序类和汉字转拼音类
		pinyinComparator = new PinyinComparator();
		characterParser = CharacterParser.getInstance();
		//设置头部，显示当天有生日的人数,待回访的人数
		headView = View.inflate(getContext(), R.layout.item_member_headview, null);
		birthday_toady = (TextView) headView.findViewById(R.id.member_head_birthday);
		wait_visit = (TextView) headView.findViewById(R.id.member_head_visit);
		getListView().addHeaderView(headView);
		layout_waitvisit_action = (LinearLayout) headView.findViewById(R.id.layout_waitvisit_action);
		layout_toady_action =(LinearLayout)headView.findViewById(R.id.layout_toady_action);
		layout_toady_action.setOnClickListener(this);
		layout_waitvisit_action.setOnClickListener(this);
	}

	public void setOnTouchingLetterChangedListener(SideBar.OnTouchingLetterChangedListener listener) {
		sideBar.setOnTouchingLetterChangedListener(listener);
	}

	/**
	 * @return 返回et_search_member
	 */
	public EditText getClearEditText() {
		return et_search_member;
	}
	/**
	 * 返回会员信息的排序类
	 * @return PinyinComparator
	 */
	public PinyinComparator getPinyinComparator(){
		return pinyinComparator;
	}
	/**
	 * 返回顶部生日的Textview数据
	 * @return
	 */
	public TextView getBirthday_toady() {
		return birthday_toady;
	}

	/**
	 * 返回待回访的Textview数据
	 * @return
	 */
	public TextView getWait_visit() {
		return wait_visit;
	}

	/**
	 * 根据和输入框中的内容为依据来过滤数据并更新 EditText改变的过滤方法
	 * 
	 * @param filterStr
	 */
	public List<MemberBean> filterData(String filterStr, List<MemberBean> SourceDateList) {
		List<MemberBean> filterDateList = new ArrayList<MemberBean>();
		if (TextUtils.isEmpty(filterStr)) {
			filterDateList = SourceDateList;
		} else {
			filterDateList.clear();
			for (MemberBean sortModel : SourceDateList) {
				String name = sortModel.getName();
				if (name.indexOf(filterStr.toString()) != -1
						|| characterParser.getSelling(name).startsWith(filterStr.toString())) {
					filterDateList.add(sortModel);
				}
			}
		}
		// 根据a-z进行排序
		Collections.sort(filterDateList, pinyinComparator);
		return filterDateList;
	}

	@Override
	public boolean isAddBottomLayout() {
		return true;
	}

	/**
	 * Null members sort after all others. Non-null members are ordered by String.compareTo on
	 * getSortLetters, which compares char values, so for example "A" comes before "B" and any
	 * uppercase letter comes before any lowercase one.
	 */
	class PinyinComparator implements Comparator<MemberBean> {

		@Override
		public int compare(MemberBean o1, MemberBean o2) {
			// 这里主要是用来对ListView里面的数据根据ABCDEFG...来排序
			if (o1 == null && o2 != null) {
				return 1;
			} else if (o1 != null && o2 == null) {
				return -1;
			} else if (o1 == null && o2 == null) {
				return 0;
			} else {
				return o1.getSortLetters().compareTo(o2.getSortLetters());
			}
		}
	}

}
