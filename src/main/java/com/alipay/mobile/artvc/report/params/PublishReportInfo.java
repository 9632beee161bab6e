package com.alipay.mobile.artvc.report.params;

/**
 * Summary of one published stream. Times are milliseconds since the epoch, 0 when the step did not happen.
 */
public class PublishReportInfo {
    public String uid;
    public String roomId;
    public String bizName;
    public String subBiz;
    public int roomType;
    public int roomRole;        // 0 创建者, 1 加入者
    public int roomEngine;
    public int roomResult;
    public boolean videoEnable;
    public boolean audioEnable;
    public String resolution;
    public int fps;
    public int bitrate;
    public int signalResult;
    public int peerConnectionResult;
    public String feedId;
    public long beginTimeStamp;
    public long createOrJoinResponse;
    public long publish;
    public long publishResponse;
    public long sendOffer;
    public long sendCandidate;
    public long recvAnswer;
    public long recvCandidate;
    public long sendRemoveCandidate;
    public long pcConnectComplete;
    public long pcClosed;
    public int pcClosedCode;
}
