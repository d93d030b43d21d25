/*
 * Shows the product lines of one UserOrder, passed in the intent extra "data", as a read-only
 * list. initData first fills the list pager and the count label from the order, then initViews
 * attaches MyProductAdapter. The adapter's holder renders each OrderProduct's name, price prefixed
 * with "¥" and quantity prefixed with "×". Pull-to-refresh is disabled, and the pull, last-item
 * and click handlers load nothing.
 */
package com.pelveza.WeCB.subactivity;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.fennotix.framework.listwrapper.SimpleListPager;
import com.fennotix.framework.ui.AdapterViewBase.ListView.CommonAdapter;
import com.fennotix.framework.ui.AdapterViewBase.ListView.IListViewHolder;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.PtrListPresenterActivity;
import com.pelveza.WeCB.adapter.holder.abs.ListViewItemImpl;
import com.pelveza.WeCB.bean.OrderProduct;
import com.pelveza.WeCB.bean.UserOrder;
import com.pelveza.WeCB.subactivity.vu.MemberAllProductVu;
import com.pelveza.WeCB.util.ToolBarUtil;

import java.util.List;

public class MemberAllProductActivity extends PtrListPresenterActivity<MemberAllProductVu> implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, PullToRefreshBase.OnLastItemVisibleListener {
    /**
     * Filled once from the order in initList and never paged or reloaded afterwards.
     */
    private SimpleListPager<OrderProduct> SourceDateList;
    private MyProductAdapter adapter;
    UserOrder order;

    @Override
    public void onVuCreated() {
        super.onVuCreated();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ToolBarUtil.addToolbarTitle(getToolBar(),"所有产品");

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_all_product;
    }

    @Override
    public Class getVuClass() {
        return MemberAllProductVu.class;
    }

    @Override
    public void initData() {
        initList();
        initViews();
    }


    private void initList(){
        SourceDateList=new SimpleListPager<>();
        // Without extras the order stays null, so the list is empty and the count label is left as
        // the layout defines it.
        if (getIntent().getExtras() != null) {
            order = (UserOrder) getIntent().getSerializableExtra("data");
        }
        if (order!=null){
            // Concatenating with an empty string turns the count into text; for example, 3 becomes
            // "3".
            getVuInstance().setName(order.getProductCount()+"");
            SourceDateList.addAll(order.getProductList());
        }
    }
    private void initViews(){
        // The adapter is built over the pager that initList has already filled, which is why
        // initList must run before initViews.
        adapter=new MyProductAdapter(this,SourceDateList,getVuInstance().getListView());
        setAdapter(adapter);
        getVuInstance().getListView().setDividerHeight(0);
        // DISABLED turns off both pull gestures, so the refresh callbacks below are not reached
        // through normal pulling.
        getVuInstance().getPtlListView().setMode(PullToRefreshBase.Mode.DISABLED);
        getVuInstance().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent=new Intent();
            }
        });
    }
    @Override
    public void onLastItemVisible() {

    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Only ends the refresh animation after 1000 ms; no data is fetched.
        getVuInstance().completeRefreshDelay(1000);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onVuCreated closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Every row gets the same holder type whatever viewType is passed.
     */
    class MyProductAdapter extends CommonAdapter<OrderProduct> {

        public MyProductAdapter(Context mContext, List<OrderProduct> dataList, AdapterView mAdapterView) {
            super(mContext, dataList, mAdapterView);
        }

        @Override
        public IListViewHolder getViewItemInstanceByViewType(Context context, int viewType) {
            return new MemberAllProductholder(context);
        }
    }
    class MemberAllProductholder extends ListViewItemImpl<OrderProduct> {
        protected TextView product_name, product_price, product_count;
        public MemberAllProductholder(Context mContext) {
            super(mContext);
        }


        @Override
        public void bindView(View view, int viewType) {
            product_name = (TextView) view.findViewById(R.id.product_name);
            product_price=(TextView)view.findViewById(R.id.product_price);
            product_count=(TextView)view.findViewById(R.id.product_count);
        }

        @Override
        public void bindData(int position, OrderProduct item, int viewType) {
            product_name.setText(item.getProductName());
            // For example, a product with price 12.5 and number 2 shows "¥12.5" and "×2".
            product_price.setText("¥"+item.getProductPrice());
            product_count.setText("×"+item.getNumber());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_all_product;
        }
    }
    public class TestBean{
        private int size;

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }
    }
}
