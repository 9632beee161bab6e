// Stand-in for Alipay mPaaS socketcraft's WebSocketCallback (com.alipay.android.phone.mobilesdk.socketcraft.api).
package com.alipay.android.phone.mobilesdk.socketcraft.api;

import java.nio.ByteBuffer;

public interface WebSocketCallback {
    void onSocketOpen();

    void onSocketClose();

    void onSocketError(String errorMsg);

    void onSocketMessage(String text);

    void onSocketMessage(ByteBuffer bytes);
}
