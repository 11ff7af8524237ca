/*
 * Customer registration answer: the base error fields plus the userid string the server returns.
 */
package com.ixdelin.freedom_international.Networks.Model;

public class ECOShoppingCustomerInfoModel extends EcoResponseModel {
    private String userid;

    public String getUserid() {
        return userid;
    }
}
