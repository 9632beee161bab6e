/*
 * Fetches the city list, sorts it and groups it by tag with a header row before each tag run,
 * filters it by name on a background thread, and fetches the stores of one city. cityList holds
 * the rows the view shows, and filteredCities keeps the full grouped list, so every search starts
 * from the whole set and finds nothing until loadCities has grouped some cities. Results reach the
 * view through listResult, with 0L after cityList changed and 1L carrying a city's hospital list.
 */
package app.city.picker.presenter;

import android.text.TextUtils;

import com.telvimex.iihuser.data.Constants;
import com.telvimex.iihuser.model.response.CityModel;
import com.telvimex.iihuser.model.response.CityResponse;
import com.telvimex.iihuser.model.response.CityStoreModel;

import app.city.picker.sort.CityNameComparator;
import app.download.RequestParams;
import app.download.RequestUtil;
import app.download.ResponseCallback;
import app.presenter.BasePresenter;
import app.net.callback.PagedListView;
import app.util.CollectionUtils;
import app.util.SystemUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityPresenter extends BasePresenter<PagedListView> {
    /**
     * Rows currently shown, header rows included; a search replaces its contents.
     */
    public List<CityModel> cityList = new ArrayList<>();
    /**
     * Full grouped list from the last groupCities call; searches read from it and leave it
     * unchanged.
     */
    public List<CityModel> filteredCities = new ArrayList<>();
    /**
     * The pending search, disposed before a new search starts and on destroy.
     */
    public Disposable disposable;

    public CityPresenter(PagedListView view) {
        super(view);
    }

    /**
     * 按首字母将城市分组
     *
     * @param cities 所有城市,未分组
     */
    public final void groupCities(List<CityModel> cities) {
        // Sorts by the first character of the tag only; the sort is stable, so cities sharing that
        // character keep their input order.
        Collections.sort(cities, new CityNameComparator());
        cityList.clear();
        // Starting empty makes the first city open a header, e.g. tags A, B, B after sorting give
        // header A, city, header B, city, city.
        String tagName = "";
        for (CityModel city : cities) { // 按首字母分组
            if (!tagName.equals(city.getTags())) {
                tagName = city.getTags();
                cityList.add(new CityModel(tagName, 1));
            }
            cityList.add(city);
        }
        filteredCities.clear();
        filteredCities.addAll(cityList);
    }

    /**
     * 按城市名称搜索
     *
     * @param newText 城市名称
     */
    public void searchCities(String newText) {
        // Cancels the previous search so an older, slower result cannot overwrite a newer one.
        RequestUtil.disposeSafely(disposable);
        disposable = Observable.just(newText).map(query -> {
            List<CityModel> searchResults = new ArrayList<>();
            // An empty query restores the full grouped list, headers included.
            if (TextUtils.isEmpty(newText)) {
                searchResults.addAll(filteredCities);
            } else {
                String tagName = "";
                for (CityModel city : filteredCities) {
                    // Matching is a case-sensitive substring test on the name, and headers are
                    // rebuilt only for tags that still have a match, e.g. a query matching one of
                    // three G cities and no H city yields header G plus that one city.
                    if (!TextUtils.isEmpty(city.getName()) && city.getName().contains(newText)) {
                        if (!tagName.equals(city.getTags())) {
                            tagName = city.getTags();
                            searchResults.add(new CityModel(tagName, 1));
                        }
                        searchResults.add(city);
                    }
                }
            }
            return searchResults;
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(searchResults -> {
            // A toast appears when nothing matched, and the shown list is still emptied.
            SystemUtils.toastIfTrue(CollectionUtils.isNullOrEmpty(searchResults), "暂无结果");
            cityList.clear();
            cityList.addAll(searchResults);
            view.listResult(0L, null);
        }, Throwable::printStackTrace);
    }

    public int indexOfCityCode(String cityCode) {
        // Searches the shown rows, so the index counts header rows and reflects any active filter;
        // returns -1 for an empty code or no match.
        if (TextUtils.isEmpty(cityCode)) return -1;
        int size = cityList.size();
        for (int i = 0; i < size; i++) {
            CityModel cityModel = cityList.get(i);
            if (cityCode.equals(cityModel.getCityCode())) {
                return i;
            }
        }
        return -1;
    }

    public List<CityModel> getCities() {
        return cityList;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Keeps a pending search from updating the view after teardown.
        RequestUtil.disposeSafely(disposable);
    }

    /**
     * 加载某城市的机构列表
     *
     * @param cityCode cityCode 城市编号
     */
    public void loadCityStores(String cityCode) {
        RequestParams params = new RequestParams();
        params.put("queryRecommendCity", "Y");
        params.put("cityCode", cityCode);
        showLoading("加载中");
        RequestUtil.postManaged(destroyable, new ResponseCallback<CityStoreModel>(Constants.API.CITY_LIST, view) {
            @Override
            public void onSuccess(CityStoreModel result) {
                // Only a non-empty hospital list reaches the view; otherwise the user gets a
                // message and the view gets nothing.
                if (!CollectionUtils.isNullOrEmpty(result.getHospital())) {
                    view.listResult(1L, result.getHospital());
                } else showMessage("该城市暂未开通");
            }
        }, params);
    }

    /**
     * 加载城市列表
     */
    public void loadCities() {
        RequestUtil.postManaged(destroyable, new ResponseCallback<CityResponse>(Constants.API.CITY_LIST, view) {
            @Override
            public void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                // After the base handling, the view is switched to its error state.
                view.showError();
            }

            @Override
            public void onSuccess(CityResponse data) {
                if (!CollectionUtils.isNullOrEmpty(data.getCity())) {
                    // Grouping finishes before listResult so the view reads the new rows; an empty
                    // list is treated like a failed request.
                    groupCities(data.getCity());//将城市重新分组
                    view.listResult(0L, null);
                } else {
                    view.showError();
                }
            }
        }, new RequestParams());
    }
}
