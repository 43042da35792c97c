package com.example.a844302049.bizhan.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.FenleiActivity;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.adapter.RecyclerViewFeileiShouyeAdapter;
import com.example.a844302049.bizhan.shitilei.Feilie;
import com.example.a844302049.bizhan.utils.GsonUtils;

import java.util.List;

/**
 * Portrait categories: a tap shows that category's wallpapers through FragmentFeiTong.
 */
@SuppressLint("ValidFragment")
public class FragmentFenleiShouYe extends FragmentLiebiao<Feilie.ResBean.CategoryBean> {
    @SuppressLint("ValidFragment")
    public FragmentFenleiShouYe(String url) {
        super(url, null);
    }

    @Override
    BaseQuickAdapter<Feilie.ResBean.CategoryBean, BaseViewHolder> newAdapter() {
        return new RecyclerViewFeileiShouyeAdapter(R.layout.feileishouye_item, mlist, getContext());
    }

    @Override
    List<Feilie.ResBean.CategoryBean> parse(String responseData) {
        return GsonUtils.parseJSON(responseData, Feilie.class).getRes().getCategory();
    }

    @Override
    void onItemClick(Feilie.ResBean.CategoryBean item) {
        Intent intent = new Intent(getContext(), FenleiActivity.class);
        intent.putExtra("urla", URL + "v1/vertical/category/" + item.getId() + "/vertical?limit=30&skip=");
        intent.putExtra("urlb", "&order=new");
        intent.putExtra("shu", true);
        startActivity(intent);
    }
}
