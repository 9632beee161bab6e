package com.alipay.mobile.artvc.report.params;

/**
 * Summary of one subscribed stream. Times are milliseconds since the epoch, 0 when the step did not happen.
 */
public class SubscribeReportInfo {
    public String uid;
    public String roomId;
    public String bizName;
    public String subBiz;
    public int roomType;
    public int roomRole;        // 0 创建者, 1 加入者
    public int roomEngine;
    public int roomResult;
    public boolean recvAudio;
    public boolean recvVideo;
    public int signalResult;
    public int peerConnectionResult;
    public String feedId;
    public long beginTimeStamp;
    public long createOrJoinResponse;
    public long recvFeed;
    public long subscribe;
    public long subscribeResponse;
    public long recvOffer;
    public long recvCandidate;
    public long sendAnswer;
    public long sendCandidate;
    public long sendRemoveCandidate;
    public long pcConnectComplete;
    public long firstFrame;
    public long pcClosed;
    public int pcClosedCode;
}
