package com.fennotix.timepicker.wheelView;

import java.util.List;

/**
 * An {@link ArrayWheelAdapter} for the popup, over a list it refills in place.
 */
public class ListWheelAdapter extends ArrayWheelAdapter implements PopupWheelAdapter {

    public ListWheelAdapter(List<? extends WheelItem> list) {
        super(list);
    }

    @Override
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }
}
