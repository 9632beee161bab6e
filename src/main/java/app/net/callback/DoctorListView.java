package app.net.callback;

import com.telvimex.iihuser.model.response.DoctorModel;

import java.util.List;

/**
 * 科室列表 医生列表
 */
public interface DoctorListView extends ApiView {

    //列表结果
    void listResult(List<DoctorModel.ResultListBean> list);
}
