/*
 * Download progress dialog built on UpdateDialog: it inflates a bar and a percentage label and
 * hands them to the base class as its custom view. Callers push counts through setProgress, which
 * sets the bar's range to the total and shows the share computed by AppUtils.percent.
 */
package com.pelveza.WeCB.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fennotix.ui.dialog.UpdateDialog;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.util.AppUtils;

public class DownloadProgressDialog extends UpdateDialog {
	
	DialogInterface.OnClickListener cancelListener;
	ProgressBar progressBar;
	TextView percentText;

	public DownloadProgressDialog(Context context) {
		// Delegates with theme 0, which leaves the theme choice to UpdateDialog.
		this(context, 0);
	}
	
	public DownloadProgressDialog(Context context, int theme) {
		super(context, theme);
		View view = View.inflate(context, R.layout.layout_download_progress, null);
		
		progressBar = (ProgressBar)view.findViewById(R.id.progressBar_dialog_download);
		percentText = (TextView)view.findViewById(R.id.tv_dialog_download);
		
		setCustomView(view);
	}
	
	private void refreshProgress( long total, long current){
		int percent = AppUtils.percent(total, current);
		// The bar works in raw counts rather than 0 to 100, so a total of 2000 with 500 done
		// leaves it a quarter full.
		progressBar.setMax((int)total);
		progressBar.setProgress((int) current);
		percentText.setText(percent+"%");
	}
	
	
	public void setProgress(long total, long current){
		refreshProgress(total, current);
	}

	public void setCancelListener(DialogInterface.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}
	
}
