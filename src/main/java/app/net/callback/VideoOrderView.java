/*
 * View callback delivering video order details as a DoctorVideoOrderResponse.
 */
package app.net.callback;

import com.telvimex.iihuser.model.response.DoctorVideoOrderResponse;

/**
 * 视频工单
 */
public interface VideoOrderView extends ApiView {

    void onVideoOrderInfo(DoctorVideoOrderResponse orderInfo);
}
