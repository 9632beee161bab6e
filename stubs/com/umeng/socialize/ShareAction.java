// Stand-in for Umeng share's ShareAction (com.umeng.socialize, Umeng social SDK). The share board is a
// plain list dialog of the platforms; sharing itself is an outside service (WeChat, QQ, Weibo apps
// and servers), which this stand-in does not reach: share() reports onStart, then onError.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private ShareBoardlistener boardListener;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /** Shows the share board; a pick goes to the board listener, or else is shared straight away. */
    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < displayList.length; i++) labels[i] = displayList[i].getShowWord();
        new AlertDialog.Builder(activity)
                .setItems(labels, (dialog, which) -> {
                    SHARE_MEDIA media = displayList[which];
                    if (boardListener != null) {
                        boardListener.onclick(new SnsPlatform(media), media);
                    } else {
                        setPlatform(media).share();
                    }
                })
                .show();
    }

    public void share() {
        if (callback == null) return;
        final UMShareListener listener = callback;
        final SHARE_MEDIA media = platform;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            listener.onError(media, new IllegalStateException("share service not available: " + media
                    + (web != null ? " " + web.url : "")));
        });
    }
}
