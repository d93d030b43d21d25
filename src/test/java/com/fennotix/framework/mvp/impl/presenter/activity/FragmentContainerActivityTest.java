/*
 * Checks the path from FragmentLaunchBuilder to the screen: the built config makes an Intent from
 * a caller activity, that Intent starts FragmentContainerActivity under Robolectric, and the test
 * reads the fragment found in the container view, its arguments and the toolbar title.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.galnelor.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A fragment launched through FragmentLaunchBuilder opens in the container screen under the given
 * title, with the given arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentContainerActivityTest {

    /**
     * Public and static with a no-argument constructor, so the fragment manager can create it from
     * its class.
     */
    public static class PageFragment extends Fragment {
    }

    @Test
    public void hostsTheLaunchedFragment() {
        // A plain activity that only serves as the context for createIntent.
        AppCompatActivity caller = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("couponId", "7");
        FragmentLaunchConfig config = new FragmentLaunchBuilder(PageFragment.class)
                .setTitle("优惠券").setArgs(args).build();

        FragmentContainerActivity container = Robolectric
                .buildActivity(FragmentContainerActivity.class, config.createIntent(caller)).setup().get();
        Fragment fragment = container.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
        assertEquals(PageFragment.class, fragment.getClass());
        assertEquals("7", fragment.getArguments().getString("couponId"));
        assertEquals("优惠券", container.getToolbar().getTitle().toString());
    }
}
