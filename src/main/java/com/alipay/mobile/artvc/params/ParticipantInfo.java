/*
 * Holds one participant's uid and two lists of FeedInfo entries, feedList and subscribeIdList,
 * which share one lock object. Adding through add, looking up through containFeedId and removing
 * through removeFeedId or removeSubscribeId all synchronise on mutexObject, so these calls can
 * come from different threads. copy builds a fresh pair of lists holding the same FeedInfo
 * references. toString renders both lists as text.
 */
package com.alipay.mobile.artvc.params;

import java.util.ArrayList;
import java.util.List;

public class ParticipantInfo {

    public static final int userType_normal = 0;
    public static final int userType_rtcvod = 101;

    public String uid;
    /**
     * Both lists are InnerArrayList instances, so only add takes the lock; other ArrayList methods
     * called directly on them do not.
     */
    public final List<FeedInfo> feedList = new InnerArrayList<FeedInfo>();
    public final List<FeedInfo> subscribeIdList = new InnerArrayList<FeedInfo>();
    @Deprecated
    public int userType;

    /**
     * Non-static inner class with a private constructor, so only ParticipantInfo can create one,
     * and each list reaches its own owner's mutexObject.
     */
    public class InnerArrayList<E> extends ArrayList<E> {
        private InnerArrayList() {
        }

        @Override
        public boolean add(E object) {
            boolean ret = false;
            // mutexObject is read through the enclosing instance on every call, not captured when
            // the list is built. Field initialisers run in textual order, so it is still null
            // while the two lists are created, and it is set before the constructor returns.
            synchronized (mutexObject) {
                ret = super.add(object);
            }
            return ret;
        }
    };

    public final Object mutexObject = new Object();

    public boolean containFeedId(String feedId) {
        boolean ret = false;
        // A null feedId returns false without taking the lock; otherwise the first entry whose
        // feedId equals it ends the scan.
        if (feedId != null) {
            synchronized (mutexObject) {
                for (FeedInfo feedInfo : feedList) {
                    if (feedId.equals(feedInfo.feedId)) {
                        ret = true;
                        break;
                    }
                }
            }
        }
        return ret;
    }
    public ParticipantInfo copy() {
        // The copy gets new lists and its own lock object, but the FeedInfo objects themselves are
        // shared with this instance.
        ParticipantInfo ret = new ParticipantInfo();
        ret.uid = uid;
        ret.userType = userType;
        ret.feedList.addAll(feedList);
        ret.subscribeIdList.addAll(subscribeIdList);
        return ret;
    }
    public void removeFeedId(FeedInfo feedInfo) {
        if (feedInfo != null && feedInfo.feedId != null) {
            synchronized (mutexObject) {
                for (FeedInfo info : feedList) {
                    // Only the first matching entry is removed. The break right after remove is
                    // required, because continuing a for-each over a list that was just modified
                    // can throw ConcurrentModificationException.
                    if (info.feedId.equals(feedInfo.feedId)) {
                        feedList.remove(info);
                        break;
                    }
                }
            }
        }
    }

    public void removeSubscribeId(FeedInfo feedInfo) {
        if (feedInfo != null && feedInfo.feedId != null) {
            synchronized (mutexObject) {
                for (FeedInfo info : subscribeIdList) {
                    if (info.feedId.equals(feedInfo.feedId)) {
                        // As in removeFeedId, only the first match is removed, and the loop must
                        // stop at once after removing it.
                        subscribeIdList.remove(info);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Each string stays null when its list is empty, so an empty feedList prints as
        // feedList=null.
        String feedListString = null;
        boolean isFirst = true;
        for (FeedInfo feed : feedList) {
            if (isFirst) {
                feedListString = "feedInfo = " + feed.feedId + ", tag = " + feed.tag + ", type = " +
                        userType;
                isFirst = false;
            } else {
                feedListString = feedListString + ", feedInfo = " + feed.feedId + ", tag = " + feed
                        .tag + ", type = " + userType;
            }
        }

        String subscribeIdListString = null;
        isFirst = true;
        for (FeedInfo feed : subscribeIdList) {
            if (isFirst) {
                subscribeIdListString = feed.feedId;
                isFirst = false;
            } else {
                subscribeIdListString = subscribeIdListString + ", " + feed;
            }
        }

        return "ParticipantInfo{" +
                "uid='" + uid + '\'' +
                ", feedList=" + feedListString +
                ", subscribeIdList=" + subscribeIdListString +
                '}';
    }
}
