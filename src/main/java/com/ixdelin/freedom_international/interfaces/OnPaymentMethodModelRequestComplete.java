/*
 * Payment-method request result: the parsed payments list, each entry a method and its account
 * number, or an error message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.ixdelin.freedom_international.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelRequestComplete {
    void onPaymentMethodModelRequestComplete(List<PaymentMethodModelListModel> payments);

    void onPaymentMethodModelRequestError(String message);
}
