/*
 * Home-categories request result: the report list of raw JSON objects, or an error message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.google.gson.JsonObject;

import java.util.List;

public interface OnEcoHomeCategoryRequestComplete {
    void onEcoHomeCategoryRequestSuccess(List<JsonObject> report);

    void onEcoHomeCategoryRequestError(String message);
}
