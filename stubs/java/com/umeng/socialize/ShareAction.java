package com.umeng.socialize;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Stand-in for the Umeng share SDK's ShareAction (not served): hands the image and text to the
 * platform's app (WeChat's share-to-friend or share-to-Moments screen) with an ACTION_SEND intent
 * through the FileProvider set in PlatformConfig, then reports onResult, or onError when no app
 * takes the intent or the file can't be shared.
 */
public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only onStart, onResult and onError are ever called here, unlike Umeng's SDK, which also
     * reports onCancel when the user cancels the share.
     */
    public void share() {
        listener.onStart(platform);
        try {
            String authority = PlatformConfig.fileProvider != null ? PlatformConfig.fileProvider
                    : activity.getPackageName() + ".fileProvider";
            Uri uri = FileProvider.getUriForFile(activity, authority, image.file);
            String screen = platform == SHARE_MEDIA.WEIXIN_CIRCLE ? "ShareToTimeLineUI" : "ShareImgUI";
            Intent intent = new Intent(Intent.ACTION_SEND).setType("image/*")
                    .setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools." + screen))
                    .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_TEXT, text)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (activity.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
                listener.onError(platform, new Throwable("未安装微信"));
                return;
            }
            activity.startActivity(intent);
            listener.onResult(platform);
        } catch (RuntimeException e) {
            listener.onError(platform, e);
        }
    }
}
