package com.ixdelin.freedom_international.model;

import com.google.gson.JsonObject;
import com.ixdelin.freedom_international.Networks.Model.EcoResponseModel;

import java.util.List;

/**
 * The home screen's menu: each category with its products.
 */
public class HomeCategoryModel extends EcoResponseModel {
    private List<JsonObject> menu;

    public List<JsonObject> getMenu() {
        return menu;
    }
}
