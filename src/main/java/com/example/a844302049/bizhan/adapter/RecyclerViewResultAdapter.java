/*
 * Shows search-result wallpapers as image cells whose size is derived from the screen width. The
 * constructor reads the width once, and convert passes it to RecyclerViewHotAdapter.setCellHeight
 * for every cell before loading an image. A null item gets a fallback drawable, and any other item
 * gets its thumbnail, center-cropped to fill the cell.
 */
package com.example.a844302049.bizhan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.shitilei.ResultImage;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

public class RecyclerViewResultAdapter extends BaseQuickAdapter<ResultImage.ResBean.WallpaperBean,BaseViewHolder>{
    private int width;
    public RecyclerViewResultAdapter(int layoutResId, @Nullable List<ResultImage.ResBean.WallpaperBean> data,Context mContext) {
        super(layoutResId, data);
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // The default display width in pixels is read only here and reused for every cell that
        // convert binds.
        width= wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, ResultImage.ResBean.WallpaperBean item) {
        ImageView view=helper.getView(R.id.image_result);
        RecyclerViewHotAdapter.setCellHeight(view,width);
        if(item==null)
        {
            GlideApp.with(mContext).load(R.drawable.jiazaishibai).into(view);
        }else {
            GlideApp.with(mContext).load(item.getThumb()).centerCrop().into(view);
        }
        // Registering the child click lets the owner's OnItemChildClickListener receive taps on
        // image_result, together with the item position.
        helper.addOnClickListener(R.id.image_result);



    }



}
