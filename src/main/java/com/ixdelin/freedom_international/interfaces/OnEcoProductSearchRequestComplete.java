/*
 * Product-search request result: the report list of raw JSON objects, or an error message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.google.gson.JsonObject;

import java.util.List;

public interface OnEcoProductSearchRequestComplete {
    void onEcoProductSearchRequestSuccess(List<JsonObject> report);

    void onEcoProductSearchRequestError(String message);
}
