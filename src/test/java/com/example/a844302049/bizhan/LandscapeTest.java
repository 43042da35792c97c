/*
 * Robolectric tests of the landscape page that make real requests to the wallpaper API. Both list
 * tabs must fill 30 at a time, a category must open FragmentFeiHeng, and a wallpaper fragment
 * whose activity is destroyed must not crash when its request returns.
 */
package com.example.a844302049.bizhan;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.a844302049.bizhan.fragment.FragmentFeiHeng;
import com.example.a844302049.bizhan.fragment.FragmentLiebiao;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Fragment2: the 最新 and 热门 lists, the categories, and a category's wallpapers through FragmentFeiHeng. */
public class LandscapeTest extends Shouji {
    @Test
    public void bothListsFillPageByPage() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        for (int tab : new int[]{0, 2}) {
            Fragment list = page(main, R.id.viewPager_hengtu, tab);
            awaitMore(list, 0);
            // Well-formed addresses: the server sends one page of 30, not the whole list.
            assertEquals(30, count(list));
            scrollToEnd(list);
            // A count of 60 shows that the scroll listener raised skip to 30 and appended the
            // second page after the first, rather than replacing it.
            assertEquals(60, count(list));
        }
    }

    @Test
    public void categoryTapPagesThroughFragmentFeiHeng() throws Exception {
        Fragment wallpapers = openCategory(R.id.viewPager_hengtu, R.id.image_feileihengtu, FragmentFeiHeng.class);
        String image = tap(wallpapers, R.id.image_hengtufeitong).getStringExtra("image");
        assertTrue(image.contains("/wallpaper/0/"));
        // 720x1280 is the size PortraitTest finds at the end of portrait image addresses.
        assertFalse(image.contains("720x1280"));
    }

    @Test
    public void pageArrivingAfterLeavingIsDropped() throws Exception {
        final List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler phone = Thread.getDefaultUncaughtExceptionHandler();
        // OkHttp callbacks run on OkHttp's own threads, so anything they throw reaches the default
        // handler. Collecting those throws here lets the assertion see them, and finally restores
        // the previous handler.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            public void uncaughtException(Thread t, Throwable e) {
                crashes.add(e);
            }
        });
        try {
            // One address that the server answers, one where the connection fails.
            for (String urla : new String[]{FragmentLiebiao.URL, "http://localhost:1/"}) {
                // With no "shu" extra, FenleiActivity builds a FragmentFeiHeng. With urlb "", each
                // request is urla + "0".
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), FenleiActivity.class)
                        .putExtra("urla", urla).putExtra("urlb", "");
                ActivityController<FenleiActivity> category = Robolectric.buildActivity(FenleiActivity.class, intent)
                        .setup();
                FragmentFeiHeng wallpapers = fragment(category.get(), FragmentFeiHeng.class);
                category.pause().stop().destroy();
                wallpapers.sendImage();
            }
            // Gives both requests time to finish and run their callbacks before the check.
            Thread.sleep(1000);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(phone);
        }
    }
}
