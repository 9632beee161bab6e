/*
 * Identifies one media stream by user ID, feed ID and tag, with a deprecated userType that
 * defaults to 0.
 */
package com.alipay.mobile.artvc.params;

/**
 * 媒体信息
 *
 */
public class FeedInfo {
    public String uid = null;          			//用户id
    public String feedId = null;     			//媒体流id
    public String tag = null;   			    //媒体流tag

    @Deprecated
    public int userType;             //用户类型


    public FeedInfo() {
        uid = null;
        feedId = null;
        tag = null;
        userType = 0;           //用户类型
    }

    public FeedInfo(String uid, String feedId, String tag) {
        this.uid = uid;
        this.feedId = feedId;
        this.tag = tag;
    }

    public FeedInfo(String uid, String feedId, String tag, int userType) {
        this(uid, feedId, tag);
        this.userType = userType;
    }

    /**
     * Overloads Object.equals with a FeedInfo parameter, so only calls whose argument is typed
     * FeedInfo reach it. It compares uid and feedId, with null equal only to null; tag and
     * userType are ignored. So ("u1","f1","cam") matches ("u1","f1","screen"), but ("u1",null)
     * does not match ("u1","f1").
     */
    public boolean equals(FeedInfo peer) {
        if (peer == null) {
            return false;
        }

        if (peer.uid == null) {
            if (uid != null)
                return false;
        } else {
            if (uid == null || !uid.equals(peer.uid))
                return false;
        }

        if (peer.feedId == null) {
            if (feedId != null)
                return false;
        } else {
            if (feedId == null || !feedId.equals(peer.feedId))
                return false;
        }

        return true;
    }

    @Override
    public String toString() {
        return "FeedInfo{" +
                "uid='" + uid + '\'' +
                ", feedId='" + feedId + '\'' +
                ", tag='" + tag + '\'' +
                ", userType=" + userType +
                '}';
    }
}
