/*
 * Shows one product row with its name, current price, struck-through old price and an icon image
 * loaded through the base holder.
 */
package com.pelveza.WeCB.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.adapter.holder.base.ImageLoadingHolder;
import com.pelveza.WeCB.bean.TransProduct;

public class ProManageViewHolder extends ImageLoadingHolder {

	TextView nameText;
	TextView priceText;
	TextView oldPriceText;
	ImageView iconView;

	public ProManageViewHolder(View itemView) {
		super(itemView);
	}

	public void bindProduct(int position, TransProduct product,int flag) {
		nameText.setText(product.getName());
		// Prices get a ￥ prefix, so a price of 12.5 shows as ￥12.5.
		priceText.setText("￥" + product.getCurrPrice());
		oldPriceText.setText("￥" + product.getOldPrice());
		String url = product.getIcon();
		// The key is the icon address with the position appended; for example, icon "p.png" at
		// position 2 gives "p.png2". The returned bitmap is not used here.
		String key = url + position;
		loadBufferedImage(iconView, url, key, new Config(true));
	}

	@Override
	public void onBindItem(int position, Object item, int flag) {
		bindProduct(position, (TransProduct) item, flag);
	}

	@Override
	public void onBindPosition(int position) {
		nameText = findTextView(R.id.tv_name_item_pro_manage);
		priceText = findTextView(R.id.tv_price_item_pro_manage);
		iconView = findImageView(R.id.photo_item_pro_manage);
		oldPriceText = findTextView(R.id.tv_oldPrice_item_pro_manage);
		// setPaintFlags replaces the existing flags, so anti-aliasing is set together with the
		// strike-through.
		oldPriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG
				| Paint.ANTI_ALIAS_FLAG);
	}

}
