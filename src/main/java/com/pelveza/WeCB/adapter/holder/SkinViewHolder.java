/*
 * Shows one skin choice: its colour swatch and name, plus either download progress or a label for
 * download, use or current. Once a download counts as finished, bindSkin compares the skin dex
 * path saved in SkinPreferences with the cache path of the bean's url; row 0 counts as current
 * when no path is saved. It also tags the label with the bean and position and alternates padding
 * by row parity.
 */
package com.pelveza.WeCB.adapter.holder;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnelor.util.DensityUtils;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.ResBean;
import com.pelveza.WeCB.skin.SkinPreferences;
import com.pelveza.WeCB.skin.SkinSettings;
import com.pelveza.WeCB.util.AppUtils;
import com.pelveza.WeCB.util.FilePaths;
import com.pelveza.WeCB.util.TextChecks;

import java.io.File;

public class SkinViewHolder extends ImageLoadingHolder {

	protected TextView skinNameText;
	protected TextView downloadText;

	ImageView iconView;
	SkinSettings skinStore;
	ProgressBar progressBar;
	LinearLayout progressLayout;
	ImageView currentIcon;
	private RelativeLayout defaultLayout;

	public SkinViewHolder(View itemView) {
		super(itemView);
	}

	/**
	 * Matches the url's last path segment against file names in the cache temp dir; for example,
	 * "skins/blue" matches a file named "blue". A missing dir is created and gives false.
	 */
	private boolean isDownloaded(Uri uri) {
		boolean isExist = false;
		String path = FilePaths.getCacheTempDir(getContext());
		File file = new File(path);
		if (file.exists()) {
			File[] files = file.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].getName().equals(uri.getLastPathSegment())) {
					isExist = true;
					break;
				}
			}
		} else {
			file.mkdirs();
		}
		return isExist;
	}
	
	/**
	 * Even rows get 7dp of right padding and odd rows zero left padding. Each branch keeps the
	 * other three sides as the reused view already has them.
	 */
	private void applyPadding(int position) {
		if(position % 2 == 0) {
			itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), DensityUtils.dpToPx(getContext(), 7), itemView.getPaddingBottom());
		}else {
			itemView.setPadding(0, itemView.getPaddingTop(), itemView.getPaddingRight(), itemView.getPaddingBottom());
		}
	}

	@Override
	public void onBindItem(int position, Object item,int flag) {
		bindSkin(position, (ResBean) item,flag);
	}

	public void bindSkin(int position, ResBean resBean,int flag) {
		iconView.setBackgroundColor(resBean.getColor());
		skinNameText.setText(resBean.getThemeName());

		// Equal values count as finished, including 0 and 0 before any download starts.
		if (resBean.mStatus.getContentLenth() == resBean.mStatus.getCurrnet()) {
			defaultLayout.setVisibility(View.VISIBLE);
			progressLayout.setVisibility(View.GONE);
			skinStore = SkinPreferences.loadSettings(getContext());
			// Row 0 is marked current exactly when no skin dex path is saved; otherwise it offers
			// the use label.
			if (position == 0) {
				if (skinStore.getSkinDexPath() == null) {
					downloadText.setVisibility(View.GONE);
					currentIcon.setVisibility(View.VISIBLE);
				} else {
					downloadText.setVisibility(View.VISIBLE);
					currentIcon.setVisibility(View.GONE);
					downloadText.setText(R.string.use_res);
				}
			} else {
				if(!TextChecks.isEmpty(resBean.getUrl())) {
					// The bean is current when the saved path equals the cache path derived from
					// its url, and hasFile is then set to false.
					if (skinStore.getSkinDexPath() != null && skinStore.getSkinDexPath().equals( AppUtils.getCacheFilePath(getContext(), Uri.parse(resBean.getUrl())) )) {
						downloadText.setVisibility(View.GONE);
						currentIcon.setVisibility(View.VISIBLE);
						downloadText.setText(R.string.download_res);
						resBean.mStatus.setHasFile(false);
					} else {
						downloadText.setVisibility(View.VISIBLE);
						currentIcon.setVisibility(View.GONE);
						if(!TextChecks.isEmpty(resBean.getUrl())) {
							// Only a file already in the cache switches the label to "use".
							// Otherwise the label shows "download".
							if(isDownloaded(Uri.parse(resBean.getUrl()))) {
								downloadText.setText(R.string.use_res);
								resBean.mStatus.setHasFile(true);
							} else {
								downloadText.setText(R.string.download_res);
							}
						}
					}
				}
			}
		} else {
			defaultLayout.setVisibility(View.INVISIBLE);
			progressLayout.setVisibility(View.VISIBLE);
			// A zero content length skips the update, so the bar keeps its previous value.
			if (resBean.mStatus.getContentLenth() != 0) {
				progressBar
						.setProgress(AppUtils.percent(
								resBean.mStatus.getContentLenth(),
								resBean.mStatus.getCurrnet()));
			}
		}

		// The tags are reset on every bind, so code reading them from the label gets this row's
		// bean and position.
		downloadText.setTag(resBean);
		downloadText.setTag(R.id.position, position);
		
		applyPadding(position);
	}

	@Override
	public void onBindPosition(int position) {
		defaultLayout = (RelativeLayout) itemView
				.findViewById(R.id.default_layout);
		progressLayout = (LinearLayout) itemView
				.findViewById(R.id.progress_layout);
		progressBar = (ProgressBar) itemView.findViewById(R.id.progess_skin);
		iconView = findImageView(R.id.iv_item_skin);
		currentIcon = findImageView(R.id.icon_current_skin);
		downloadText = findTextView(R.id.tv_download);
		skinNameText = findTextView(R.id.tv_skinname);

	}

}
