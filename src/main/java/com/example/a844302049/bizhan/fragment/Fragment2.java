/*
 * Builds the horizontal-wallpaper screen: three scrollable tabs backed by child fragments, plus a
 * search icon that opens SousuoActivity. The layout is inflated once and cached in view, so the
 * lists are filled and the pager is wired only on the first onCreateView. The titles and fragments
 * are added in the same order, because the pager adapter pairs them by index.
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

public class Fragment2 extends Fragment {

    ImageView imageView;
    View view;
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup con, Bundle bundle) {
        // The cached view keeps initData from running twice, which would duplicate every title and
        // fragment.
        if(view==null)
        {
            view= inflater.inflate(R.layout.fragment_2,null);
            initData();
            initView();
        }
        return view;
    }

    private List<Fragment> fragments =new ArrayList<>();
    private List<String> tabs=new ArrayList<>();


    private void initData() {
        // These titles are paired by position with the three fragments below, so reordering one
        // list requires reordering the other.
        tabs.add("最新");
        tabs.add("分类");
        tabs.add("热门");
        // The newest tab passes an empty suffix, while the hot tab below passes a suffix ending in
        // "&".
        fragments.add(new FragmentHeng("v1/wallpaper/wallpaper?","","new"));
        // The category tab is given a complete address instead of separate pieces.
        fragments.add(new FragmentFenlei("http://service.picasso.adesk.com/v1/wallpaper/category?adult=false&first=1"));
        // Like the vertical hot tab, the suffix ends with "&", so the paging parameters can follow it.
        fragments.add(new FragmentHeng("v3/homepage?","did=868500038079745&","hot"));
    }

    private void initView() {
        imageView=view.findViewById(R.id.sousuo2);

        TabLayout tabLayout = view.findViewById(R.id.tablayout2);

        ViewPager viewPager = view.findViewById(R.id.viewPager_hengtu);

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // The same lists are handed to the adapter, so both must be filled before this line, which
        // is why initData runs before initView.
        viewPager.setAdapter(new TabViewPagerAdapter(getActivity().getSupportFragmentManager(), fragments,tabs));

        // The tabs are created from the pager's adapter, so this runs only after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
       sousuo();
    }
    /**
     * Depends on imageView, which initView assigns just before calling this method.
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
