package com.pelveza.WeCB.fragment.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.fennotix.framework.mvp.impl.presenter.activity.PresenterFragmentBase;
import com.fennotix.framework.mvp.imvp.vu.IBaseVu;

/**
 * Vu fragment that hosts child fragments in one container of its layout and shows one at a time;
 * each child is found again by its fragment tag.
 */
public abstract class WithChildFragmentBase<V extends IBaseVu> extends PresenterFragmentBase<V> {

    /**
     * Adds the children to containerId; only the one at showIndex stays visible.
     */
    public void addFragment(int containerId, int showIndex, PresenterFragmentBase... fragments) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            transaction.add(containerId, fragments[i], fragments[i].getFragmentTag());
            if (i != showIndex) {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
    }

    /**
     * Shows the child with this tag and hides the others. args, when given, are added to the
     * child's arguments.
     */
    public void showFragment(String tag, Bundle args) {
        Fragment shown = getChildFragmentManager().findFragmentByTag(tag);
        if (shown == null) {
            return;
        }
        if (args != null && shown.getArguments() != null) {
            shown.getArguments().putAll(args);
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f != null && f != shown) {
                transaction.hide(f);
            }
        }
        transaction.show(shown).commit();
    }
}
