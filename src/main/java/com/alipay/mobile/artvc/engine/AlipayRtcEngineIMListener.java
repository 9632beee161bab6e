package com.alipay.mobile.artvc.engine;

import com.alipay.mobile.artvc.params.Msg4Receive;

/**
 * Instant-message callbacks, delivered on the engine's event handler.
 */
public interface AlipayRtcEngineIMListener {

    /**
     * 收到消息
     */
    void onMsgReceive(Msg4Receive msg);

    /**
     * 消息发送结果，error为0表示成功
     */
    void onMsgSend(int error, String errorMessage, long msgId);
}
