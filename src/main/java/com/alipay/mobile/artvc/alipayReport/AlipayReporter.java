/*
 * Turns engine report objects into behaviour-log events. reportData dispatches on an integer type
 * to a publish or a subscribe builder. Each builder starts from the shared Behavor template from
 * getBehavor and sets a fixed use-case ID, seed ID and placeholder params. It then copies every
 * field of the report into string ext params. doBehavor uploads the event through the mPaaS logger
 * only while the static needReport flag is set, and always writes its JSON form to the local log.
 * An unknown type or a mismatched data class is only logged as an error, never thrown.
 */
package com.alipay.mobile.artvc.alipayReport;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.report.ReportInterface;
import com.alipay.mobile.artvc.report.params.PublishReportInfo;
import com.alipay.mobile.artvc.report.params.SubscribeReportInfo;
import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public class AlipayReporter implements ReportInterface {

    public static final String TAG = "AlipayReporter";

    public static final String EMPTY_VALUE = "";
    public static final String EMPTY_RESULT = "0";
    /**
     * Static, so one switch covers every reporter instance in the process. It gates only the
     * upload, not the local JSON log.
     */
    public static boolean needReport = true;
    /**
     * The app ID that getBehavor stamps on every event. It is a non-final static, so changing it
     * affects all later events from every instance.
     */
    public static String BIZ_PRO = "mPaaSARTVCAndroid";

    /**
     * Builds the fields that both summary events share, and callers add their own use case, seed
     * and ext params on top. Each call makes a new Behavor, so params never carry over from one
     * report to the next.
     */
    private Behavor getBehavor() {
        Behavor behavor = new Behavor();
        behavor.setAppID(BIZ_PRO);
        behavor.setBehaviourPro("APMultiMedia");
        behavor.setLoggerLevel(2);
        return behavor;
    }

    private void doBehavor(Behavor behavor) {
        if (needReport) {
            LoggerFactory.getMpaasLogger().behavior(behavor, BizType.AP_MULTIMEDIA, null);
        }
        // Runs whether or not needReport is set, so events still show in the local log when
        // uploading is off.
        Log.I(TAG, JSON.toJSONString(behavor));
    }

    private void reportPublishInfo(PublishReportInfo info) {
        Behavor behavor = getBehavor();
        behavor.setUserCaseID("UC-ARTVC-C01");
        behavor.setSeedID("PublishSummary");
        // Param1 is fixed to "0" and params 2 and 3 to empty strings. The report data itself
        // travels only in the ext params.
        behavor.setParam1(EMPTY_RESULT);
        behavor.setParam2(EMPTY_VALUE);
        behavor.setParam3(EMPTY_VALUE);
        behavor.addExtParam("uid", info.uid);
        behavor.addExtParam("r_roomId", info.roomId);
        behavor.addExtParam("r_bizName", info.bizName);
        behavor.addExtParam("r_subBiz", info.subBiz);
        // Non-string fields become text by appending "". A null object field therefore becomes the
        // text "null" and is not skipped.
        behavor.addExtParam("r_type", info.roomType + "");
        behavor.addExtParam("r_role", info.roomRole + "");
        behavor.addExtParam("r_engine", info.roomEngine + "");
        behavor.addExtParam("r_result", info.roomResult + "");
        behavor.addExtParam("videoEnable", info.videoEnable + "");
        behavor.addExtParam("audioEnable", info.audioEnable + "");
        behavor.addExtParam("resolution", info.resolution);
        behavor.addExtParam("fps", info.fps + "");
        behavor.addExtParam("maxBitrate", info.bitrate + "");
        behavor.addExtParam("p_signal_result", info.signalResult + "");
        behavor.addExtParam("p_pc_result", info.peerConnectionResult + "");
        behavor.addExtParam("p_feed_id", info.feedId + "");
        behavor.addExtParam("r_begin_timestamp", info.beginTimeStamp + "");
        behavor.addExtParam("r_response", info.createOrJoinResponse + "");
        behavor.addExtParam("publish", info.publish + "");
        behavor.addExtParam("p_response", info.publishResponse + "");
        behavor.addExtParam("p_send_offer", info.sendOffer + "");
        behavor.addExtParam("p_send_candidate", info.sendCandidate + "");
        behavor.addExtParam("p_recv_answer", info.recvAnswer + "");
        behavor.addExtParam("p_recv_candidate", info.recvCandidate + "");
        behavor.addExtParam("p_send_removecandidate", info.sendRemoveCandidate + "");
        behavor.addExtParam("p_pc_complete", info.pcConnectComplete + "");
        behavor.addExtParam("p_close", info.pcClosed + "");
        behavor.addExtParam("p_close_code", info.pcClosedCode + "");
        doBehavor(behavor);
    }

    /**
     * Follows the same steps as reportPublishInfo, with the subscriber use case and seed. It uses
     * s_-prefixed signalling and peer-connection keys and adds the receive-audio, receive-video,
     * received-feed and first-frame fields.
     */
    private void reportSubscribeInfo(SubscribeReportInfo info) {
        Behavor behavor = getBehavor();
        behavor.setUserCaseID("UC-ARTVC-C02");
        behavor.setSeedID("SubscribeSummary");
        behavor.setParam1(EMPTY_RESULT);
        behavor.setParam2(EMPTY_VALUE);
        behavor.setParam3(EMPTY_VALUE);
        behavor.addExtParam("uid", info.uid);
        behavor.addExtParam("r_roomId", info.roomId);
        behavor.addExtParam("r_bizName", info.bizName);
        behavor.addExtParam("r_subBiz", info.subBiz);
        behavor.addExtParam("r_type", info.roomType + "");
        behavor.addExtParam("r_role", info.roomRole + "");
        behavor.addExtParam("r_engine", info.roomEngine + "");
        behavor.addExtParam("r_result", info.roomResult + "");
        behavor.addExtParam("receiveAudio", info.recvAudio + "");
        behavor.addExtParam("receiveVideo", info.recvVideo + "");
        behavor.addExtParam("s_signal_result", info.signalResult + "");
        behavor.addExtParam("s_pc_result", info.peerConnectionResult + "");
        behavor.addExtParam("s_feed_id", info.feedId + "");
        behavor.addExtParam("r_begin_timestamp", info.beginTimeStamp + "");
        behavor.addExtParam("r_response", info.createOrJoinResponse + "");
        behavor.addExtParam("r_recv_feed", info.recvFeed + "");
        behavor.addExtParam("subscribe", info.subscribe + "");
        behavor.addExtParam("s_response", info.subscribeResponse + "");
        behavor.addExtParam("s_recv_offer", info.recvOffer + "");
        behavor.addExtParam("s_recv_candidate", info.recvCandidate + "");
        behavor.addExtParam("s_send_answer", info.sendAnswer + "");
        behavor.addExtParam("s_send_candidate", info.sendCandidate + "");
        behavor.addExtParam("s_send_removecandidate", info.sendRemoveCandidate + "");
        behavor.addExtParam("s_pc_complete", info.pcConnectComplete + "");
        behavor.addExtParam("s_first_frame", info.firstFrame + "");
        behavor.addExtParam("s_close", info.pcClosed + "");
        behavor.addExtParam("p_close_code", info.pcClosedCode + "");
        doBehavor(behavor);
    }

    private void logError(int type) {
        Log.E(TAG, "log Error with type = " + type);
    }

    @Override
    public <T> void reportData(int type, T data) {
        // 0: publish report, 1: subscribe report
        if (type == 0) {
            if (data instanceof PublishReportInfo) {
                reportPublishInfo((PublishReportInfo) data);
            } else {
                logError(type);
            }
        } else if (type == 1) {
            if (data instanceof SubscribeReportInfo) {
                reportSubscribeInfo((SubscribeReportInfo) data);
            } else {
                logError(type);
            }
        } else {
            logError(type);
        }
    }

    @Deprecated
    public static void setNeedReport(boolean needReport) {
        AlipayReporter.needReport = needReport;
    }

}
