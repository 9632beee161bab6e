package app.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

public class UriUtil {

    /**
     * The file extension (without the dot) of what the uri points to: from the content type for
     * content:// uris, otherwise from the path. Null when it cannot be told.
     */
    public static String getFileExtension(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String extension = null;
        if ("content".equals(uri.getScheme())) {
            String mimeType = context.getContentResolver().getType(uri);
            if (mimeType != null) {
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
            }
        }
        if (TextUtils.isEmpty(extension) && uri.getPath() != null) {
            String path = uri.getPath();
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot > path.lastIndexOf('/')) {
                extension = path.substring(dot + 1).toLowerCase();
            }
        }
        return TextUtils.isEmpty(extension) ? null : extension;
    }
}
