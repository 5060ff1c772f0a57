package com.zaltabex.lib_pictureselect.mimetype;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * Stand-in for lib_pictureselect's MimeUtils: the MIME type of a file extension, the usual image
 * types known here and others asked of the platform.
 */
public class MimeUtils {
    public static String guessMimeTypeFromExtension(String extension) {
        String ext = extension.toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png":
                return "image/png";
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            default:
                return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        }
    }
}
