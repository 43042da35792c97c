/*
 * The category grid of FragmentFenlei with its own adapter and item layout. Loading, parsing and
 * the tap are inherited, so a tap still opens portrait or landscape wallpapers depending on
 * whether url contains "/vertical/".
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewFeileiShouyeAdapter;
import com.example.a844302049.bizhan.shitilei.Feilie;

/**
 * Portrait categories: a tap shows that category's wallpapers through FragmentFeiTong.
 */
@SuppressLint("ValidFragment")
public class FragmentFenleiShouYe extends FragmentFenlei {
    @SuppressLint("ValidFragment")
    public FragmentFenleiShouYe(String url) {
        super(url);
    }

    @Override
    BaseQuickAdapter<Feilie.ResBean.CategoryBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewFeileiShouyeAdapter(R.layout.feileishouye_item, mlist, getContext());
    }
}
