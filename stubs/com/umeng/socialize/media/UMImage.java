// Stand-in for Umeng share's UMImage (com.umeng.socialize.media, Umeng social SDK): an image to share,
// here a drawable resource.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final Context context;
    public final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
