package com.zs.easy.imgcompress.listener;

import java.io.File;

/**
 * Stand-in for EasyImgCompress's single-picture listener (not served).
 */
public interface OnCompressSinglePicListener {
    void onStart();

    void onSuccess(File file);

    void onError(String error);
}
