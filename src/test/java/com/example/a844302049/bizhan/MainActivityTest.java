/*
 * Launch test. The manifest's launcher must be MainActivity, and once it starts, the bottom bar
 * and the portrait pager must show the expected titles while the first portrait tab loads one page
 * from the API.
 */
package com.example.a844302049.bizhan;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.example.a844302049.bizhan.fragment.FragmentTong;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

public class MainActivityTest extends Shouji {
    /** The start: four pages from the bottom bar, and the first tab of the portrait page filled from the API. */
    @Test
    public void startShowsFourPagesAndFillsTheFirstTab() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This intent is resolved from the manifest, so the next assertion fails if another
        // activity becomes the launcher.
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        TabLayout bar = activity.findViewById(R.id.tablayout_main);
        ViewPager tabs = activity.findViewById(R.id.viewPager_shouye);
        // The cast requires the portrait pager's first page to be a FragmentTong.
        final FragmentTong first = (FragmentTong) tabs.getAdapter().instantiateItem(tabs, 0);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return count(first) > 0;
            }
        });
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < bar.getTabCount(); i++) {
            shown.append(bar.getTabAt(i).getText()).append(' ');
        }
        shown.append("| ");
        for (int i = 0; i < tabs.getAdapter().getCount(); i++) {
            shown.append(tabs.getAdapter().getPageTitle(i)).append(' ');
        }
        System.out.println("首屏: " + shown + "| " + tabs.getAdapter().getPageTitle(0) + ": " + count(first) + " 张壁纸");
        // A space follows each title, so the four bar titles, "| ", and the three pager titles end
        // with a trailing space.
        assertEquals("首页 横图 搜索 收藏 | 推荐 分类 最新 ", shown.toString());
        // One page of limit=30 and no scrolling, so exactly 30.
        assertEquals(30, count(first));
    }
}
