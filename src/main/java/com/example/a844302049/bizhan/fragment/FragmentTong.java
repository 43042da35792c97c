package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewTongAdapter;
import com.example.a844302049.bizhan.shitilei.Shouyetuijian;

/**
 * Portrait list (推荐 or 最新): a paged grid of the API's portrait wallpapers in the given order.
 */
@SuppressLint("ValidFragment")
public class FragmentTong extends FragmentFeiTong {
    @SuppressLint("ValidFragment")
    public FragmentTong(String path, String suffix, String order) {
        super(liebiao(path, suffix, order), "");
    }

    @Override
    BaseQuickAdapter<Shouyetuijian.ResBean.VerticalBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewTongAdapter(R.layout.tong_item, mlist);
    }
}
