package com.ixdelin.freedom_international.Networks.Model;

import java.util.List;

/**
 * An answer whose data comes as a "report" list.
 */
public class EcoReportModel<T> extends EcoResponseModel {
    private List<T> report;

    public List<T> getReport() {
        return report;
    }
}
