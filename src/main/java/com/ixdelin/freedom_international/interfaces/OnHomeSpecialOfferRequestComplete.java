/*
 * Special-offer result: the report list and the category list together, or an error message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.google.gson.JsonObject;

import java.util.List;

public interface OnHomeSpecialOfferRequestComplete {
    void onHomeSpecialOfferRequestSuccess(List<JsonObject> report, List<JsonObject> category);

    void onHomeSpecialOfferRequestError(String message);
}
