/*
 * Home screen view contract on top of ApiView. It has methods for refresh, loading, empty and
 * content states, plus one method per home section: doctors, images, banners, categories, unread
 * count, nearby hospital, welcome text, hospital details, notices and value items.
 */
package app.net.callback;

import com.telvimex.iihuser.data.api.model.HomeValueModel;
import com.telvimex.iihuser.model.response.HomeDataModel;
import com.telvimex.iihuser.model.response.MainHospitalDetailModel;
import com.telvimex.iihuser.model.response.NearHospital;
import com.telvimex.iihuser.model.response.StoreDoctorModel;
import com.telvimex.iihuser.response.ProductCategoryResponse;

import java.util.List;

/**
 * 首页
 */
public interface HomeView extends ApiView {

    void setRefreshing(boolean refreshing);
    void hideDialog();
    void setLoading(boolean show);
    void setEmpty(boolean isEmpty);
    void showContent();
    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    void showDoctors(List doctors);
    void showImageUrls(String[] urls);
    void showBanners(List<HomeDataModel.BannerBean> resultList);
    void showCategoryInfo(List<HomeDataModel.CategoryInfoBean> resultList);
    void showUnreadCount(int unreadCount);
    void showNearHospital(NearHospital nearHospitalResponse);
    void showCategoryList(List<ProductCategoryResponse.ResultListBean> resultList);
    void showWelcome(String welcomeInfo);
    void showHospitalDetail(List<MainHospitalDetailModel.ListBean> hwpResponse, List<StoreDoctorModel> jsonResponseIdh);
    void showProductCategories(List<ProductCategoryResponse.ResultListBean> productCategories, String idUsptp, String idUsptp1);
    void showNotice(String marquee);
    void showHomeValues(List<HomeValueModel> models);

}
