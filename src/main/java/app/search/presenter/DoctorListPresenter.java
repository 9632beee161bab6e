/*
 * Loads one page of doctors for a store. loadDoctors shows a loading indicator and posts the store
 * id, page number and a fixed page size of 10 to the doctor lookup endpoint. The result list goes
 * to the DoctorListView.
 */
package app.search.presenter;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.DoctorModel;

import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.net.callback.DoctorListView;
import app.presenter.BasePresenter;

public class DoctorListPresenter extends BasePresenter<DoctorListView> {
    public DoctorListPresenter(DoctorListView view) {
        super(view);
    }


    public void loadDoctors(int page, String productStoreId) {
        RequestParams params = new RequestParams();
        params.put("storeId", productStoreId);
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", "10");
        showLoading("加载中");
        // The request is registered with destroyable from BasePresenter. onError runs the
        // callback's default handling before hiding the indicator, so the indicator is cleared on
        // both outcomes.
        RequestUtil.postManaged(destroyable, new ResponseCallback<DoctorModel>(Constants.API.FIND_DOCTORS, view) {
            @Override
            public void onError(int statusCode, String data) {
                super.onError(statusCode, data);
                hideLoading();
            }

            @Override
            public void onSuccess(DoctorModel response) {
                view.listResult(response.getResultList());
                hideLoading();
            }
        }, params);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
