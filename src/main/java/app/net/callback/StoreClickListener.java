/*
 * Callback for a click on a store in a nested list. It gives the view, parent and child positions,
 * the store entry and its city.
 */
package app.net.callback;

import android.view.View;

import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.HospitalModel;

/**
 * 商店点击回调
 */

public interface StoreClickListener {

    void onStoreClick(View view, int parentPosition, int childPosition, HospitalModel.ProductStoreListBean resultBean, CityModel cityBean);
}
