/*
 * String fields for a media recording request: session, room, server, token, uid and SDP. It also
 * holds separate send and receive master and salt keys, a cipher suite and two business names.
 */
package com.alipay.mobile.artvc.params;

public class RecordMediaReqInfo {
    public String sessionId;
    public String roomId;
    public String server;
    public String token;
    public String uid;
    public String sdp;
    public String sendMasterKey;
    public String recvMasterKey;
    public String sendSaltKey;
    public String recvSaltKey;
    public String cipherSuite;
    public String bizName;
    public String subBiz;
}
