/*
 * Builds a screen of three scrollable tabs, each backed by a child fragment, plus a search icon
 * that opens SousuoActivity. onCreateView inflates the layout once and caches it in view, so
 * initData and initView run only on the first call and later calls return the same view. initData
 * fills tabs and fragments in matching order, and initView hands both lists to the pager adapter.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.SousuoActivity;
import com.example.a844302049.bizhan.adapter.TabViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment1 extends Fragment{

    ImageView imageView;
    View view;
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        // This guard also keeps initData from appending duplicate titles and fragments when
        // onCreateView is called again.
        if(view==null)
        {
            view= inflater.inflate(R.layout.fragment_1,null);
            initData();
            initView();
        }
        return view;
    }

    private List<Fragment> fragments=new ArrayList<>();
    private List<String> tabs=new ArrayList<>();


    private void initData() {
        // Title i belongs to fragment i, so an entry added here needs a matching fragment at the
        // same index below.
        tabs.add("推荐");
        tabs.add("分类");
        tabs.add("最新");
        fragments.add(new FragmentTong("v3/homepage/vertical?","did=868500038079745&","hot"));
        // The two FragmentTong tabs receive address pieces, but the category tab is given a
        // complete address.
        fragments.add(new FragmentFenleiShouYe("http://service.picasso.adesk.com/v1/vertical/category?adult=false&first=1"));
        fragments.add(new FragmentTong("v1/vertical/vertical?","","new"));




    }

    private void initView() {
        imageView=view.findViewById(R.id.sousuo1);
        TabLayout tabLayout = view.findViewById(R.id.tablayout);
        ViewPager viewPager = view.findViewById(R.id.viewPager_shouye);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The pager adapter is built on the activity's support fragment manager and receives the
        // same two lists that initData filled.
        viewPager.setAdapter(new TabViewPagerAdapter(getActivity().getSupportFragmentManager(),fragments,tabs));

        // setupWithViewPager takes the tab entries from the pager adapter, so the adapter is
        // attached first.
        tabLayout.setupWithViewPager(viewPager);

        sousuo();


    }

    /**
     * This is called from initView after imageView has been found; called earlier, it would
     * dereference a null field.
     */
    public void sousuo()
    {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(),SousuoActivity.class);
                startActivity(intent);

            }
        });
    }
}
