// Stand-in for Baidu face liveness's FaceStatusNewEnum (com.baidu.idl.face.platform, Baidu FaceSDK):
// outcome of a liveness run; only the values the app checks.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
