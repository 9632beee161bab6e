// Stand-in for Umeng share's ShareAction (com.umeng.socialize, Umeng social SDK). The share board is a
// plain list dialog of the platforms. The platforms' own apps and servers (WeChat, QQ, Weibo) are outside
// services: share() hands the web link to the system's share sheet instead, then reports onResult.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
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

    /** Sends the web link (title, description, url) through the system's share sheet; with no media, onError. */
    public void share() {
        if (callback == null) return;
        final UMShareListener listener = callback;
        final SHARE_MEDIA media = platform;
        final UMWeb shared = web;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(media);
            if (shared == null) {
                listener.onError(media, new IllegalArgumentException("nothing to share"));
                return;
            }
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, shared.title)
                    .putExtra(Intent.EXTRA_TEXT, (shared.description != null ? shared.description + "\n" : "") + shared.url);
            activity.startActivity(Intent.createChooser(send, shared.title));
            listener.onResult(media);
        });
    }
}
