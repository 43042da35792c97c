package com.example.a844302049.bizhan;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.example.a844302049.bizhan.fragment.FragmentFeiHeng;

import org.junit.Test;
import org.robolectric.Robolectric;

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
            assertEquals(60, count(list));
        }
    }

    @Test
    public void categoryTapPagesThroughFragmentFeiHeng() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Fragment categories = page(main, R.id.viewPager_hengtu, 1);
        awaitMore(categories, 0);
        Intent open = tap(categories, R.id.image_feileihengtu);
        FenleiActivity category = Robolectric.buildActivity(FenleiActivity.class, open).setup().get();
        Fragment wallpapers = fragment(category, FragmentFeiHeng.class);
        awaitMore(wallpapers, 0);
        scrollToEnd(wallpapers);
        assertEquals(60, count(wallpapers));
        String image = tap(wallpapers, R.id.image_hengtufeitong).getStringExtra("image");
        assertTrue(image.contains("/wallpaper/0/"));
        assertFalse(image.contains("720x1280"));
    }
}
