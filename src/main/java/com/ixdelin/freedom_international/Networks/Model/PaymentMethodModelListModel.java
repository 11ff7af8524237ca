package com.ixdelin.freedom_international.Networks.Model;

/**
 * One payment method and the account number shown for it.
 */
public class PaymentMethodModelListModel {
    private String method;
    private String acc;

    public String getMethod() {
        return method;
    }

    public String getAcc() {
        return acc;
    }
}
