/*
 * Special-offer answer: a report list and a separate category list, both raw JSON objects.
 */
package com.ixdelin.freedom_international.Networks.Model;

import com.google.gson.JsonObject;

import java.util.List;

public class HomeSpecialOfferModel extends EcoReportModel<JsonObject> {
    private List<JsonObject> category;

    public List<JsonObject> getCategory() {
        return category;
    }
}
