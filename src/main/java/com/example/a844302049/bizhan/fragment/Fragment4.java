/*
 * Shows saved items as two scrollable tabs, backed by a FragmentCollect and a FragmentCollectHeng
 * and paired with two titles by index. The layout is inflated once and cached in view, so the
 * lists are filled and the pager is attached only on the first onCreateView. Each resume is
 * logged.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.TabViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment4 extends Fragment {

    View view;
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        if(view==null)
        {
            // initData must run before initView, because initView passes the filled lists to the
            // pager adapter.
            view= inflater.inflate(R.layout.fragment_4,null);
            initData();
            initView();
        }
        return view;
    }

    private List<Fragment> fragments=new ArrayList<>();
    private List<String> tabs=new ArrayList<>();


    private void initData() {
        // These two titles line up by index with the two fragments added just below.
        tabs.add("首页收藏");
        tabs.add("横图收藏");
        fragments.add(new FragmentCollect());
        fragments.add(new FragmentCollectHeng());
    }

    private void initView() {
        TabLayout tabLayout = view.findViewById(R.id.tablayout_collect);
        ViewPager viewPager = view.findViewById(R.id.viewPager_collect);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        viewPager.setAdapter(new TabViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments,tabs));

        // The tabs are taken from the pager adapter, so this comes after setAdapter.
        tabLayout.setupWithViewPager(viewPager);



    }
    @Override
    public void onResume() {
        // Logs every time this screen resumes, before the superclass handles the resume.
        Log.i("====","onResume");
        super.onResume();
    }
}
