// Stand-in for AMap's place-search result (com.amap.api.services.poisearch.PoiResult, AMap search SDK 7.9.0), made
// by the PoiSearch stand-in: one page of places.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public final class PoiResult {
    private final ArrayList<PoiItem> pois;

    PoiResult(ArrayList<PoiItem> pois) {
        this.pois = pois;
    }

    public final ArrayList<PoiItem> getPois() {
        return pois;
    }
}
