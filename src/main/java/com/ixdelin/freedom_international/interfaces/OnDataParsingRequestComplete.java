/*
 * Callback pair for a parsed request: the report list on success, or a message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.google.gson.JsonObject;

import java.util.List;

public interface OnDataParsingRequestComplete {
    void onDataParsingSuccess(List<JsonObject> report);

    void onDataParsingError(String message);
}
