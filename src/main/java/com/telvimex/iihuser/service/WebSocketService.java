/*
 * Keeps a websocket open for the stored user and turns pushed order messages into EventBus events
 * and notifications. A worker thread reads the user from preferences, builds the client and
 * connects. Frames are parsed on the socket thread and handed to the main-thread handler as
 * message 1000. After onOpen, message 2000 starts a 3-second loop that sends a text frame while
 * open or reconnects when closed. The volatile destroyed flag stops connecting and rescheduling
 * after onDestroy.
 */
package com.telvimex.iihuser.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.telvimex.iihuser.HospitalApplication;
import com.telvimex.iihuser.response.UserInfoResponse;
import com.telvimex.iihuser.response.WebSocketResponse;
import com.google.gson.Gson;

import app.model.state.GridCell;
import app.core.common.notify.NotificationUtil;
import app.util.PreferenceStore;
import app.util.TimeUtil;
import app.websocket.WsClient;

import java.net.URI;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.handshake.ServerHandshake;

/**
 * 建立websoket长连接服务
 */
public class WebSocketService extends Service {

    /**
     * Assigned on a worker thread and read by the handler on the main thread.
     */
    public WsClient socketClient;
    public Gson gson;
    public UserInfoResponse userInfo;
    public WebSocketResponse response;
    /**
     * Volatile because it is written on the main thread and read by the connect and reconnect
     * threads.
     */
    private volatile boolean destroyed;

    /**
     * The no-argument Handler binds to the looper of the thread creating the service, so every
     * message below is handled there.
     */
    public Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1000){
                WebSocketResponse response = (WebSocketResponse) msg.obj;

                // A message is handled only if its list contains this user's partyId.
                if (response != null && response.getList()!= null && response.getType() != null){
                    if (response.getList().contains(userInfo.getPartyId())) {
                        int infoType = 0;
                        String msg1 = "";
                        String time = TimeUtil.getNowString();
                        // "complete" posts GridCell(1,17,…) and shows an "order completed"
                        // notification with type 101. "placeOrder" posts its event but returns
                        // before any notification, and unknown types are dropped.
                        switch (response.getType()) {
                            case "takeOrders":
                                msg1 = "护士已接单";
                                infoType = 100;
                                EventBus.getDefault().post(new GridCell(1, 15, response));
                                break;
                            case "placeOrder":
                                //下单了
                                EventBus.getDefault().post(new GridCell(1, 16, response));
                                return;
                            case "complete":
                                msg1 = "订单已完成";
                                infoType = 101;
                                EventBus.getDefault().post(new GridCell(1, 17, response));
                                break;
                            //订单状态改变
                            case "circulation":
                                msg1 = "您有进行中的订单状态变更了";
                                infoType = 100;
                                EventBus.getDefault().post(new GridCell(1, 18, response));
                                break;
                            default:
                                return;
                        }
                        NotificationUtil.show(HospitalApplication.instance(), msg1, time, infoType);
                    }
                }
            }
            if (msg.what == 2000){
                if (socketClient != null) {
                    if (!socketClient.isOpen()){
                        reconnect();
                    }else {
                        socketClient.send(userInfo.getPartyId() + "心跳检测");
                        // Clearing first keeps at most one pending 2000 message, so only one check
                        // loop runs.
                        handler.removeMessages(2000);
                        handler.sendEmptyMessageDelayed(2000, 3000);
                    }

                } else {
                    // With no client yet, a fresh connection is built instead.
                    socketClient = null;
                    openConnection();
                }
            }


        }
    };



    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        openConnection();
    }

    public final void openConnection() {
        new Thread() {
            @Override
            public void run() {
                gson = new Gson();
                // Reads the user saved as JSON under "userRawString". Its partyId is used for the
                // URL, message matching and the text frame.
                userInfo = gson.fromJson(PreferenceStore.getDefault(HospitalApplication.instance()).getString("userRawString"), UserInfoResponse.class);
                URI uri = URI.create(com.telvimex.iihuser.data.api.ApiConstants.url("ws://203.0.113.10:9007/websocket/" + userInfo.getPartyId()));
                socketClient = new WsClient(uri) {
                    @Override
                    public void onMessage(String message) {
                        try {
                            // Any parse error is caught, so that frame is dropped and the socket
                            // keeps reading.
                            WebSocketResponse parsed = gson.fromJson(message, WebSocketResponse.class);
                            response = parsed;
                            handler.obtainMessage(1000, parsed).sendToTarget();
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        Log.e("JWebSClientService", "onOpen: "+handshakedata.getHttpStatusMessage());
                        // The first check runs 3 seconds after the connection opens.
                        handler.sendEmptyMessageDelayed(2000, 3000);
                    }

                    @Override
                    public void onClose(int code, String reason, boolean remote) {
                        Log.e("JWebSClientService", "onClose: ");
                    }

                    @Override
                    public void onError(Exception ex) {
                        Log.e("JWebSClientService", "onError: ");
                    }
                };
                // Checked after the client is built but before connecting, so a service destroyed
                // in between never connects.
                if (destroyed) {
                    return;
                }
                try {
                    socketClient.connectBlocking();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public final void reconnect(){
        // Clears every pending message, including undelivered 1000 messages, so no check fires
        // while reconnecting.
        handler.removeCallbacksAndMessages(null);
        new Thread() {
            @Override
            public void run() {
                try {
                    Log.e("JWebSocketClientService", "开启重连");
                    // On failure, a check is scheduled 3 seconds later and tries again. On
                    // success, onOpen restarts the loop.
                    if (!socketClient.reconnectBlocking() && !destroyed) {
                        handler.sendEmptyMessageDelayed(2000, 3000);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops the check loop and any queued messages when the last client unbinds.
        handler.removeCallbacksAndMessages(null);
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set before closing so running threads see it and stop scheduling more work.
        destroyed = true;
        if (socketClient != null) {
            socketClient.close();
        }
        handler.removeCallbacksAndMessages(null);
    }



}
