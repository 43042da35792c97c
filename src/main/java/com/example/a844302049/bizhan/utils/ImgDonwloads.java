/*
 * Saves a remote image into the public pictures folder as <current millis>.jpg, using HttpUtil's
 * asynchronous GET. The callback runs off the UI thread, so every outcome message goes through
 * tishi.
 */
package com.example.a844302049.bizhan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ImgDonwloads {

    /** Saves the image at url in the phone's pictures, tells the media scanner, and says where in a toast. */
    public static void donwloadImg(final Context context, String url) {
        HttpUtil.sendOkHttpRequest(url, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                tishi(context, "下载失败");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, System.currentTimeMillis() + ".jpg");
                // This check runs before the file is opened. An HTTP error, or a pictures folder
                // that is neither present nor creatable, gives the failure toast with nothing
                // written. mkdirs runs only when isDirectory is false.
                if (!response.isSuccessful() || !(dir.isDirectory() || dir.mkdirs())) {
                    tishi(context, "下载失败");
                    return;
                }
                FileOutputStream out = new FileOutputStream(file);
                out.write(response.body().bytes());
                out.close();
                // Tells the media scanner about the new file so that gallery apps list it.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                tishi(context, "已保存到" + file.getPath());
            }
        });
    }

    /**
     * Toasts need a looper thread, so tishi posts each one to the main looper from whichever
     * thread calls it.
     */
    private static void tishi(final Context context, final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
