package app.net.callback;

import com.telvimex.iihuser.response.ProductCategoryResponse;

import java.util.List;

/**
 * 商品分类列表
 */
public interface ProductCategoryView extends ApiView {

    //列表结果
    void listResult(List<ProductCategoryResponse.ResultListBean> list);

}
