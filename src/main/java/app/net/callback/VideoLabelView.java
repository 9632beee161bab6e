package app.net.callback;

import com.telvimex.iihuser.model.response.VideoLabelModel;

/**
 * 视频问诊回调接口
 */
public interface VideoLabelView extends ApiView {

    //列表结果
    void listResult(VideoLabelModel resultBeans);
}
