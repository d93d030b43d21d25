/*
 * Turns a list of WheelItem objects into centered TextView rows for a wheel through the
 * WheelAdapter methods getItemCount and getView. The constructor stores the items and a total
 * height, each row getting a third of it. setItems builds a list of soft references in step with
 * the items, and getView reads through it, refilling any cleared entry from the item list.
 * setSelectedIndex picks the row drawn in slot_purple; all others use black_50.
 */
package com.fennotix.timepicker.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fennotix.timepicker.ColorRes;
import com.galnelor.util.DensityUtils;
import com.fennotix.timepicker.wheelView.WheelItem;
import com.fennotix.timepicker.wheelView2.WheelAdapter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

public class WheelTextAdapter extends WheelAdapter {

    private Context context;
    /**
     * getView sets each row to a third of this value, in pixels.
     */
    private int itemHeight = 0;
    private int selectedIndex = 0;

    private List items;
    /**
     * Same size and order as items, one SoftReference per WheelItem; only setItems creates it, so
     * it is null until a non-null list has been set.
     */
    private List cache;
    /**
     * One shared instance, wrap_content both ways, set on every TextView that getView returns.
     */
    LinearLayout.LayoutParams itemLayoutParams;

    public WheelTextAdapter(Context context, int height, List list, boolean flag) {
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.context = context;
        itemHeight = height;
        items = new ArrayList();
        // A zero height falls back to 150 dp converted to pixels.
        if (itemHeight == 0)
            itemHeight = DensityUtils.dipToPx(context, 150F);
        // A null list leaves cache unset, so setItems must be called with a list before the wheel
        // asks for a view.
        if (list != null)
            setItems(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = null;
        // A recycled view is restyled in full below, since its text, color and height belong to
        // another position.
        if (convertView != null) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
        }
        textView.setLayoutParams(itemLayoutParams);
        // If the garbage collector cleared the reference, the item is read from items, which still
        // holds it, and a fresh reference is stored at the same position.
        SoftReference softReference = (SoftReference) cache.get(position);
        WheelItem item = (WheelItem) softReference.get();
        if (item == null) {
            item = (WheelItem) items.get(position);
            cache.set(position, new SoftReference(item));
        }
        textView.setText(item.getText());
        textView.setTextSize(16);
        // A changed selection shows only once getView runs again for the affected rows.
        if (selectedIndex == position)
            textView.setTextColor(context.getResources().getColor(ColorRes.slot_purple));
        else
            textView.setTextColor(context.getResources().getColor(ColorRes.black_50));
        textView.setGravity(Gravity.CENTER);
        // Integer division: an itemHeight of 300 gives rows of 100, and 100 gives 33.
        textView.setHeight(itemHeight / 3);
        return textView;
    }

    /**
     * Only stores the position; nothing is redrawn here.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setItems(List list) {
        items = list;
        // Rebuilt on every call so cache positions match the new list; an element that is not a
        // WheelItem makes the cast throw ClassCastException.
        cache = new ArrayList(items.size());

        for (Object element : list) {
            cache.add(new SoftReference((WheelItem) element));
        }
    }
}
