/*
 * Shows a product in a series with its name, current price, struck-through old price, photo and an
 * optional checkbox. bindView finds the views and wires the checkbox. showDelete only sets a flag
 * that bindData reads, so it takes effect on the next bind of each row. A checkbox click flips the
 * item's selected flag, rebinds that position through the adapter and calls the empty
 * onItemCheckedChanged hook.
 */
package com.pelveza.WeCB.adapter.holder;

import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.fennotix.image.Config;
import com.fennotix.ui.image_selector.adapter.BaseRecyclerViewItem;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.TransProduct;

public class SeriesProViewHolder extends BaseRecyclerViewItem<TransProduct> {

    CheckBox mCheckBox;
    TextView tv_name;
    TextView tv_price;
    TextView tv_price2;
    ImageView mPhoto;

    /**
     * Read in bindData to show or hide the checkbox; false by default, so the box stays hidden
     * until showDelete(true) is called.
     */
    boolean showDelete;

    public SeriesProViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindView(int mViewType) {
        tv_name = findTextView(R.id.tv_name_item_series_pro);
        tv_price = findTextView(R.id.tv_price_item_series_pro);
        mPhoto = findImageView(R.id.photo_item_series_pro);
        tv_price2 = findTextView(R.id.tv_oldPrice_item_series_pro);
        //  删除线
        tv_price2.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mCheckBox = (CheckBox) itemView.findViewById(R.id.cb_item_series_pro);
        mCheckBox.setOnClickListener(mCheckBoxListener);
    }

    public void showDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    @Override
    public void bindData(int position, TransProduct mItem, int mViewType) {
        tv_name.setText(mItem.getName());
        // Prices are joined to a ￥ prefix as text, so a current price of 12.5 shows as ￥12.5.
        tv_price.setText("￥" + mItem.getCurrPrice());
        tv_price2.setText("￥" + mItem.getOldPrice());
        mCheckBox.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        mCheckBox.setChecked(mItem.getTemp().isSelected());
        mCheckBox.setTag(mItem);
        mCheckBox.setTag(R.id.position, position);

        String url = mItem.getIcon();
        // The tag joins the URL and the position, so the same picture in rows 3 and 4 gets two
        // different tags, for example url3 and url4.
        String tag = url + position;
        //加载图片
        loadNetImage(mPhoto, url, tag, new Config(true));
    }

    protected void onItemCheckedChanged(int position, TransProduct item) {
    }

    View.OnClickListener mCheckBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            TransProduct mItem = (TransProduct) v.getTag();
            mItem.getTemp().setSelected(!mItem.getTemp().isSelected());
            int position = (int) v.getTag(R.id.position);
            getRecyclerView().getAdapter().notifyItemChanged(position);
            onItemCheckedChanged(position, mItem);
        }
    };
}
