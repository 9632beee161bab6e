/*
 * Serializable wrapper that carries a product list to another screen through a Bundle. setSelects
 * walks a flattened list in which each header (type 1) is followed by its products. It adds each
 * header, and each product whose category position matches the most recent header.
 */
package valletro.model;

import com.telvimex.iihuser.response.ProductCategoryResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectedProducts implements Serializable {
    public List<ProductCategoryResponse.ResultListBean> selects;

    public List<ProductCategoryResponse.ResultListBean> getSelects() {
        return selects;
    }


    /**
     * Builds a new list rather than keeping the argument, which must be non-null.
     */
    public void setSelects(List<ProductCategoryResponse.ResultListBean> selected_tenants) {
        List<ProductCategoryResponse.ResultListBean> selects = new ArrayList<>();

        int position = 0;
        int count = 0;

        for (int i = 0; i < selected_tenants.size(); i++) {
            ProductCategoryResponse.ResultListBean productItem = selected_tenants.get(i);

            // A header records its category position and resets count, so the products that follow
            // are matched against it.
            if (productItem.getType() == 1) {
                position = productItem.getCatePosition();
                selects.add(productItem);
                count = 0;
            } else {
                if (position == productItem.getCatePosition()) {
                    count += 1;
                    selects.add(productItem);
                } else {
                    if (count == 0) {
                        selects.remove(i - 1);
                    }
                }
            }
        }
        this.selects = selects;
    }
}
