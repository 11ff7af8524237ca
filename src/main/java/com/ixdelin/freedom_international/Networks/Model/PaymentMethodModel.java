/*
 * Payment-method answer: the error fields plus a payments list instead of a report list.
 */
package com.ixdelin.freedom_international.Networks.Model;

import java.util.List;

public class PaymentMethodModel extends EcoResponseModel {
    private List<PaymentMethodModelListModel> payments;

    public List<PaymentMethodModelListModel> getPayments() {
        return payments;
    }
}
