/*
 * Plain holder for the two item lists of the store home answer; the getters return the stored
 * lists as they are.
 */
package com.drarerix.camera.beans.store;

import java.util.List;

/**
 * The store home answer (/api/store): its banners and its recommended items.
 */
public class StoreHomeBean {
    private List<StoreItemBean> banners;
    private List<StoreItemBean> recommended;

    public List<StoreItemBean> getBanners() {
        return banners;
    }

    public List<StoreItemBean> getRecommended() {
        return recommended;
    }
}
