/*
 * Home-products answer: the error fields plus a report list of raw JSON objects.
 */
package com.ixdelin.freedom_international.Networks.Model;

import com.google.gson.JsonObject;

public class ECOShoppingProductModel extends EcoReportModel<JsonObject> {
}
