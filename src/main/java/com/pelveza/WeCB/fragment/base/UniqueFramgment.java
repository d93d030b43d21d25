/*
 * List presenter base that builds numeric task ids unique to each fragment. A static counter hands
 * out fragment ids through getNextFragmentId; onCreate reads this fragment's id from its
 * arguments; getUniqueTaskId joins that id to a four-digit zero-padded transaction code.
 */
package com.pelveza.WeCB.fragment.base;

import android.os.Bundle;

import com.fennotix.framework.mvp.impl.presenter.fragment.ListPresenterFragmentBase;
import com.fennotix.framework.mvp.impl.vu.PtrListVuImpl;

import java.text.DecimalFormat;

public abstract class UniqueFramgment<V extends PtrListVuImpl> extends ListPresenterFragmentBase<V> implements IUniqueTask
{
    /**
     * Counter shared by all instances and changed only inside the synchronized getNextFragmentId.
     */
    public static int fragmentId = 1000;
    public static final String EXTRA_UNIQUEID = "uniqueId";
    /**
     * Stays 0 when the fragment has no arguments or the arguments lack EXTRA_UNIQUEID.
     */
    int uniqueId;
    String pattern = "0000";
    DecimalFormat df = new DecimalFormat(pattern);//每个个位数补0方法：
    /**
     * Returns values from 1001 to 1101: at 1100 it returns 1101, and the next call resets to 1000
     * and returns 1001. Synchronization keeps the check, reset and increment atomic across
     * threads.
     */
    public static synchronized int getNextFragmentId() {
        if(fragmentId > 1100){
            fragmentId= 1000;
        }
        return ++fragmentId;
    }

    /**
     * String concatenation, not addition: uniqueId 1005 and code 7 give "1005" + "0007" =
     * "10050007". Codes above 9999 are not cut, so 12345 yields "100512345".
     */
    @Override
    public String getUniqueTaskId(Integer transactionCode){
        return uniqueId + df.format(transactionCode);
    }

    /**
     * Parses the joined string, so leading zeros vanish: with uniqueId 0 and code 7, "00007"
     * becomes 7.
     */
    public Integer getUniqueTaskIdWithInteger(Integer transactionCode){
        return Integer.parseInt(getUniqueTaskId(transactionCode));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is read before super.onCreate, so it is already set while the superclass's
        // onCreate runs.
        if(getArguments()!=null){
            uniqueId = getArguments().getInt(EXTRA_UNIQUEID, 0);
        }
        super.onCreate(savedInstanceState);
    }
}
