package com.ixdelin.freedom_international.Networks.Model;

import com.google.gson.annotations.SerializedName;

/**
 * What every shop-server answer carries: error 0 means success, any other code comes with the
 * server's error report.
 */
public class EcoResponseModel {
    private Integer error;
    @SerializedName("error_report")
    private String errorReport;

    public Integer getError() {
        return error;
    }

    public String getErrorReport() {
        return errorReport;
    }
}
