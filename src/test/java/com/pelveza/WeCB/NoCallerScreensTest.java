/*
 * Robolectric tests that open screens and fragments nothing in the app launches and check what
 * each one shows. Fragments run inside FragmentContainerActivity through host, which starts the
 * container from a screen and returns the activity that run.follow opens. Activities are built
 * directly with Robolectric and tracked by run. showsAll and waitFor poll until asynchronously
 * loaded text appears, and member logs in first for the tests that need an account. The @Before
 * step clears DatabaseHelper's static instance, so each test starts without the previous test's
 * helper.
 */
package com.pelveza.WeCB;

import static com.pelveza.WeCB.AppRun.shows;
import static com.pelveza.WeCB.AppRun.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.fennotix.framework.mvp.impl.presenter.activity.FragmentContainerActivity;
import com.fennotix.framework.mvp.impl.presenter.activity.FragmentLaunchBuilder;
import com.galnelor.ViewIds;
import com.pelveza.WeCB.activity.MainFragmentActivity;
import com.pelveza.WeCB.bean.EmployeeInfo;
import com.pelveza.WeCB.db.DatabaseHelper;
import com.pelveza.WeCB.fragment.EmployeeListFragment;
import com.pelveza.WeCB.fragment.EmployeeMemberFragment;
import com.pelveza.WeCB.fragment.OrderRecordFragment;
import com.pelveza.WeCB.fragment.OrderRecordFragment2;
import com.pelveza.WeCB.fragment.RecordListFragment;
import com.pelveza.WeCB.fragment.TargetProgressFragment;
import com.pelveza.WeCB.fragment.TeamTargetFragment;
import com.pelveza.WeCB.fragment.TreatRecordFragment;
import com.pelveza.WeCB.subactivity.MemberTargetActivity;
import com.pelveza.WeCB.subactivity.MemberTargetDateActivity;
import com.pelveza.WeCB.subactivity.MemberTargetSerachActivity;
import com.pelveza.WeCB.view.ProgressView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Screens and fragments the first commit starts from nowhere, hosted as the code hosts
 * its fragments (FragmentContainerActivity) or started by their Intent.
 */
@RunWith(RobolectricTestRunner.class)
public class NoCallerScreensTest {
    /**
     * Runs as a JUnit rule around each test; it answers the requests the screens make for their
     * data.
     */
    @Rule public final TestServer server = new TestServer();
    /**
     * Also a rule; launch, follow, track and waitFor used below all go through it.
     */
    @Rule public final AppRun run = new AppRun();

    /** Each test is a new process for the app: its database helper singleton starts anew. */
    @Before
    public void newProcess() {
        // Nulling the private static field by reflection reproduces that fresh start; without it,
        // the helper from an earlier test in the same JVM would be reused.
        ReflectionHelpers.setStaticField(DatabaseHelper.class, "instance", null);
    }

    /**
     * Saves the member's phone and password so launch signs in, then waits for the member's name
     * on the main screen, so no later step runs before login has finished.
     */
    MainFragmentActivity member() throws Exception {
        LoginJobsTest.saveLogin("13912340003", "member1234");
        MainFragmentActivity main = run.launch();
        LoginJobsTest.showsName(main, "李雅婷");
        return main;
    }

    FragmentContainerActivity host(Activity from, FragmentLaunchBuilder fragment) {
        FragmentContainerActivity.startFragment(from, fragment.build());
        return run.follow(from, FragmentContainerActivity.class);
    }

