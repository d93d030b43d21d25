/*
 * Supplies PAGE_COUNT EmojiFragment pages. Each page gets a bundle of cells built from the face
 * ids in SmileyTable and the names in a string-array resource, with each name wrapped in brackets.
 */
package com.ui.emoji;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EmojiPagerAdapter extends FragmentPagerAdapter{

	private Context context;
	private List faceNames;
	private List faceIds;

	public EmojiPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
		faceNames = Arrays.asList(context.getResources().getStringArray(
				EmojiResourceIds.faceNames));
		faceIds = Arrays.asList(SmileyTable.getSmileyIds());
	}

	@Override
	public Fragment getItem(int index) {
		return Fragment.instantiate(context, EmojiFragment.class.getName(),
				createPageArguments(index));
	}

	@Override
	public int getCount() {
		return EmojiPageView.PAGE_COUNT;
	}
	
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		super.destroyItem(container, position, object);
	}

	protected Bundle createPageArguments(int pageIndex) {
		List<EmojiCell> emojis = new ArrayList<EmojiCell>();

		// Each page takes CELL_NUM + 1 consecutive indices; for example, page 1 covers 21 up to 41
		// exclusive. Five pages give 105 slots, but the table holds 100 ids, so indices 100 to 104
		// on page 4 become empty cells.
		for (int i = pageIndex * (EmojiPageView.CELL_NUM + 1); i < (pageIndex + 1)
				* (EmojiPageView.CELL_NUM + 1); i++) {
			if (i < faceIds.size()) {
				EmojiCell emoji = new EmojiCell();
				emoji.setResId((Integer) faceIds.get(i));
				// The name list needs an entry for every face id index used here, or get(i)
				// throws.
				emoji.setText("[" + (String) faceNames.get(i) + "]");
				emojis.add(emoji);
			} else {
				emojis.add(new EmojiCell());
			}
		}
		Bundle bundle = new Bundle();
		bundle.putParcelableArrayList("emoji", (ArrayList<EmojiCell>) emojis);
		return bundle;
	}

}
