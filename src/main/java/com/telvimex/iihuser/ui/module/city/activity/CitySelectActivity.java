/*
 * Shows a city list for picking a store: a location header on top, then cities from CityPresenter,
 * with a letter side bar and a search box to jump or filter. initListeners asks for location
 * permission and loads the cities, and the location callback fills the header with the located
 * city. Tapping the header or a city row calls selectCity, which marks the row and asks the
 * presenter for that city's stores. The stores come back through listResult into the city adapter.
 * Tapping a store tag posts a CityChange event and closes the screen.
 */
package com.telvimex.iihuser.ui.module.city.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.iihuser.R;
import com.telvimex.iihuser.model.event.CityChange;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.ui.activity.base.BaseListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.net.callback.CityView;
import app.databinding2.SearchListBaseBinding2;
import app.city.picker.ui.CityAdapter;
import app.city.picker.ui.LocationAdapter;
import app.city.picker.presenter.CityPresenter;
import app.home.presenter.LocationPresenter;
import app.util.KeyboardUtil;
import com.alibaba.android.vlayout.DelegateAdapter;

import java.util.List;

/** 城市列表展示
 * */
public class CitySelectActivity extends BaseListActivity<CityPresenter, SearchListBaseBinding2> implements CityView {

    /**
     * Location presenter, also added to presents in initView; permission results reach it through
     * onRequestPermissionsResult.
     */
    public LocationPresenter locationHelper;
    public LocationAdapter headerAdapter;
    public CityAdapter cityAdapter;
    /**
     * Store id from the launching intent's "storeId" extra, handed to cityAdapter as the selected
     * store.
     */
    public String storeId;

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void loadData() {
        presenter.loadCities();
        cityAdapter.clearItems();
    }

    @Override
    public void initItems(List<DelegateAdapter.Adapter> adapters) {
        headerAdapter = new LocationAdapter(mContext);
        adapters.add(headerAdapter);
        // Looks up the located city code in the presenter's list. When it is not found, indexList
        // is -1, so the scroll lands on position 0 and no city is selected. Otherwise the +1
        // offset matches the side bar jump, e.g. index 5 scrolls to position 6 and then that city
        // is selected.
        headerAdapter.setListener((v, position) -> {
            int indexList = ((CityPresenter) presenter).indexOfCityCode(headerAdapter.getLocationId());
            layoutManager.scrollToPositionWithOffset(indexList + 1, 0);
            if (indexList == -1) {
                return;
            }
            selectCity(indexList);
        });
        cityAdapter = new CityAdapter(mContext);
        adapters.add(cityAdapter);
        cityAdapter.setSelectedStoreId(storeId);
        cityAdapter.setItems(((CityPresenter) presenter).getCities());
        cityAdapter.setOnItemClickListener((v, position) -> {
            selectCity(position);
        });
        // A store tag tap posts the chosen product and store as a CityChange event with an empty
        // third argument, then closes the picker.
        cityAdapter.setOnCityTagClickListener((view, position, subPosition, product, storeBean) -> {
            eventPost(new CityChange(product, storeBean, ""));
            finish();
        });
    }

    @Override
    public void initListeners() {
        locationHelper.requestLocationPermission();//获取地址
        showLoading();
        loadData();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return mBinding.recyclerView;
    }

    /**
     * Title rows (mode type 1) are ignored. For a city row it marks the row with setType and asks
     * the presenter for that city's street parameters and stores by city code; the answer arrives
     * in listResult.
     */
    public final void selectCity(int position) {
        CityModel model = cityAdapter.getItems().get(position);
        if (model.getModeType() == 1) {//标题类型
            return;
        }

        cityAdapter.setType(position);
        presenter.loadCityStores(cityAdapter.getItems().get(position).getCityCode());//获取城市门街参数及门店信息
    }

    @Override
    public void initView() {
        storeId = getIntent().getStringExtra("storeId");

        presenter = new CityPresenter(this);
        presents.add(locationHelper = new LocationPresenter(this));

        mBinding.toolBarInclude.tvTitle.setText("选择城市");

        // Jumps to the first city whose tags start with the same first character as the tapped
        // letter, e.g. letter "C" first matched at index 2 scrolls to position 3. No match leaves
        // the list where it is, and an empty list returns at once.
        mBinding.sideBar.setOnLetterChangeListener((letter, position) -> {
            List<CityModel> list = cityAdapter.getItems();
            if (list.isEmpty()) {
                return;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (!TextUtils.equals(letter.substring(0, 1), list.get(i).getTags().substring(0, 1))) {
                    continue;
                }
                layoutManager.scrollToPositionWithOffset(i+1, 0);
                break;
            }
        });

        // The search key hides the keyboard and runs a search with the trimmed text. Returning
        // true for every action id consumes the editor action.
        mBinding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String key = mBinding.searchEdit.getText().toString().trim();
                //收起键盘
                KeyboardUtil.hideKeyboard(mContext);
                ((CityPresenter) presenter).searchCities(key);
            }
            return true;
        });

        // Also searches after every text change, so the list filters while typing and the search
        // key only repeats the last search.
        mBinding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ((CityPresenter) presenter).searchCities(mBinding.searchEdit.getText().toString().trim());//搜索结果
            }
        });
    }

    @Override
    public void listResult(long pageIndex, List result) {
        hideLoading();
        super.listResult(pageIndex, result);
        // A result for page 1 is given to the city adapter as stores; any other page index clears
        // the adapter's items instead.
        if (pageIndex == 1) {
            cityAdapter.setStores(result);
        } else {
            cityAdapter.clearItems();
        }
    }

    @Override
    public void onCityCodeGeted(String countryId, String country, String provinceId, String province) {
        // Shows the located country name and id in the header; the header click later looks that
        // id up in the city list.
        headerAdapter.setLocation(country, countryId);
    }

    @Override
    public void onLocationGetFaild() {
        showText("获取定位信息失败");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to locationHelper, which started the permission request in
        // initListeners.
        locationHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onReload() {
        super.onReload();
        showLoading();
        loadData();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return null;
    }
}
