/*
 * Shows one wallpaper full-screen from the "image" intent extra and lets the user favourite it,
 * download it, share it or set it as wallpaper. onClick dispatches on the clicked view's id.
 * Storage actions first request permissions with request codes 1, 2 and 3, and
 * onRequestPermissionsResult reruns the matching action once the first permission is granted.
 * Sharing and the intent-based wallpaper path both render the ImageView's current drawable to a
 * bitmap, write it through saveFile to DCIM/Huancun/djf.jpg, then insert that file into MediaStore
 * to get a content URI for the outgoing intent. Favourite state lives in the LitePal tables
 * Collect or CollectHeng, picked by whether the URL contains "720x1280".
 */
package com.example.a844302049.bizhan;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.a844302049.bizhan.shitilei.Collect;
import com.example.a844302049.bizhan.shitilei.CollectHeng;
import com.example.a844302049.bizhan.utils.ImgDonwloads;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.litepal.crud.DataSupport;

public class XiangQingActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView imageView;
    private ImageView shoucang;
    /**
     * Image URL taken from the intent. It is the Glide source, the download source and the name
     * stored in favourite rows.
     */
    String image;
    TextView sheweibizhi;
    public static final String TAG = "====";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_xiang_qing);
        // Must be read before isCollect runs, because isCollect calls image.contains. If the extra
        // is absent, image is null and that call throws.
        image = getIntent().getStringExtra("image");
        initView();
        // Runs after initView because it writes to shoucang, which initView looks up.
        isCollect();
        // Glide loads asynchronously, so imageView.getDrawable() can still be null when a button
        // is pressed; the share and wallpaper branches check for that.
        Glide.with(this).load(image).into(imageView);
    }

    private void initView() {
        imageView = findViewById(R.id.imagexq);
        imageView.setOnClickListener(this);
        shoucang = findViewById(R.id.shoucang);
        shoucang.setOnClickListener(this);
        ImageView feixiang = findViewById(R.id.feixiang);
        feixiang.setOnClickListener(this);
        ImageView xiazai = findViewById(R.id.xiazai);
        xiazai.setOnClickListener(this);
        sheweibizhi = findViewById(R.id.sheweibizhi);
        sheweibizhi.setOnClickListener(this);
    }

    /**
     * Sets the star icon to shoucang when any stored row's name contains the current URL, stopping
     * at the first match. With no match the icon stays as the layout or a previous call left it.
     * URLs containing "720x1280" are looked up in Collect and all others in CollectHeng.
     */
    public void isCollect() {
        List<Collect> collect_image = DataSupport.findAll(Collect.class);
        List<CollectHeng> heng = DataSupport.findAll(CollectHeng.class);
        // The same "720x1280" test picks the table in onClick and in the wallpaper branch, so
        // saving and lookup agree on the table.
        if (image.contains("720x1280")) {
            if (null != collect_image) {
                for (Collect collects : collect_image) {
                    if (collects.getName().contains(image)) {
                        shoucang.setImageResource(R.drawable.shoucang);
                        break;
                    }
                }
            } else {
                shoucang.setImageResource(R.drawable.weishoucang);
            }
        } else {
            if (null != heng) {
                for (CollectHeng collectHengs : heng) {
                    if (collectHengs.getName().contains(image)) {
                        shoucang.setImageResource(R.drawable.shoucang);
                        break;
                    }
                }
            } else {
                shoucang.setImageResource(R.drawable.weishoucang);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Download, share and wallpaper each either request permissions or act at once; a click on
        // the big image closes the screen; the star toggles the favourite.
        switch (v.getId()) {
            case R.id.xiazai:
                // Permissions are requested only when both WRITE and READ are ungranted. If either
                // one is granted, the action runs directly.
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                    // Request code 1 maps to case 1 in onRequestPermissionsResult, which retries
                    // the download.
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                    .READ_EXTERNAL_STORAGE}, 1);
                } else {
                    // Downloading from the original URL is delegated to ImgDonwloads.
                    ImgDonwloads.donwloadImg(this, image);
                }
                break;
            case R.id.feixiang:
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                    .READ_EXTERNAL_STORAGE}, 2);
                } else {
                    // Nothing to use while the image loads or after it failed to load.
                    if (imageView.getDrawable() == null) {
                        break;
                    }
                    // Renders whatever Glide is currently showing, so the shared file matches the
                    // on-screen image rather than a fresh download.
                    Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
                    imageView.setImageBitmap(bitmap);
                    try {
                        // Always writes the same name "djf", so each share overwrites the previous
                        // cached file. On IOException the share is skipped.
                        saveFile(bitmap, "djf");
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    // This path must equal the one saveFile builds for the name "djf".
                    final String imgUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Huancun/" +
                            "djf.jpg";
                    Log.e(TAG, "onClick:2 " + imgUrl);
                    shareImg(imgUrl);
                }
                break;
            case R.id.imagexq:
                finish();
                break;
            case R.id.sheweibizhi:
                if ((ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && (ActivityCompat.checkSelfPermission(this, Manifest.permission
                        .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission
                                    .READ_EXTERNAL_STORAGE}, 3);
                } else {
                    // Nothing to use while the image loads or after it failed to load.
                    if (imageView.getDrawable() == null) {
                        break;
                    }
                    Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
                    imageView.setImageBitmap(bitmap);
                    // On API 24 and above, every image goes through the system attach-data
                    // chooser. Below that, "720x1280" URLs are set directly with WallpaperManager
                    // and all others go through the chooser.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        setWallPaperHeng(bitmap);
                    } else {
                        if (image.contains("720x1280")) {
                            SetWallPaper(bitmap);
                        } else {
                            setWallPaperHeng(bitmap);
                        }
                    }
                }
                break;
            case R.id.shoucang:
                // The icon currently shown is the only record of favourite state. Comparing
                // constant states tells whether the unfilled icon weishoucang is showing: if it
                // is, the URL is saved; otherwise it is removed.
                if (shoucang.getDrawable().getCurrent().getConstantState() ==
                        getResources().getDrawable(R.drawable.weishoucang).getConstantState()) {
                    shoucang.setImageResource(R.drawable.shoucang);
                    if (image.contains("720x1280")) {
                        Collect collect = new Collect();
                        collect.setName(image);
                        collect.save();
                    } else {
                        CollectHeng collect = new CollectHeng();
                        collect.setName(image);
                        collect.save();
                    }
                } else {
                    shoucang.setImageResource(R.drawable.weishoucang);
                    if (image.contains("720x1280")) {
                        // Deletes every row whose name equals the URL exactly, including any
                        // duplicates left by repeated saves.
                        DataSupport.deleteAll(Collect.class, "name==?", image);
                    } else
                        DataSupport.deleteAll(CollectHeng.class, "name==?", image);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        // Request codes 1, 2 and 3 match the download, share and wallpaper requests made in
        // onClick. Only grantResults[0], the WRITE permission, is checked. An empty result array,
        // as after a cancelled dialog, shows the toast.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ImgDonwloads.donwloadImg(this, image);
                } else {
                    Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Nothing to use while the image loads or after it failed to load.
                    if (imageView.getDrawable() == null) {
                        break;
                    }
                    Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
                    imageView.setImageBitmap(bitmap);
                    try {
                        saveFile(bitmap, "djf");
                    } catch (IOException e) {
                        e.printStackTrace();
                        break;
                    }
                    final String imgUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Huancun/" +
                            "djf.jpg";
                    Log.e(TAG, "onClick:2 " + imgUrl);
                    shareImg(imgUrl);
                } else {
                    Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Nothing to use while the image loads or after it failed to load.
                    if (imageView.getDrawable() == null) {
                        break;
                    }
                    Bitmap bitmap = drawableToBitmap(imageView.getDrawable());
                    imageView.setImageBitmap(bitmap);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        setWallPaperHeng(bitmap);
                    } else {
                        if (image.contains("720x1280")) {
                            SetWallPaper(bitmap);
                        } else {
                            setWallPaperHeng(bitmap);
                        }
                    }
                } else {
                    Toast.makeText(this, "没有权限", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    //将drawable转为bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        // The bitmap has the drawable's intrinsic size; for example, a 1080x1920 drawable gives a
        // 1080x1920 bitmap. A drawable reporting -1 for either size makes createBitmap throw.
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables keep alpha with ARGB_8888 at 4 bytes per pixel. Opaque ones use
        // RGB_565 at 2 bytes per pixel.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config
                .ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    //设置壁纸
    public void SetWallPaper(Bitmap bitmap) {
        // 这里是设置壁纸所用的类 WallpaperManager
        WallpaperManager mWallManager = WallpaperManager.getInstance(this);
        try {
            // Replaces the system wallpaper directly with no crop step. An IOException is only
            // logged, so the user sees no message.
            mWallManager.setBitmap(bitmap);
            Toast.makeText(this, "设置壁纸成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //使用系统剪切办法设置
    public void setWallPaperHeng(Bitmap bitmap) {
        try {
            // Saving first is required because the chooser needs a MediaStore URI, which
            // insertImageToSystem creates from the file on disk.
            saveFile(bitmap, "djf");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        String imgUrl = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Huancun/" + "djf.jpg";
        String uri2 = insertImageToSystem(this, imgUrl);
        // insertImageToSystem returns "" on a missing file, and insertImage can return null;
        // isEmpty covers both cases.
        if (TextUtils.isEmpty(uri2)) {
            return;
        }
        // ACTION_ATTACH_DATA lets the user pick a system handler that can crop the image and set
        // it as wallpaper. The read grant lets that handler open the content URI.
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", "image/*");
        intent.setData(Uri.parse(uri2));
        startActivityForResult(intent, 2);
    }


    private void shareImg(String uri) {
        // A null path does nothing.
        if (null != uri) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                String urii = insertImageToSystem(this, uri);
                if (TextUtils.isEmpty(urii)) {
                    return;
                }
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
                share_intent.setType("image/*");  //设置分享内容的类型
                share_intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(urii));
                share_intent.putExtra(Intent.EXTRA_SUBJECT, "");//添加分享内容标题
                share_intent.putExtra(Intent.EXTRA_TEXT, "");//添加分享内容
                //创建分享的Dialog
                share_intent = Intent.createChooser(share_intent, "");
                startActivity(share_intent);
            } else {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);//设置分享行为
                shareIntent.setType("image/*");  //设置分享内容的类型
                // Below API 24, the raw file URI is accepted by the receiving app.
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(uri)));
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");//添加分享内容标题
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");//添加分享内容
                //创建分享的Dialog
                shareIntent = Intent.createChooser(shareIntent, "");
                startActivity(shareIntent);
            }
        }
    }

    public void saveFile(Bitmap bm, String fileName) throws IOException {
        // mkdir creates only the last directory level, so the call relies on DCIM already
        // existing.
        File dirFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Huancun/");
        if (!dirFile.exists()) {
            dirFile.mkdir();
        }
        File myCaptureFile = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Huancun/" + fileName
                + ".jpg");
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
        try {
            // JPEG at quality 80, so any transparency in the bitmap is lost.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            // The stream is closed in finally, so it is released even when compress or flush
            // throws.
            bos.close();
        }
        //最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(myCaptureFile));
        this.sendBroadcast(intent);
    }

    /**
     * Copies the image at imagePath into MediaStore with an empty title and description and
     * returns the new content URI string. It returns "" if the file is missing.
     */
    private String insertImageToSystem(Context context, String imagePath) {
        String url = "";
        try {
            url = MediaStore.Images.Media.insertImage(context.getContentResolver(), imagePath, "", "");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return url;
    }
}
