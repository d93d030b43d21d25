/*
 * Hosts the emoji panel and writes chosen emoji into an EditText found in the activity. onAttach
 * looks up the EditText, and onCreateView builds a hidden EmojiPageView. onViewCreated gives that
 * view a pager adapter backed by the child fragment manager. Because of this, each page fragment's
 * parent is this fragment, so page clicks come back through onEmojiSelected and onDeletePressed.
 * toggleEmoji and dismissEmoji need the view to exist first, since pageView is set only in
 * onCreateView.
 */
package com.ui.emoji;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class EmojiHelperFragment extends Fragment implements EmojiInputListener{

	EmojiPageView pageView;
	EditText editText;

	protected void initPages() {
		pageView.setFaceAdapter(new EmojiPagerAdapter(getActivity(),getChildFragmentManager()));
		if(getActivity() instanceof EmojiVisibilityListener){
			pageView.setOnVisibilityCallback((EmojiVisibilityListener)getActivity());
		}
	}

	@Override
	public void onEmojiSelected(EmojiCell emoji) {
		if (emoji != null) {
			// The emoji text is inserted at the selection start, and any selected range is not
			// replaced.
			int index = editText.getSelectionStart();
			Editable editable = editText.getEditableText();
			editable.insert(index, emoji.getText());
		}
	}

	@Override
	public void onDeletePressed() {
		/**
		 * 删除键
		 * */
		KeyEvent keyEventDown = new KeyEvent(0L,
				0L, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
				KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
		// Only a key-down event is dispatched, and the EditText's own KEYCODE_DEL handling does
		// the deletion.
		editText.dispatchKeyEvent(keyEventDown);
	}
	
	public void dismissEmoji(){
		hideEmoji();
	}
	
	public void toggleEmoji(){
		pageView.toggle();
	}

	protected boolean hideEmoji() {
		return pageView.hide();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		editText = (EditText) activity.findViewById(EmojiViewIds.mEditText_emoji); //输入框
	    Log.e("EmojiHelperFagment", "onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		pageView = new EmojiPageView(getActivity());
		pageView.setVisibility(View.GONE);//默认不显示
		return pageView;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		Log.e("EmojiHelperFagment", "onDetach");
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initPages();
	}
	
}
