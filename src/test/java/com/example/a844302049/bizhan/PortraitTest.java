package com.example.a844302049.bizhan;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.example.a844302049.bizhan.fragment.FragmentFeiTong;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fragment1: the 推荐 and 最新 lists, the categories, and a category's wallpapers. */
public class PortraitTest extends Shouji {
    @Test
    public void listsFillAndPageOnScroll() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        Fragment newest = page(main, R.id.viewPager_shouye, 2);
        awaitMore(newest, 0);
        assertEquals(30, count(newest));
        scrollToEnd(newest);
        assertEquals(60, count(newest));
        grid(newest).scrollToPosition(59);
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = tap(newest, R.id.image_1, grid(newest).getChildCount() - 1);
        assertEquals(XiangQingActivity.class.getName(), detail.getComponent().getClassName());
        // The newest list's 60th wallpaper, which the second page brought.
        assertTrue(detail.getStringExtra("image").endsWith("/59/720x1280.jpg"));
    }

    @Test
    public void categoryTapShowsItsWallpapers() throws Exception {
        Fragment wallpapers = openCategory(R.id.viewPager_shouye, R.id.image_feileishouye, FragmentFeiTong.class);
        Intent detail = tap(wallpapers, R.id.image_shouyefeitong);
        // The first category's wallpapers only: their addresses hold the category's number.
        assertTrue(detail.getStringExtra("image").matches(".*/vertical/0/\\d+/720x1280.jpg"));
    }
}
