/*
 * Portrait wallpaper grid built on FragmentLiebiao's loading and paging. It supplies the adapter
 * over the shared mlist, reads each response's res.vertical list, and opens the detail screen for
 * a tapped item. FragmentTong keeps this parsing and tap handling and swaps only the adapter.
 */
package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewFeiTongAdapter;
import com.example.a844302049.bizhan.shitilei.FeiTong;
import com.example.a844302049.bizhan.utils.GsonUtils;

import java.util.List;

/**
 * One portrait category's wallpapers, paged as FragmentFeiHeng pages: Urla + skip + Urlb.
 */
@SuppressLint("ValidFragment")
public class FragmentFeiTong extends FragmentLiebiao<FeiTong.ResBean.VerticalBean> {
    @SuppressLint("ValidFragment")
    public FragmentFeiTong(String urlPrefix, String urlSuffix) {
        // urlPrefix ends right before the skip number. FenleiActivity passes "&order=new" as the
        // suffix, so the first request is urlPrefix + "0&order=new".
        super(urlPrefix, urlSuffix);
    }

    @Override
    BaseQuickAdapter<FeiTong.ResBean.VerticalBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewFeiTongAdapter(R.layout.feitong_item, mlist);
    }

    @Override
    List<FeiTong.ResBean.VerticalBean> parse(String responseData) {
        return GsonUtils.parseJSON(responseData, FeiTong.class).getRes().getVertical();
    }

    @Override
    void onItemClick(FeiTong.ResBean.VerticalBean item) {
        // Passes the item's img, not its thumb.
        xiangqing(item.getImg());
    }
}
