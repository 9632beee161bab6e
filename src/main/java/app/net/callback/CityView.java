/*
 * View callbacks for a resolved location's region codes and for location failure.
 */
package app.net.callback;

/**
 * 城市
 */
public interface CityView extends ApiView {

    void onCityCodeGeted(String provinceCode, String cityCode, String district, String streetInfo);
    void onLocationGetFaild();

}
