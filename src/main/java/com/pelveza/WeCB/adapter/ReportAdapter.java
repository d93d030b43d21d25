/*
 * Binds PrivilegeBean items to list rows with a title and an icon loaded from local files through
 * NativeImageLoader. Rows are recycled via viewHolder. Each bind looks the icon file up under the
 * directory from Constants.getIconUrl; a file that is missing sets the R.color.translate resource
 * instead. The load callback finds its target by searching the owning ListView for a view carrying
 * the config's tag, so the tag set in loadIconFile routes a late bitmap to its row.
 */
package com.pelveza.WeCB.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.fennotix.image.NativeImageLoader;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.PrivilegeBean;
import com.pelveza.WeCB.util.Constants;

import java.io.File;
import java.util.List;

public class ReportAdapter extends BaseAdapter{

	Context c;
	List<PrivilegeBean> dataList;
	ListView mListView;
	
	public ReportAdapter(Context c,
			List<PrivilegeBean> dataList,
			ListView mListView){
		this.c=c;
		this.dataList=dataList;
		this.mListView=mListView;
	}
	
	@Override
	public int getCount() {
		return dataList.size() ;
	}

	@Override
	public Object getItem(int position) {
		return dataList.get(position) ;
	}

	@Override
	public long getItemId(int position) {
		return position ;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder h;
		if(convertView == null){
			h = new viewHolder();
			convertView = LayoutInflater.from(c).inflate(R.layout.item_report_list,null);
			h.tv_title = (TextView) convertView.findViewById(R.id.txt_title_item_report);
			h.icon = (ImageView) convertView.findViewById(R.id.iv_icon_report);
			convertView.setTag(h);
		}else{
			h=(viewHolder) convertView.getTag();
		}
		h.tv_title.setText(dataList.get(position).getTitle());
		// The file is the icon directory, a slash and the bean's icon name; a null name is
		// concatenated as the text "null".
		File iconFile = new File(Constants.getIconUrl(c)+ "/" + dataList.get(position).getIcon());
		if(iconFile.exists()){
			loadIconFile(h.icon,iconFile.getPath(),position);
		}else{
			// A missing file resets the row to the translate colour, so a recycled row drops the
			// previous row's icon.
			h.icon.setImageResource(R.color.translate);
		}
		return convertView;
	}
	private void loadIconFile(ImageView icon,String path,int position) {
		// The tag is path plus position, e.g. "/d/a.png" at position 4 gives "/d/a.png4"; the same
		// string goes on the view and the Config.
		icon.setTag(path+position);
		Config config = new Config(true);// true是保存图片
		config.setTag(path+position);
		Bitmap bitmap = NativeImageLoader.getInstance().loadNativeImage(icon,path, config, callBack);
		// A non-null result is a bitmap available at once; otherwise the callback delivers it
		// later.
		if (bitmap != null) {
			icon.setImageBitmap(bitmap);
		}
    }
	NativeImageLoader.NativeImageCallBack callBack = new NativeImageLoader.NativeImageCallBack() {
		
		@Override
		public void onImageLoaded(ImageView view, Bitmap bitmap, String path,
				Config config) {
			// The row is looked up by tag in the ListView rather than taken from the passed view:
			// if the row has been rebound to another position its tag differs, the lookup returns
			// null and the bitmap is dropped.
			ImageView icon = (ImageView) mListView.findViewWithTag(config.getTag());
			if (icon != null) {
				icon.setImageBitmap(bitmap);
			}
		}
	};
	private class viewHolder{
		TextView tv_title;
		ImageView icon;
	}
}
