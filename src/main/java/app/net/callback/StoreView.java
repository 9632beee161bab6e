package app.net.callback;

import com.telvimex.iihuser.model.response.HospitalModel;

import java.util.List;

/**
 * 商品商店列表
 */
public interface StoreView extends ApiView {

    //列表结果
    void showProductStores(List<HospitalModel.ProductStoreListBean> resultBeans);

}
