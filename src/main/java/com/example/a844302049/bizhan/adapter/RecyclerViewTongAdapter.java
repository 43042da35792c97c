/*
 * Binds vertical wallpaper items into image cells: a null item shows a fallback drawable, any
 * other shows its thumbnail with a placeholder while it loads, and taps on the image are forwarded
 * as item-child clicks.
 */
package com.example.a844302049.bizhan.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.shitilei.Shouyetuijian;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

public class RecyclerViewTongAdapter extends BaseQuickAdapter<Shouyetuijian.ResBean.VerticalBean,BaseViewHolder>{
    public RecyclerViewTongAdapter(int layoutResId, @Nullable List<Shouyetuijian.ResBean.VerticalBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Shouyetuijian.ResBean.VerticalBean item) {
         ImageView view=helper.getView(R.id.image_1);
         if(item==null)
         {
             GlideApp.with(mContext).load(R.drawable.jiazaishibai).into(view);
         }else {
             // The placeholder is shown only until Glide delivers the thumbnail.
             GlideApp.with(mContext).load(item.getThumb()).placeholder(R.drawable.jiazai).into(view);
         }
         // Without this call, the owning fragment's item-child click listener would never see taps
         // on image_1.
         helper.addOnClickListener(R.id.image_1);


    }
}
