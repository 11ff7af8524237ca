/*
 * Category-products request result: the report list of raw JSON objects, or an error message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.google.gson.JsonObject;

import java.util.List;

public interface OnEcoCategoryDetailRequestComplete {
    void onEcoCategoryDetailRequestSuccess(List<JsonObject> report);

    void onEcoCategoryDetailRequestError(String message);
}
