/*
 * Drives the add-product form: a search box, brand and series pickers shown as drop-down grid
 * popups, and a number field with a confirm button. Clicks and popup picks are forwarded to an
 * EventCallBack, which the owner must set through setEventCallBack before the user interacts,
 * because every handler calls it directly. The owner also supplies both popup adapters through
 * bindPopWindowAdapter and writes the chosen names back with setBrandView and setSeriesView. The
 * search text is read on demand with getSearchText, typically from the listener given to
 * setSearchListener.
 */
package com.pelveza.WeCB.activity.vu;

import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fennotix.framework.mvp.impl.vu.RecyclerViewVuImpl;
import com.fennotix.framework.util.StringUtil;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.bean.Category;
import com.pelveza.WeCB.view.GridPopWindows;
import com.pelveza.WeCB.view.SearchEditTextView;

public class AddUserProductVu extends RecyclerViewVuImpl implements AdapterView.OnItemClickListener {

    // 竖版类别，品牌，号码选择弹出栏
    SearchEditTextView mSearchView;
    GridPopWindows mBrandPop;
    GridPopWindows mSeriesPop;

    TextView tv_brand;
    TextView tv_series;
    Button btn_config;
    View mTopLayout;
    EditText et_number;

    EventCallBack callBack;

    @Override
    protected void onViewCreate() {
        super.onViewCreate();
        mSearchView = (SearchEditTextView) getContentView().findViewById(R.id.sv_add_product);
        mTopLayout = getContentView().findViewById(R.id.layout_top_add_product);

        // The two popups get different item listeners so that a row position can be told apart:
        // brand picks reach this class's onItemClick, and series picks reach mListener.
        mBrandPop = new GridPopWindows(getContext(), this);
        mSeriesPop = new GridPopWindows(getContext(), mListener);

        tv_brand = findTextView(R.id.tv_brand_add_product);
        tv_series = findTextView(R.id.tv_series_add_product);
        et_number = findEdiText(R.id.et_number_add_product);
        btn_config = findButton(R.id.btn_config_add_product);
        btn_config.setOnClickListener(this);
        tv_brand.setOnClickListener(this);
        tv_series.setOnClickListener(this);
    }

    public void setEventCallBack(EventCallBack callBack) {
        this.callBack = callBack;
    }

    public void bindPopWindowAdapter(ArrayAdapter<Category> mBrandAdapter, ArrayAdapter<Category> mSeriesAdapter) {
        mBrandPop.setAdapter(mBrandAdapter);
        mSeriesPop.setAdapter(mSeriesAdapter);
    }

    public void setBrandView(String brand) {
        tv_brand.setText(brand);
    }

    public void setSeriesView(String series) {
        tv_series.setText(series);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_brand_add_product:
                showBrandPop();
                break;
            case R.id.tv_series_add_product:
                showSeriesPop();
                break;
            case R.id.btn_config_add_product:
                // Falls back to 0 when the field is empty or does not parse as an int, so
                // configItemResult always receives a number. For example, "12" gives 12, while
                // "abc" or "99999999999" (too large for an int) gives 0.
                int result = 0;
                if (!StringUtil.isEmpty(et_number.getText())) {
                    try {
                        result = Integer.valueOf(et_number.getText().toString().trim());
                    } catch (Exception e) {
                    }
                }
                callBack.configItemResult(result);
                break;
        }
    }

    private void showBrandPop() {
        // Both popups drop down from mTopLayout rather than from the tapped text view, offset
        // downward by the dimen_tiny resource.
        PopupWindowCompat.showAsDropDown(mBrandPop, mTopLayout,
                0, getResources().getDimensionPixelSize(R.dimen.dimen_tiny),
                Gravity.BOTTOM);
    }

    private void showSeriesPop() {
        PopupWindowCompat.showAsDropDown(mSeriesPop, mTopLayout,
                0, getResources().getDimensionPixelSize(R.dimen.dimen_tiny),
                Gravity.BOTTOM);
    }

    AdapterView.OnItemClickListener mListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The popup is closed before the owner is told; position indexes into the series
            // adapter bound through bindPopWindowAdapter.
            mSeriesPop.dismiss();
            callBack.onSeriesSelected(position);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Brand picks arrive here because this class is the listener for mBrandPop; position
        // indexes into the brand adapter.
        mBrandPop.dismiss();
        callBack.onBrandSelect(position);
    }

    public void setSearchListener(SearchEditTextView.SearchListener listener) {
        mSearchView.setSearchListener(listener);
    }

    public String getSearchText() {
        return mSearchView.getContentText();
    }

    /**
     * Owner-side hooks: positions index into the adapters passed to bindPopWindowAdapter, and
     * configItemResult gets the parsed number or 0.
     */
    public interface EventCallBack {
        void onBrandSelect(int position);

        void onSeriesSelected(int position);

        void configItemResult(int result);
    }
}
