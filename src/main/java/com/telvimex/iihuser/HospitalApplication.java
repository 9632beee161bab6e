package com.telvimex.iihuser;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.database.HospitalDatabase;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.rtc.CallPushManager;
import app.util.PreferenceStore;

/**
 * The application: holds the process-wide flags and the SDK handles the screens share.
 */
public class HospitalApplication extends Application {

    private static HospitalApplication application;

    /** Set once the advert screen has been shown in this process. */
    public static boolean isOpenAdv;

    /** Set when the X5 web core has loaded; until then web pages use the system web view. */
    public static boolean isX5Loaded;

    /** True until WelcomeActivity clears the stored "isFirstOpen" flag. */
    public boolean isFirstOpen;

    /** Set while a pushed web pop-up is showing. */
    public boolean isOpenWepPop;

    private IWXAPI wxapi;

    private HospitalDatabase hospitalDatabase;

    /** Routes the pushes that arrive; it remembers the calls that are over. */
    public final CallPushManager callPushManager = new CallPushManager();

    public static HospitalApplication instance() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        isFirstOpen = PreferenceStore.getDefault(this).getBoolean("isFirstOpen", true);
        wxapi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID, true);
        wxapi.registerApp(Constants.WX_APP_ID);
        callPushManager.initOverCalls();
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                callPushManager.handlePushMessage(context, msg);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                callPushManager.handlePushMessage(context, msg);
            }
        });
    }

    /** The label database; its callers query it on the main thread. */
    public static synchronized HospitalDatabase getHospitalDatabase() {
        if (application.hospitalDatabase == null) {
            application.hospitalDatabase = Room.databaseBuilder(application, HospitalDatabase.class, "hospital.db")
                    .allowMainThreadQueries().build();
        }
        return application.hospitalDatabase;
    }

    /** Forgets a call whose call_over push was handled. */
    public void removeOverCall(String roomId) {
        callPushManager.removeOverCall2(roomId);
    }

    public IWXAPI getWxapi() {
        return wxapi;
    }
}
