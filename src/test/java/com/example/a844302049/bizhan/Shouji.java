package com.example.a844302049.bizhan;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import apiserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: the stand-in API server, and the phone's main looper run until a condition holds. */
@RunWith(RobolectricTestRunner.class)
public abstract class Shouji {
    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    static void await(Callable<Boolean> condition) throws Exception {
        for (int n = 0; n < 300; n++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The grid of a list fragment, which is its whole view. */
    static RecyclerView grid(Fragment fragment) {
        return (RecyclerView) fragment.getView();
    }

    /** Shows page i of the ViewPager pagerId and gives its fragment. */
    static Fragment page(android.app.Activity activity, int pagerId, int i) {
        ViewPager pager = activity.findViewById(pagerId);
        pager.setCurrentItem(i);
        shadowOf(Looper.getMainLooper()).idle();
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** Waits until the grid holds more than n items. */
    static void awaitMore(final Fragment fragment, final int n) throws Exception {
        await(new Callable<Boolean>() {
            public Boolean call() {
                return count(fragment) > n && grid(fragment).getChildCount() > 0;
            }
        });
    }

    /** Scrolls the grid to its last item and waits for the next page. */
    static void scrollToEnd(Fragment fragment) throws Exception {
        int n = count(fragment);
        grid(fragment).smoothScrollToPosition(n - 1);
        awaitMore(fragment, n);
    }

    /** Taps the view viewId of the first item that the grid shows and gives the activity that this starts. */
    static Intent tap(Fragment fragment, int viewId) {
        return tap(fragment, viewId, 0);
    }

    /** Taps the view viewId of the grid's shown item child and gives the activity that this starts. */
    static Intent tap(Fragment fragment, int viewId, int child) {
        grid(fragment).getChildAt(child).findViewById(viewId).performClick();
        return shadowOf(fragment.getActivity()).getNextStartedActivity();
    }

    /**
     * Taps the first category of a categories tab (page 1 of pagerId) and gives the wallpapers fragment of the
     * screen that this opens, once its first page is shown and a scroll has added the next.
     */
    static Fragment openCategory(int pagerId, int viewId, Class<? extends Fragment> type) throws Exception {
        Fragment categories = page(Robolectric.setupActivity(MainActivity.class), pagerId, 1);
        awaitMore(categories, 0);
        FenleiActivity category = Robolectric.buildActivity(FenleiActivity.class, tap(categories, viewId)).setup().get();
        Fragment wallpapers = fragment(category, type);
        awaitMore(wallpapers, 0);
        scrollToEnd(wallpapers);
        assertEquals(60, count(wallpapers));
        return wallpapers;
    }

    static int count(Fragment fragment) {
        return grid(fragment).getAdapter().getItemCount();
    }
}
