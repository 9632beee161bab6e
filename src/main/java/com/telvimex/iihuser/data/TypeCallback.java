/*
 * Bridges the HTTP layer to an IApiCallbackListener. A successful body is first read loosely as a
 * BaseModel to catch an expired login, then parsed with Gson into mType and handed to onSuccess.
 * Transport errors and parse failures both reach onFailure as the exception class name plus its
 * message. A null listener is allowed, and results are then dropped.
 */
package com.telvimex.iihuser.data;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telvimex.iihuser.data.api.IApiCallbackListener;
import com.telvimex.iihuser.model.response.BaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.download.RequestUtil;
import framework.core.http.callback.BaseCallback;

import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

public class TypeCallback<T> extends BaseCallback {

    public Type mType;
    public Gson mGson;
    public IApiCallbackListener mListener;

    public TypeCallback(Type type, Gson gson, IApiCallbackListener listener) {
        super();
        this.mType = type;
        this.mGson = gson;
        this.mListener = listener;
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (mListener != null) {
            // The exception's class name is passed as the error code argument.
            mListener.onFailure(e.getClass().getName(), e.getMessage());
        }
    }

    @Override
    public void onSuccess(String s, Call call, Response response) {
        try {
            BaseModel model = JSON.parseObject(s, BaseModel.class);
            // desc wins over retMsg, and retMsg is used only when desc is null or empty.
            String msg = TextUtils.isEmpty(model.getDesc()) ? model.getRetMsg() : model.getDesc();
            // When checkLoginExpired reports true the callback ends here, so the listener gets
            // neither onSuccess nor onFailure.
            if (RequestUtil.checkLoginExpired(msg)){
                return;
            }
        }catch (Exception e){
            // not a BaseModel response; fall through to the typed parse
        }

        // A body that is malformed or parses to null is reported to the listener as a failure.
        T object;
        try {
            object = mGson.fromJson(s, mType);
            if (object == null) {
                throw new JsonParseException("Response body parsed to null");
            }
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onFailure(e.getClass().getName(), e.getMessage());
            }
            return;
        }
        if (object != null) {
            if (mListener != null) {
                mListener.onSuccess(object);
            }
        }
    }
}
