/*
 * Shows one pager page. It reads its list of emoji cells from the arguments under key "emoji",
 * shows them in a grid, and passes clicks through EmojiItemClickListener to the parent fragment
 * when that parent implements EmojiInputListener.
 */
package com.ui.emoji;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.List;

public class EmojiFragment extends Fragment{

	EmojiInputListener listener;
	List emojiCells;

	@Override
	public void onAttach(Activity activity) {
		// Only a parent fragment can receive input; when the page is hosted anywhere else,
		// listener stays null and clicks are ignored.
		if (this.getParentFragment() instanceof EmojiInputListener) {
			listener = (EmojiInputListener) this.getParentFragment();
		}
		super.onAttach(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		Bundle arg = getArguments();
		if(arg != null){
			emojiCells = arg.getParcelableArrayList("emoji");
		}
		View view = inflater.inflate(EmojiLayoutIds.fragment_emoji, null);
		GridView gridView = (GridView)view.findViewById(EmojiViewIds.grid_emoji);
		gridView.setAdapter(new EmojiGridAdapter(getActivity(), emojiCells));
		gridView.setOnItemClickListener(new EmojiItemClickListener(this));
		return view;
	}

	@Override
	public void onDestroy(){
		Log.d("EmojiFragment", "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		// Cleared so that clicks arriving after detach reach no listener.
		listener = null;
		super.onDetach();
	}

}
