/*
 * Shows one page of emoji cells in a grid as square images 36 dp on a side. The last position
 * always shows the system delete icon, cells with a resource id show that drawable, and cells with
 * id 0 are left empty.
 */
package com.ui.emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One page of the emoji grid. The last cell is drawn as the delete key, as EmojiItemClickListener
 * treats it; cells with resId 0 are padding and stay blank.
 */
public class EmojiGridAdapter extends BaseAdapter {

	private Context context;
	private List<EmojiCell> cells;
	private int cellSize;

	public EmojiGridAdapter(Context context, List<EmojiCell> cells) {
		this.context = context;
		this.cells = cells;
		// 36 dp converted to pixels; e.g. a density of 2.0 gives 72 px, and rounding keeps the
		// size whole.
		cellSize = Math.round(36 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	public int getCount() {
		return cells == null ? 0 : cells.size();
	}

	@Override
	public Object getItem(int position) {
		return cells.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			image.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		if (position == getCount() - 1) {
			image.setImageResource(android.R.drawable.ic_input_delete);
		} else if (cells.get(position).getResId() != 0) {
			image.setImageResource(cells.get(position).getResId());
		} else {
			// A recycled view may still show an earlier emoji, so padding cells clear the image
			// explicitly.
			image.setImageDrawable(null);
		}
		return image;
	}
}
