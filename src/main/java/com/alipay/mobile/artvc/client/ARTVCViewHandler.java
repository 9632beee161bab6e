/*
 * Creates ARTVCViewImpl renderers that all get the one root EGL context made in the constructor,
 * and keeps the most recently created view in artvcView. On the main thread, getVideoView builds
 * the view directly. On any other thread it posts the construction to handler and blocks until the
 * view exists.
 */
package com.alipay.mobile.artvc.client;

import alipay.webrtc.EglBase;
import alipay.webrtc.RendererCommon;

import android.os.Handler;
import android.os.Looper;

import com.alipay.mobile.artvc.log.Log;
import com.alipay.mobile.artvc.utilities.ContextUtility;

public class ARTVCViewHandler{
    public static final String TAG="ARTVCViewHandler";
    public EglBase mRootEglBase = null;
    /**
     * Volatile so that a write from the handler's thread is visible to other threads.
     */
    public volatile ARTVCViewImpl artvcView;
    public Handler handler;
    public final Object eventObject = new Object();
    public ARTVCViewHandler(){
        mRootEglBase = EglBase.create();
        // The no-argument Handler binds to the Looper of the constructing thread. The object must
        // therefore be created on a thread that has one, and posted work runs on that thread.
        handler = new Handler();
    }

    private boolean checkIsOnMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public EglBase getRootEglBase() {
        Log.I(TAG ,"getRootEglBase");
        return mRootEglBase;
    }

    public ARTVCView getVideoView(final RendererCommon.RendererEvents rendererEvents){
        Log.I(TAG ,"getVideoView");
        ARTVCViewImpl view;
        if (checkIsOnMainThread()) {
            view = new ARTVCViewImpl(ContextUtility.getContext());
            view.init(mRootEglBase.getEglBaseContext(), rendererEvents);
            artvcView = view;
        } else {
            final ARTVCViewImpl[] created = new ARTVCViewImpl[1];
            // create the view on the handler's thread and wait until it is done
            synchronized (eventObject) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ARTVCViewImpl newView = new ARTVCViewImpl(ContextUtility.getContext());
                        newView.init(mRootEglBase.getEglBaseContext(), rendererEvents);
                        synchronized (eventObject) {
                            created[0] = newView;
                            artvcView = newView;
                            eventObject.notifyAll();
                        }
                    }
                });
                try {
                    // Looping on created[0] guards against spurious wakeups. An interrupt leaves
                    // view null, so the method returns null.
                    while (created[0] == null) {
                        eventObject.wait();
                    }
                    view = created[0];
                } catch (Exception e){
                    Log.E(TAG, "getVideoView failed, " + e.getMessage());
                    view = null;
                }
            }
        }

        if (null != view) {
            view.setKeepScreenOn(true);
        }
        return view;
    }

}
