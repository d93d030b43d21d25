package com.pelveza.WeCB.base;

import android.os.Bundle;

import com.fennotix.framework.mvp.impl.presenter.adapter.PagedListFragmentPresenter;

import java.text.DecimalFormat;

public abstract class UniqueIdFragment extends PagedListFragmentPresenter {

    // Returns the next value of a shared counter that wraps back after 1100
    public static synchronized int nextSequence() {
        // Yields 1001 through 1101, then starts again at 1001.
        if (sequence > 1100) {
            sequence = 1000;
        }
        sequence++;
        return sequence;
    }

    // Prefixes the zero-padded id with this fragment's unique id
    public String formatId(Integer originId) {
        // Example: uniqueId 3 and originId 7 give "30007".
        return uniqueId + formatter.format(originId);
    }

    public Integer makeId(Integer originId) {
        // Throws NumberFormatException if the combined digits exceed int range.
        return Integer.parseInt(formatId(originId));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Defaults to 0 without arguments.
        if (getArguments() != null)
            uniqueId = getArguments().getInt("uniqueId", 0);
        super.onCreate(savedInstanceState);
    }

    public static int sequence = 1000;
    int uniqueId;
    String pattern = "0000";
    DecimalFormat formatter = new DecimalFormat(pattern);
}
