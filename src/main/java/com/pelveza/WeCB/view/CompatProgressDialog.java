/*
 * Dialog showing a download progress bar with a percentage label. The constructor inflates the
 * layout, keeps its bar and text view and sets it as the dialog's content; update() pushes a max
 * and progress pair into both. A positive-click listener can be stored through
 * setPositiveListener().
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennotix.ui.dialog.BaseCompatDialog;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.Utils;

public class CompatProgressDialog extends BaseCompatDialog {
	ProgressBar mProgressBar;
	TextView mTextView;

	public CompatProgressDialog(Context context) {
		this(context, 0);
	}

	public CompatProgressDialog(Context context, int theme) {
		super(context, theme);
		View view = View.inflate(context, R.layout.layout_download_progress,
				null);
		mProgressBar = (ProgressBar) view
				.findViewById(R.id.progressBar_dialog_download);
		mTextView = (TextView) view.findViewById(R.id.tv_dialog_download);
		setView(view);
	}

	public void update(long max,long progress) {
		updateProgress(max,progress);
	}

	DialogInterface.OnClickListener listener;
	static final int UPDATE_PROGRESS = 0x1;


	
	public void setPositiveListener(DialogInterface.OnClickListener l){
		this.listener = l;
	}
	
	private void updateProgress(long max, long progress) {
		int persent = Utils.calculatePercent(max, progress);
		// The bar takes ints, so max and progress are narrowed by cast, while the percentage is
		// computed from the full long values.
		mProgressBar.setMax((int)max);
		mProgressBar.setProgress((int) progress);
		mTextView.setText(persent + "%");
	}
}
