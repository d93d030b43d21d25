package com.fennotix.ui.tab;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of equally wide tab views, one per TabItem, in position order.
 */
public class TabContainerLayout extends LinearLayout {

    SparseArray<TabItem> tabs = new SparseArray<>();
    int currentTab;
    /**
     * Width of one tab view, measured after layout by TextWidthMeasurer.
     */
    int tabTextWidth;
    TabSelectListener tabListener;
    final TabClickListener clickListener = new TabClickListener(this);

    public TabContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Tabs are keyed by their position, so a tab with a position already present replaces it.
     * With update true the tab views are rebuilt at once.
     */
    public void addTabs(TabItem[] items, boolean update) {
        for (TabItem item : items) {
            tabs.put(item.getPosition(), item);
        }
        if (update) {
            updateTabView();
        }
    }

    public void clear() {
        tabs.clear();
        removeAllViews();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /**
     * Selecting another tab tells the listener, as a click on it does.
     */
    public void setCurrentTab(int position) {
        boolean changed = currentTab != position;
        selectTab(position);
        if (changed && tabListener != null && position < tabs.size()) {
            tabListener.onTabSelected(tabs.valueAt(position));
        }
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getTabTextWidth() {
        return tabTextWidth;
    }

    public void setTabListener(TabSelectListener listener) {
        this.tabListener = listener;
    }

    public void updateTabView() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            TabItem item = tabs.valueAt(i);
            TextView tab = new TextView(getContext());
            tab.setText(item.getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, item.icon, null, null);
            tab.setOnClickListener(clickListener);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        selectTab(currentTab);
        if (getChildCount() > 0) {
            TextView first = (TextView) getChildAt(0);
            first.getViewTreeObserver().addOnGlobalLayoutListener(new TextWidthMeasurer(this, first));
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        state.currentTab = currentTab;
        return state;
    }

    /**
     * The saved tab is shown again without telling the listener: the screen restores its own
     * content.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        SavedState saved = (SavedState) state;
        super.onRestoreInstanceState(saved.getSuperState());
        selectTab(saved.currentTab);
    }

    static class SavedState extends BaseSavedState {
        int currentTab;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel source) {
            super(source);
            currentTab = source.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(currentTab);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new SavedStateCreator();
    }
}
