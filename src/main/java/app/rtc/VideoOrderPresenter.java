/*
 * Loads one video consultation order by id and decides whether a call can start. The request is
 * bound to the presenter's lifecycle through postManaged. An order that has expired or does not
 * allow video calling gets a toast and is passed to the view through onVideoOrderInfo. Any other
 * order opens RtcCallActivity with its party id, time range, id and full data in a Bundle.
 */
package app.rtc;

import android.os.Bundle;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.DoctorVideoOrderResponse;
import com.telvimex.iihuser.rtc.RtcCallActivity;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.presenter.BasePresenter;
import app.net.callback.VideoOrderView;
import app.util.ActivityHelper;
import app.util.NoopLog;
import app.util.SystemUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * class VideoOrderPresenter  视频通话
 */
public class VideoOrderPresenter extends BasePresenter<VideoOrderView> {


    /**
     * Set by loadVideoOrder before the request, so the success handler can put the same id into
     * the Bundle.
     */
    public String orderId;

    public VideoOrderPresenter(VideoOrderView iview) {
        super(iview);
    }

    public String getOrderId() {
        return orderId;
    }


    public void loadVideoOrder(String orderId) {
        setOrderId(orderId);
        RequestParams params = new RequestParams();
        params.put("reqOrdId", orderId);
        showLoading("正在加载");
        RequestUtil.postManaged(lifecycle, new ResponseCallback<DoctorVideoOrderResponse>(Constants.API.VIDEO_ORDER, apiView) {
            @Override
            public void onSuccess(DoctorVideoOrderResponse response) {
                Bundle b = new Bundle();
                b.putString("fromType", "doctorVedio");
                // Both strings lack seconds and get ":00" so they match the pattern below; for
                // example, an end time of "10:30" becomes "10:30:00". The end combines the
                // appointment date with the appointment end time.
                String enterDate = response.getDate() + ":00";
                String endDate = response.getAppointmentDate() + " " + response.getAppointmentEndTime() + ":00";

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long startTime = sdf.parse(enterDate).getTime();
                    long endTime = sdf.parse(endDate).getTime();
                    // The order counts as expired when its appointment end lies before the date
                    // reported in the response.
                    boolean isTimeOut = endTime < startTime;
                    SystemUtils.toastIfTrue(isTimeOut, "该订单已超时");
                    if (isTimeOut) { //已超时
                        apiView.onVideoOrderInfo(response);
                        return;
                    }
                    // isValid is true when the response reports that video calling is not allowed,
                    // and in that case the order is refused.
                    boolean isValid = !response.isIsVideoCall();
                    SystemUtils.toastIfTrue(isValid, "当前订单无法进行通话");
                    if (isValid) { //订单不可用
                        apiView.onVideoOrderInfo(response);
                        return;
                    }
                    // RtcCallActivity receives these keys: fromType, partyId, startTime and
                    // endTime in epoch milliseconds, orderId, and orderData.
                    b.putString("partyId", response.getPartyIdProcess());
                    b.putLong("startTime", startTime);
                    b.putLong("endTime", endTime);
                    NoopLog.debug("");
                    b.putString("orderId", getOrderId());
                    b.putSerializable("orderData", response);
                    ActivityHelper.startActivityWithBundle(apiView.getmContext(), RtcCallActivity.class, b);
                } catch (ParseException e) {

                }

            }
        }, params);
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
