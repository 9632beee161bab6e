// Stand-in for Alipay Zoloz smile-to-pay's CameraPreviewCallback (com.alipay.zoloz.smile2pay.camera).
package com.alipay.zoloz.smile2pay.camera;

import java.util.Map;

public interface CameraPreviewCallback {
    void onCameraInit(CameraParams cameraParams, Map<String, Object> extInfo);

    void onCameraRelease(Map<String, Object> extInfo);

    void onError(int code, String msg, Map<String, Object> extInfo);

    void onPreviewFrame(byte[] data);
}