    /**
     * One missing text fails the whole round and waitFor polls again, so texts that arrive in any
     * order from separate loads are all awaited.
     */
    static void showsAll(final Activity screen, final String... texts) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                for (String text : texts) {
                    if (!shows(screen.getWindow().getDecorView(), text)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    @Test
    public void consumerSeesMemberCardsAndTreatments() throws Exception {
        MainFragmentActivity main = member();
        // Both containers are started from the main screen, so the second fragment is checked
        // without closing the first.
        showsAll(host(main, new FragmentLaunchBuilder(RecordListFragment.class)), "金卡储值卡", "VIP2015062003", "已用完");
        showsAll(host(main, new FragmentLaunchBuilder(OrderRecordFragment.class)), "深层补水护理", "6次");
    }

    @Test
    public void treatmentCardOpensItsUsesAndAnotherCardIsRefused() throws Exception {
        MainFragmentActivity main = member();
        FragmentContainerActivity cards = host(main, new FragmentLaunchBuilder(OrderRecordFragment2.class));
        showsAll(cards, "美白综合卡", "9次");
        ((RecyclerView) cards.findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Tapping the first card row starts another container from the card list; it must show the
        // card, one of its treatments and the remaining count.
        showsAll(run.follow(cards, FragmentContainerActivity.class), "美白综合卡", "美白导入", "4次");

        Bundle other = new Bundle();
        // The fragment reads the card id from its args under treatCardId; 999 matches no card the
        // server holds.
        other.putString("treatCardId", "999");
        host(main, new FragmentLaunchBuilder(TreatRecordFragment.class).setArgs(other));
        // The refusal appears only as a toast, so the test waits for that text instead of a new
        // screen.
        waitFor(LoginJobsTest.toast("疗程卡不存在"));
    }

    @Test
    public void employeePickerReturnsTheTappedEmployee() throws Exception {
        MainFragmentActivity main = member();
        // Request code 7 starts the picker for a result, which a tapped row is expected to return.
        FragmentContainerActivity picker = host(main, new FragmentLaunchBuilder(EmployeeListFragment.class).setRequestCode(7));
        // The offline label comes from the picker's own resources, so the check follows the app's
        // string rather than a copy.
        showsAll(picker, "陈晓燕", "郑美玲", picker.getString(R.string.offline));
        ((RecyclerView) picker.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Index 1 is the second row; tapping it must finish the picker.
        assertTrue(picker.isFinishing());
        // The result Intent carries the chosen EmployeeInfo as a Parcelable under "result".
        EmployeeInfo chosen = shadowOf(picker).getResultIntent().getParcelableExtra("result");
        assertEquals("郑美玲", chosen.getChineseName());
    }

    /**
     * Returns the first fragment of that type that is also visible, or null; a fragment that is
     * added but hidden counts as absent.
     */
    static Fragment shown(android.support.v4.app.FragmentActivity screen, Class<?> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void targetPrototypeScreensShowTheirOwnData() throws Exception {
        MemberTargetActivity target = run.track(Robolectric.buildActivity(MemberTargetActivity.class)).setup().get();
        showsAll(target, "指标管理", "产品");
        // MemberTargetActivity starts a container on its own, and the framework's container view
        // must hold a TargetProgressFragment.
        FragmentContainerActivity progress = run.follow(target, FragmentContainerActivity.class);
        assertTrue(progress.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof TargetProgressFragment);
        final ProgressView product = (ProgressView) progress.findViewById(R.id.productView);
        final ProgressView treatment = (ProgressView) progress.findViewById(R.id.treatmentView);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The bars animate toward their values, so the test polls until product reaches 40
                // and treatment 60 instead of reading once.
                return product.getProgress() == 40 && treatment.getProgress() == 60;
            }
        });
        // both bars and the test button below them show
        assertTrue(treatment.getHeight() > 0);
        AppRun.tap(progress.findViewById(R.id.test_test));

        MemberTargetSerachActivity search = run.track(Robolectric.buildActivity(MemberTargetSerachActivity.class)).setup().get();
        // The search screen shows its member list, which must hold ten rows.
        EmployeeMemberFragment members = (EmployeeMemberFragment) shown(search, EmployeeMemberFragment.class);
        assertEquals(10, members.getRecyclerView().getAdapter().getItemCount());
        // The team fragment is present there but hidden, so shown returns null for it.
        assertEquals(null, shown(search, TeamTargetFragment.class));
        // the team grid, which the search screen keeps hidden, hosted as the code hosts its fragments
        FragmentContainerActivity team = host(target, new FragmentLaunchBuilder(TeamTargetFragment.class));
        showsAll(team, "负责人");
        // Hosted on its own, the team grid also lists ten rows.
        assertEquals(10, ((TeamTargetFragment) team.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer))
                .getRecyclerView().getAdapter().getItemCount());

        MemberTargetDateActivity date = run.track(Robolectric.buildActivity(MemberTargetDateActivity.class)).setup().get();
        // The date screen is only checked for a visible toolbar.
        assertTrue(date.getToolbar().isShown());
    }

    @Test
    public void aNewTargetWhileTheBarMovesRestartsItAtTheSameSpeed() throws Exception {
        MemberTargetActivity target = run.track(Robolectric.buildActivity(MemberTargetActivity.class)).setup().get();
        // Only the product bar is driven here.
        ProgressView product = (ProgressView) run.follow(target, FragmentContainerActivity.class).findViewById(R.id.productView);
        // the test button sets both bars twice in a row, as a second tap does before the first run ends
        product.updateProgress(80);
        // The second call arrives while the first animation is still running.
        product.updateProgress(80);
        AppRun.idle();
        // After one idle pass the test expects the bar at 5, the value a restarted run at the
        // unchanged speed reaches.
        assertEquals(5, product.getProgress());
    }
}
