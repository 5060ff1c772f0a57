/*
 * The flow runs through three methods. imgUrl turns an ossId into an address on
 * App.materialBaseUrl(). donwloadImg builds the request, enqueues it on one shared OkHttpClient,
 * and in the callback passes the full response bytes to saveToGallery. saveToGallery writes
 * through MediaStore on Android 10 (Q) and later, and to a plain file followed by a media scan on
 * older versions. Every failure, from a bad address to a failed write, ends in the same failure
 * toast, and the caller gets nothing back.
 */
package com.torvato.module_fw_emoticon.utils;

import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.dorvevo.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Emoticon images live on the material server (App.materialBaseUrl)
 * under emoticon/{oss_id}. donwloadImg downloads one and saves it to the gallery (Pictures/emoticon),
 * telling the user whether it worked.
 */
public class DonwloadSaveImg {
    /**
     * One client for every download, so all calls share its connection pool and dispatcher
     * threads.
     */
    private static final OkHttpClient client = new OkHttpClient();

    /**
     * Plain concatenation, so materialBaseUrl() must end with a slash and ossId is inserted
     * without escaping.
     */
    public static String imgUrl(String ossId) {
        return App.materialBaseUrl() + "emoticon/" + ossId;
    }

    public static void donwloadImg(Context context, String ossId) {
        // Only the application context is captured by the callback, which runs after this method
        // has returned, so the caller's context is not held.
        Context appContext = context.getApplicationContext();
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for an address it cannot parse,
            // such as one without http or https; the user gets the failure toast and nothing is
            // enqueued.
            request = new Request.Builder().url(imgUrl(ossId)).build();
        } catch (IllegalArgumentException e) {
            ToastUtils.showShort("下载失败");
            return;
        }
        // enqueue returns at once; OkHttp runs onFailure or onResponse later on one of its worker
        // threads, not the calling thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                ToastUtils.showShort("下载失败");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        // A non-2xx status, for example 404, is turned into an IOException so it
                        // reaches the same catch and toast as a network error.
                        throw new IOException("HTTP " + r.code());
                    }
                    // The whole image is read into memory before anything is written, so a failed
                    // read creates no gallery entry.
                    saveToGallery(appContext, ossId, r.body().bytes());
                    // Reached only after the write has finished without an exception.
                    ToastUtils.showShort("已保存到相册");
                } catch (IOException e) {
                    ToastUtils.showShort("下载失败");
                }
            }
        });
    }

    private static void saveToGallery(Context context, String name, byte[] data) throws IOException {
        // Taken from the extension in name alone, for example an ossId ending in .gif gives
        // image/gif; the bytes themselves are not inspected.
        String mimeType = URLConnection.guessContentTypeFromName(name);
        // On API 29 and later the file goes through the content resolver with a relative path;
        // older versions write into the public Pictures directory directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/emoticon");
            // insert returns null when the provider does not create the entry, and that is turned
            // into an IOException so the caller's catch shows the failure toast.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                throw new IOException("no gallery entry");
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                out.write(data);
            }
        } else {
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "emoticon");
            File file = new File(dir, name);
            // Throws only when the folder is missing and mkdirs fails; an existing folder skips
            // mkdirs.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            // FileOutputStream truncates an existing file of the same name, so saving the same
            // ossId twice on older versions overwrites the earlier copy.
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(data);
            }
            // Makes the new file visible to gallery apps; the null callback means nothing waits
            // for the scan, so the success toast can appear before it ends.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{mimeType}, null);
        }
    }
}
