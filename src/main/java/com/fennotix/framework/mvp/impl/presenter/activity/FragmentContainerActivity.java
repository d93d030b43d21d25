/*
 * Hosts a single fragment named in intent extras. The static startFragment overloads build a
 * FragmentLaunchConfig, turn it into an intent aimed at this class, and start it for a result only
 * when a request code was set. onCreate reads the extras FragmentLaunchConfig.createIntent writes
 * ("fragmentName", "mLayoutId", "title", "args"). Its setContentView call runs BaseActivity's
 * toolbar setup. On a fresh start it instantiates the fragment by class name into
 * ViewIds.fragmentContainer. The toolbar's navigation icon finishes the activity.
 */
package com.fennotix.framework.mvp.impl.presenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import com.fennotix.framework.util.StringHelper;
import com.galnelor.ViewIds;

public class FragmentContainerActivity extends BaseActivity {

    public static void startFragment (Activity activity, FragmentLaunchConfig config) {

        Intent intent = config.createIntent(activity);
        // -1 is the builder's default and means no result is expected. Any other code uses
        // startActivityForResult, so the caller's onActivityResult receives the outcome.
        if (config.getRequestCode() != -1)
        { activity.startActivityForResult(intent, config.getRequestCode()); }
        else
        { activity.startActivity(intent); }
    }

    public static void startFragment (Activity activity, Class clazz) {

        startFragment(activity, new FragmentLaunchBuilder(clazz).build());
    }

    /**
     * Same as startFragment(activity, clazz).
     */
    public static void launchFragment (Activity activity, Class clazz) {

        startFragment(activity, clazz);
    }

    public static void startFragment (Activity activity, Class clazz, String title) {

        startFragment(activity, new FragmentLaunchBuilder(clazz).setTitle(title).build());
    }

    /**
     * Launching through the fragment sends a requested result to that fragment's onActivityResult
     * rather than its activity's.
     */
    public static void startFragment (Fragment fragment, FragmentLaunchConfig config) {

        Intent intent = config.createIntent(fragment);

        if (config.getRequestCode() != -1)
        { fragment.startActivityForResult(intent, config.getRequestCode()); }
        else
        { fragment.startActivity(intent); }
    }

    public static void startFragment (Fragment fragment, Class clazz) {

        startFragment(fragment, new FragmentLaunchBuilder(clazz).build());
    }

    @Override
    protected void onCreate (Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        String fragName = getIntent().getStringExtra("fragmentName");
        if (StringHelper.isEmpty(fragName))
        { finish(); }

        // A missing layout extra reads as 0.
        setContentView(getIntent().getIntExtra("mLayoutId", 0));
        String title = getIntent().getStringExtra("title");

        Toolbar toolbar = getToolbar();
        // Set as the activity title, which the toolbar's action bar shows; a title set on the
        // toolbar alone is replaced by the activity label when creation ends.
        if (title != null && toolbar != null)
        { setTitle(title); }

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));

        // Only on a fresh start. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy in the container.
        if (savedInstanceState == null)
        {
            // Creates the fragment by reflection through its no-argument constructor from the
            // fully qualified name in the intent.
            Fragment frag = Fragment.instantiate(this, fragName);

            Bundle bundle = getIntent().getBundleExtra("args");

            if (bundle != null)
            { frag.setArguments(bundle); }

            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().replace(ViewIds.fragmentContainer, frag).commitAllowingStateLoss();
        }
    }
}
