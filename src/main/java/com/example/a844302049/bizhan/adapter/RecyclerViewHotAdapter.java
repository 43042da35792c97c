/*
 * Binds popular wallpaper entries into cells whose height is a third of the screen width, with
 * center-cropped thumbnails and jiazaishibai for null entries. The static setCellHeight does the
 * sizing. It is package-private and takes the width as a parameter, so each sibling adapter passes
 * in the width it measured itself. Taps on the image are registered as child clicks.
 */
package com.example.a844302049.bizhan.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.a844302049.bizhan.R;
import com.example.a844302049.bizhan.shitilei.Hot;
import com.example.a844302049.bizhan.utils.GlideApp;

import java.util.List;

/**
 * Grid of popular wallpapers. Its setCellHeight helper also sets the cell height for the other
 * landscape adapters.
 */
public class RecyclerViewHotAdapter extends BaseQuickAdapter<Hot.ResBean.DataBean, BaseViewHolder> {
    private int width;
    public RecyclerViewHotAdapter(int layoutResId, @Nullable List<Hot.ResBean.DataBean> data, Context mContext) {
        super(layoutResId, data);
        //获取屏幕的宽度
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        // Display width in pixels at construction; later display changes are not picked up.
        width = wm.getDefaultDisplay().getWidth();
    }

    @Override
    protected void convert(BaseViewHolder helper, Hot.ResBean.DataBean item) {
        ImageView view = helper.getView(R.id.image_hot);
        // Sizing happens before the Glide request so the cell already has its final height while
        // the image loads.
        setCellHeight(view,width);
        if (item==null){
            GlideApp.with(mContext).load(R.drawable.jiazaishibai).into(view);//如果图片没有找到则用它代替
        }else {
            GlideApp.with(mContext).load(item.getThumb()).centerCrop().into(view);//如果图片存在则直接加载出来
        }
        helper.addOnClickListener(R.id.image_hot);
    }

    static void setCellHeight(ImageView view,int width) {
        // Changes the view's existing LayoutParams in place, so the view must already be attached
        // to its parent layout; with none, getLayoutParams returns null.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Integer division: a 1080-pixel width gives 360, and 1081 also gives 360.
        layoutParams.height = width / 3;
        // Setting the params back triggers a new layout pass with the changed height.
        view.setLayoutParams(layoutParams);
    }
}
