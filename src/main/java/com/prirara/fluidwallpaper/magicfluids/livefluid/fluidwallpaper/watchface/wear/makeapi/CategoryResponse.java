/*
 * Shape of the categories JSON as Gson fills it: a map from a string key to a list of items. The
 * map is null if the field is missing.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

import java.util.List;
import java.util.Map;

public class CategoryResponse {
    private Map<String, List<ItemModel>> categories;

    public Map<String, List<ItemModel>> getCategories() {
        return categories;
    }

    public void setCategories(Map<String, List<ItemModel>> categories) {
        this.categories = categories;
    }
}
