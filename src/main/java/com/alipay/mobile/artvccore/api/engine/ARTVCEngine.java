/*
 * Provides one process-wide entry point for audio and video calls. Call control, media switches,
 * listeners and session, invite and AVCall operations are forwarded to the ARTVCManager singleton.
 * The engine also has two helpers that save the current remote or local video frame as a JPEG:
 * they take YUV bytes from the view returned by getRemoteView or getLocalView, read them as NV21
 * into a YuvImage, write it into a jpeg folder under external storage, and number the files with
 * the instance counter index. The hangup, exitSession and exitAVCall paths set the static
 * ARTVCManager.AVCallExitType to closed before asking the manager to exit.
 */
package com.alipay.mobile.artvccore.api.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Bundle;
import android.os.Environment;

import com.alipay.mobile.artvccore.api.APCallListener;
import com.alipay.mobile.artvccore.api.APCalleeInfo;
import com.alipay.mobile.artvccore.api.APCallerInfo;
import com.alipay.mobile.artvccore.api.APSessionInviteListener;
import com.alipay.mobile.artvccore.api.BaseCallInfo;
import com.alipay.mobile.artvccore.api.FunctionBaseInfo;
import com.alipay.mobile.artvccore.api.TextMessage;
import com.alipay.mobile.artvccore.api.signaltransfer.SignalSender;
import com.alipay.mobile.artvccore.api.widget.ARTVCView;
import com.alipay.mobile.artvccore.biz.mgr.ARTVCManager;
import com.alipay.mobile.artvccore.biz.utils.ContextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ARTVCEngine {

    /**
     * Volatile so that a thread that sees a non-null value in getInstance also sees a fully
     * constructed engine under double-checked locking.
     */
    public static volatile ARTVCEngine instance;

    /**
     * Counter shared by getRemoteImageFile and getImageFile to name capture files; each capture
     * takes the current value and then increments it, so the first file is IMG_1.jpg and the next
     * IMG_2.jpg. It lives only in this object, so numbering starts again at 1 in a new process.
     */
    public int index=1;
    //singleton
    public static ARTVCEngine getInstance() {

        // The outer null check skips locking once the engine exists; the inner one, inside the
        // lock, stops two threads that both saw null from each creating an engine.
        if (instance == null) {
            synchronized (ARTVCEngine.class) {
                if (instance == null) {
                    instance = new ARTVCEngine();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化业务方信息等
     *
     * @param callInfo 呼叫人信息
     */
    private void initUserInfo(BaseCallInfo callInfo) {
        ARTVCManager.getInstance().initUserInfo(callInfo);
    }

    /**
     * 设置通话回调监听器
     *
     * @param listener 回调监听器
     */
    public void setListener(APCallListener listener) {
        ARTVCManager.getInstance().setCallListener(listener);
    }

    /**
     * 设置会话邀请监听器
     *
     * @param listener 邀请监听器
     */
    private void setInviteListener(APSessionInviteListener listener) {
        ARTVCManager.getInstance().setInviteListener(listener);
    }

    /**
     * 方法名称： setCameraEnable
     * 方法描述： 通话过程中，随时可以控制开关摄像头
     *
     * @param enable true:开启摄像头，false:关闭摄像头
     * @return: void
     */
    public void setCameraEnable(boolean enable) {
        ARTVCManager.getInstance().setCameraEnabled(enable);
    }

    /**
     * 方法名称： setMicphoneMute
     * 方法描述： 设置麦克风开关。
     *
     * @param isMute 其中true为关闭麦克风，false为开启麦克风。
     * @return: void
     */
    public void setMicphoneMute(boolean isMute) {
        ARTVCManager.getInstance().switchMicMute(isMute);
    }

    /**
     * 方法名称：getRemoteView
     * 方法描述： 远端视频入口。调用侧需自行获取对端view，从而嵌入到可视化SDK中。
     *
     * @return: ARTVCView
     */
    public ARTVCView getRemoteView() {
        return ARTVCManager.getInstance().getRemoteView();
    }
    /**
     * 方法名称：getRemoteImageFile
     * 方法描述： 远端视频帧，保存为JPEG文件。
     *
     * @return: 远端视频帧的YUV数据，失败时为null
     */
    public byte[] getRemoteImageFile(Rect rect) {
        // Example: with index at 3 the file is IMG_3.jpg and index becomes 4, whether or not a
        // frame is later written.
        String fileName="IMG_"+(index++)+".jpg";
        File dir = Environment.getExternalStorageDirectory();
        File fileDir = new File(dir, "/jpeg/");
        if(!fileDir.exists()){
            fileDir.mkdirs();
        }
        File image = new File(dir, "/jpeg/" + fileName);
        FileOutputStream  outputStream =null;
        // If a file with this name already exists, for instance one from an earlier process whose
        // counter also began at 1, nothing is captured and null is returned.
        if (!image.exists()) {
            try {
                image.createNewFile();
                // A null rect is replaced by an empty one so getFrameYUVData always receives a
                // Rect; the JPEG width and height are read from rect.right and rect.bottom only
                // after that call returns.
                if (rect == null) {
                    rect = new Rect(0, 0, 0, 0);
                }
                // Passes false here, where getImageFile passes true for the local view.
                byte[] data = getRemoteView().getFrameYUVData(rect,false);
                if (data == null) {
                    return null;
                }
                outputStream =  new FileOutputStream(image);
                // The bytes are read as NV21 with width rect.right and height rect.bottom, and the
                // whole image is compressed at quality 70 out of 100.
                YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, rect.right, rect.bottom, null);
                yuvimage.compressToJpeg(new Rect(0, 0, yuvimage.getWidth(), yuvimage.getHeight()), 70, outputStream);
                // Closing here flushes the JPEG before the data is returned; the finally block
                // closes again, which matters when an exception is thrown after the stream was
                // opened.
                outputStream.close();
                return data;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }else {
            return null;
        }
    }
    /**
     * 方法名称：getLocalView
     * 方法描述： 本地视频入口。调用侧需自行获取本地view。比如自拍效果显示等。
     * 当获取到的本地view不为null时，可直接嵌入到可视化SDK视图内。
     *
     * @return: ARTVCView
     */
    public ARTVCView getLocalView() {
        return ARTVCManager.getInstance().getLocalView();
    }
    /**
     * 将本地视频帧保存为JPEG文件
     */
    public void getImageFile() {
        // Uses the same naming, folder and existence check as getRemoteImageFile, but the only
        // result is the file on disk; nothing is returned to the caller.
        String fileName="IMG_"+(index++)+".jpg";
        File dir = Environment.getExternalStorageDirectory();
        File fileDir = new File(dir, "/jpeg/");
        if(!fileDir.exists()){
            fileDir.mkdirs();
        }
        File image = new File(dir, "/jpeg/" +fileName);
        FileOutputStream  outputStream =null;
        if (!image.exists()) {
            try {
                image.createNewFile();
                // Always starts from an empty rect; the JPEG size is whatever rect.right and
                // rect.bottom hold after getFrameYUVData returns.
                Rect rect = new Rect(0, 0, 0, 0);
                byte[] data = getLocalView().getFrameYUVData(rect,true);
                // Without frame data, no JPEG is written.
                if (data == null) {
                    return ;
                }
                outputStream =  new FileOutputStream(image);
                YuvImage yuvimage = new YuvImage(data, ImageFormat.NV21, rect.right, rect.bottom, null);
                yuvimage.compressToJpeg(new Rect(0, 0, yuvimage.getWidth(), yuvimage.getHeight()), 70, outputStream);
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * 捕获对方view的bitmap
     *
     * @return Bitmap对象
     */
    public Bitmap capturePeer() {
        return this.getRemoteView().getBitmap();
    }

    /**
     * 捕获本地view的bitmap
     *
     * @return Bitmap对象
     */
    public Bitmap captureSelf() {
        return this.getLocalView().getBitmap();
    }

    /**
     * 方法名称： makeCall
     * 方法描述： 主动呼叫对方。
     *
     * @param caller   通话信息
     * @param listener 对话回调监听
     * @param callInfo 通话呼叫人信息
     * @return: void
     */
    public void makeCall(APCallerInfo caller, APCallListener listener, Bundle callInfo) {
        ARTVCManager.getInstance().makeCall(caller, listener, callInfo);
    }

    /**
     * 方法名称： joinCall
     * 方法描述： 发起对被叫方主动应答。在被叫方创建会话后，就可以回调该接口进行应答。
     */
    public void joinCall(APCalleeInfo callee, APCallListener listener, Bundle joinInfo) {
        ARTVCManager.getInstance().joinCall(callee, listener, joinInfo);
    }

    /**
     * 方法名称： hangup
     * 方法描述： 通话中，调用方主动掉线。通话结束。调用后，挂断电话。
     *
     * @param extendMap 拓展参数
     * @return: void
     */
    public void hangup(Map<String, String> extendMap) {
        // The static exit type is set to closed before exitSession(true), so the value is already
        // in place when the manager runs the exit; exitSession and exitAVCall use the same order.
        com.alipay.mobile.artvccore.api.wrapper.log.Log.D("ARTVCManager", "exitSession from ARTVCEngine.hangup");
        ARTVCManager.AVCallExitType="closed";
        ARTVCManager.getInstance().exitSession(true);
    }

    /**
     * 方法名称： hangup
     * 方法描述： 通话中，调用方主动掉线。通话结束。调用后，挂断电话。
     *
     * @return: void
     */
    public void hangup() {
        // Delegates with a null map, so it takes the same path as hangup(Map).
        hangup(null);
    }

    /**
     * 发送消息
     *
     * @param textMessage 消息体
     */
    public void sendMessage(TextMessage textMessage) {
        ARTVCManager.getInstance().sendTextMessage(textMessage);
    }

    /**
     * 退出通话通道
     */
    public void exitSession() {
        com.alipay.mobile.artvccore.api.wrapper.log.Log.D("ARTVCManager", "exitSession from ARTVCEngine.exitSession");
        // Runs the same steps as hangup, including the closed exit type; only the log message
        // differs.
        ARTVCManager.AVCallExitType="closed";
        ARTVCManager.getInstance().exitSession(true);
    }

    //APP 生命周期接口
    public void resume() {
        ARTVCManager.getInstance().onResume();
    }

    //APP 生命周期接口
    public void pause() {
        ARTVCManager.getInstance().onPause();
    }

    /**
     * 邀请他人加入会话，包括邀请人和被邀请人
     * @param callerInfo 邀请人信息
     * @param calleeId 被邀请人id
     */
    public void invite(APCallerInfo callerInfo, String calleeId,Bundle inviteInfo,List<Integer> mediaDirection, Bundle extInfo) {
        // Passes all five arguments to the manager unchanged; the two-argument invite below sends
        // only a caller id and a bundle.
        ARTVCManager.getInstance().invite(callerInfo, calleeId, inviteInfo,mediaDirection,extInfo);
    }
    /**
     * 呼叫方/被呼叫方主动拓展为多媒体通道
     */
    public void invite(String callerId,Bundle inviteInfo) {
        ARTVCManager.getInstance().invite(callerId, inviteInfo);
    }

    public void degradeToAudioCall() {
    }

    public void upgradeToVideoCall() {
    }

    /**
     * 切换摄像头
     */
    public void switchCamera() {
        ARTVCManager.getInstance().switchCamera();
    }

    /**
     * 方法名称：switchSpeaker
     * 方法描述： 通话中，调用方主动切换扬声器输出。
     *
     * @param isSpeakerMode 输出通道（是否免提）
     * @return: void
     */
    public void switchSpeaker(boolean isSpeakerMode) {
        ARTVCManager.getInstance().switchSpeaker(isSpeakerMode);
    }

    /**
     * 创建会话
     */
    public void createSession(final APCallerInfo callerInfo, final List<Integer> mediaDirection,final Bundle createInfo) {
        ARTVCManager.getInstance().createSession(callerInfo,mediaDirection,createInfo);
    }

    /**
     * 发起AVCall
     */
    public void createAVCall(FunctionBaseInfo.FunctionType functionType, Bundle createInfo) {
        // Passes null for the manager's second parameter; only the function type and the bundle
        // come from the caller.
        ARTVCManager.getInstance().createAVCall(functionType, null, createInfo);
    }

    /**
     * 加入会话
     * @param calleeInfo     被叫方信息
     */
    public void joinSession(final APCalleeInfo calleeInfo,final List<Integer> mediaDirection,final Bundle joinInfo) {
        ARTVCManager.getInstance().joinSession(calleeInfo,mediaDirection,joinInfo);
    }

    /**
     * 回复会话呼叫,被Callee收到Inviting事件后调用,回复是对这次呼叫的响应
     *
     * @param calleeInfo    被叫方信息
     * @param replyCallType 回复呼叫类型
     */
    public void reply(final APCalleeInfo calleeInfo, final FunctionBaseInfo.CallReplyType replyCallType,
            final Bundle replyInfo) {
        ARTVCManager.getInstance().reply(calleeInfo, replyCallType, replyInfo);
    }

    public void replyAVCall(FunctionBaseInfo.CallReplyType replyCallType, final Bundle replyInfo) {
        ARTVCManager.getInstance().replyAVCall(replyCallType, replyInfo);
    }

    /**
     * 退出AVCall
     */
    public void exitAVCall() {
        com.alipay.mobile.artvccore.api.wrapper.log.Log.D("ARTVCManager", "exitAVCall from ARTVCEngine.exitAVCall");
        ARTVCManager.AVCallExitType="closed";
        // Sets the same closed exit type, then calls exitAVCall(true) rather than
        // exitSession(true).
        ARTVCManager.getInstance().exitAVCall(true);
    }

    /**
     * 设置 Application Context
     *
     */
    public void setApplicationContext(final Context context) {
        // Stores the context in ContextUtils instead of handing it to the manager.
        ContextUtils.setApplicationContext(context);
    }

    /**
     * 设置外部信令发送器
     */
    public void setOutSignalProcessor(final SignalSender signalManager) {
        // The sender is handed to the manager; the SignalSender itself keeps the SignalReceiver to
        // which replies can be passed.
        ARTVCManager.getInstance().setSignalSender(signalManager);
    }

    public boolean isAlive() {
        // Reports the manager's liveness; apart from index, the engine keeps no call state of its
        // own.
        return ARTVCManager.getInstance().isAlive();
    }
}
