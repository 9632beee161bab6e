/*
 * Orders cities by the first character of their tag alone, using String.compareTo, so longer tags
 * tie on that character.
 */
package app.city.picker.sort;

import com.telvimex.iihuser.model.response.CityModel;

import java.util.Comparator;

/**
 * 城市列表排序
 */
public class CityNameComparator implements Comparator<CityModel> {
    @Override
    public int compare(CityModel o1, CityModel o2) {
        String tag1 = o1.getTags().substring(0, 1);
        String tag2 = o2.getTags().substring(0, 1);
        return tag1.compareTo(tag2);
    }
}
