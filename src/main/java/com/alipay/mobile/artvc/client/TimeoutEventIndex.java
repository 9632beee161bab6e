/*
 * Keeps four fixed pools of integer indices, one each for publish, subscribe, invite and reply
 * timeouts, and lends them out and takes them back. Each pool is a FIFO queue filled once at class
 * load: getIndex takes from the head and recycleIndex appends to the tail. Every accessor is a
 * static synchronized method, so all pools share one lock on the class. Callers are expected to
 * give back each index they took to the pool it came from, or the pool shrinks for good.
 */
package com.alipay.mobile.artvc.client;

import com.alipay.mobile.artvc.log.Log;

import java.util.LinkedList;
import java.util.Queue;

public class TimeoutEventIndex {

    public static final String TAG = "TimeoutEventIndex";
    /**
     * These message values start at 1024, which lies above every timeout pool range, since the
     * highest pool ends at 921.
     */
    public static final int MSG_REPORT_TIME_COST_INFO = 1024;
    public static final int MSG_REPORT_STATISTIC_INFO = 1025;

    public static final int MSG_TIMEOUT_ROOM = 1026;

    /**
     * Each range is inclusive and holds 154 values, for example 0 to 153 for publish, and no two
     * ranges overlap.
     */
    public static final int TIMEOUT_PUBLISH_START = 0;
    public static final int TIMEOUT_PUBLISH_END = 153;
    public static final int TIMEOUT_SUBSCRIBE_START = 256;
    public static final int TIMEOUT_SUBSCRIBE_END = 409;
    public static final int TIMEOUT_INVITE_START = 512;
    public static final int TIMEOUT_INVITE_END = 665;
    public static final int TIMEOUT_REPLY_START = 768;
    public static final int TIMEOUT_REPLY_END = 921;

    public static final Queue<Integer> publishIndexSet = new LinkedList<>();
    public static final Queue<Integer> subscribeIndexSet = new LinkedList<>();
    public static final Queue<Integer> inviteIndexSet = new LinkedList<>();
    public static final Queue<Integer> replyIndexSet = new LinkedList<>();

    static {
        for (int i = TIMEOUT_PUBLISH_START; i <= TIMEOUT_PUBLISH_END; i ++) {
            publishIndexSet.add(i);
        }

        for (int i = TIMEOUT_SUBSCRIBE_START; i <= TIMEOUT_SUBSCRIBE_END; i ++) {
            subscribeIndexSet.add(i);
        }

        for (int i = TIMEOUT_INVITE_START; i <= TIMEOUT_INVITE_END; i ++) {
            inviteIndexSet.add(i);
        }

        for (int i = TIMEOUT_REPLY_START; i <= TIMEOUT_REPLY_END; i ++) {
            replyIndexSet.add(i);
        }
    }

    /**
     * Returns -1 instead of throwing when the pool is empty. For example, the 155th publish take
     * without any recycling gets -1.
     */
    public static synchronized int getIndex(Queue<Integer> indexSet) {
        Integer poll = indexSet.poll();
        if (poll != null) {
            return poll;
        }
        return -1;
    }

    public static synchronized  int getInviteTimeoutIndex() {
        return getIndex(inviteIndexSet);
    }

    public static synchronized  int getPublishTimeoutIndex() {
        return getIndex(publishIndexSet);
    }

    public static synchronized  int getReplyTimeoutIndex() {
        return getIndex(replyIndexSet);
    }

    public static synchronized  int getSubscribeTimeoutIndex() {
        return getIndex(subscribeIndexSet);
    }

    public static synchronized void recycleIndex(Queue<Integer> set, int index) {
        // The duplicate check stops one index from sitting in the queue twice, which would let two
        // callers hold the same index. It scans the whole queue, so its cost grows with the number
        // of free indices.
        if (set.contains(index)) {
            return ;
        }
        boolean offer = set.offer(index);
        if (!offer) {
            Log.E(TAG, "recycleIndex failed, indexSet = " + set + ", index = " + index);
        }
    }

    public static synchronized  void recycleInviteTimeoutIndex(int index) {
        recycleIndex(inviteIndexSet, index);
    }

    public static synchronized  void recyclePublishTimeoutIndex(int index) {
        recycleIndex(publishIndexSet, index);
    }

    public static synchronized  void recycleReplyTimeoutIndex(int index) {
        recycleIndex(replyIndexSet, index);
    }

    public static synchronized  void recycleSubscribeTimeoutIndex(int index) {
        recycleIndex(subscribeIndexSet, index);
    }
}
