// Stand-in for Baidu face liveness's ImageInfo (com.baidu.idl.face.platform.model, Baidu FaceSDK): a
// captured face image as Base64.
package com.baidu.idl.face.platform.model;

public class ImageInfo {
    private final String base64;

    public ImageInfo(String base64) {
        this.base64 = base64;
    }

    public String getBase64() {
        return base64;
    }
}
