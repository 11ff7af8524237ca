/*
 * Matching-list answer: the error fields plus a report list of raw JSON objects.
 */
package com.ixdelin.freedom_international.model;

import com.google.gson.JsonObject;
import com.ixdelin.freedom_international.Networks.Model.EcoReportModel;

public class MatchingModel extends EcoReportModel<JsonObject> {
}
