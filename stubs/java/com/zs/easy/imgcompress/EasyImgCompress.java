package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for EasyImgCompress (not served), single pictures only. start() works on the calling
 * thread: a picture whose longest side is under unCompressMinPx and whose file is within maxSize
 * is handed back as it is; any other is scaled so its longest side is at most maxPx and written
 * as JPEG into cacheDir, lowering the quality until it is within maxSize (KB).
 */
public class EasyImgCompress {

    public static SinglePicBuilder withSinglePic(Context context, String path) {
        return new SinglePicBuilder(path);
    }

    public static class SinglePicBuilder {
        private final String path;
        private int maxSizeKb = 1024;
        private int maxPx = 1200;
        private int unCompressMinPx = 1000;
        private String cacheDir;
        private OnCompressSinglePicListener listener;

        SinglePicBuilder(String path) {
            this.path = path;
        }

        public SinglePicBuilder maxSize(int kb) {
            maxSizeKb = kb;
            return this;
        }

        public SinglePicBuilder maxPx(int px) {
            maxPx = px;
            return this;
        }

        public SinglePicBuilder unCompressMinPx(int px) {
            unCompressMinPx = px;
            return this;
        }

        public SinglePicBuilder cacheDir(String dir) {
            cacheDir = dir;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            listener.onStart();
            File source = new File(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int longest = Math.max(options.outWidth, options.outHeight);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                listener.onError("图片无法解析: " + path);
                return;
            }
            if (longest < unCompressMinPx && source.length() <= maxSizeKb * 1024L) {
                listener.onSuccess(source);
                return;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            while (longest / (options.inSampleSize * 2) >= maxPx) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            float scale = Math.min(1f, maxPx / (float) Math.max(bitmap.getWidth(), bitmap.getHeight()));
            if (scale < 1f) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            do {
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
                quality -= 10;
            } while (out.size() > maxSizeKb * 1024L && quality > 0);
            try {
                File file = File.createTempFile("compress_", ".jpg", new File(cacheDir));
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    out.writeTo(fos);
                }
                listener.onSuccess(file);
            } catch (IOException e) {
                listener.onError(e.getMessage());
            }
        }
    }
}
