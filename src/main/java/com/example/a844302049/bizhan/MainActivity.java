/*
 * Shows the app's four top-level pages in one ViewPager, and the TabLayout bar takes its labels
 * from the tabs list. TabViewPagerAdapter pairs fragments and titles by index, so both lists are
 * filled in the same order before the adapter is set.
 */
package com.example.a844302049.bizhan;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.example.a844302049.bizhan.adapter.TabViewPagerAdapter;
import com.example.a844302049.bizhan.fragment.Fragment1;
import com.example.a844302049.bizhan.fragment.Fragment2;
import com.example.a844302049.bizhan.fragment.Fragment3;
import com.example.a844302049.bizhan.fragment.Fragment4;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the portrait, landscape, search and favourites pages, switched from the bar at the bottom.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * fragments.get(i) is the page shown under tabs.get(i).
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs.add("首页");
        tabs.add("横图");
        tabs.add("搜索");
        tabs.add("收藏");
        // These follow the order of the titles, so a new page needs its title added at the same
        // index.
        fragments.add(new Fragment1());
        fragments.add(new Fragment2());
        fragments.add(new Fragment3());
        fragments.add(new Fragment4());
        ViewPager viewPager = findViewById(R.id.viewPager_main);
        // All four pages stay alive, so each keeps what it has loaded.
        viewPager.setOffscreenPageLimit(3);
        // The adapter keeps these two lists as they are, and setupWithViewPager then reads each
        // tab's label from its page titles.
        viewPager.setAdapter(new TabViewPagerAdapter(getSupportFragmentManager(), fragments, tabs));
        ((TabLayout) findViewById(R.id.tablayout_main)).setupWithViewPager(viewPager);
    }
}
