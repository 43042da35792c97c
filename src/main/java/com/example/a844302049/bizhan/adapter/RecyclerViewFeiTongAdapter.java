/*
 * Binds FeiTong vertical wallpaper entries into grid cells, loading each thumbnail with the jiazai
 * placeholder until it arrives, or showing jiazaishibai for a null entry. Unlike the landscape
 * adapters, it leaves the cell height to the layout. Taps on the image are forwarded as child
 * clicks.
 */
package com.example.a844302049.bizhan.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.shitilei.FeiTong;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

public class RecyclerViewFeiTongAdapter extends BaseQuickAdapter<FeiTong.ResBean.VerticalBean, BaseViewHolder> {
    public RecyclerViewFeiTongAdapter(int layoutResId, @Nullable List<FeiTong.ResBean.VerticalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeiTong.ResBean.VerticalBean item) {
        ImageView view=helper.getView(R.id.image_shouyefeitong);
        if (item==null){
            GlideApp.with(mContext).load(R.drawable.jiazaishibai).into(view);//如果图片没有找到则用它代替
        }else {
            // Thumbnail loads without centerCrop, so scaling follows the ImageView's own
            // scaleType.
            GlideApp.with(mContext).load(item.getThumb()).placeholder(R.drawable.jiazai).into(view);//如果图片存在则直接加载出来
        }
        helper.addOnClickListener(R.id.image_shouyefeitong);
    }



}
