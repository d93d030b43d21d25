/*
 * Toggles a TransProduct's selected flag on a checkbox click, using the product and position tags
 * set by TransProductCheckHolder.bindProduct. It then has the adapter rebind that row and calls
 * the holder's onItemChecked.
 */
package com.pelveza.WeCB.adapter.holder;

import android.view.View;

import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.TransProduct;

class CheckClickListener implements View.OnClickListener {

    final TransProductCheckHolder holder;

    /**
     * 构造函数
     * @param holder 复选框持有者
     */
    CheckClickListener(TransProductCheckHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TransProduct product = (TransProduct) view.getTag();
        product.getTemp().setSelected(!product.getTemp().isSelected());
        // The Integer unboxing needs the position tag, which bindProduct sets along with the
        // product tag.
        int position = (Integer) view.getTag(R.id.position);
        holder.getRecyclerView().getAdapter().notifyItemChanged(position);
        holder.onItemChecked(position, product);
    }
}
