/*
 * Payment-method presenter's view: loading starts when the presenter is made, and stops before
 * either the methods list or a message arrives.
 */
package com.ixdelin.freedom_international.interfaces;

import com.ixdelin.freedom_international.Networks.Model.PaymentMethodModelListModel;

import java.util.List;

public interface OnPaymentMethodModelListView {
    void onPaymentMethodResponseData(List<PaymentMethodModelListModel> data);

    void onPaymentMethodStartLoading();

    void onPaymentMethodStopLoading();

    void onPaymentMethodShowMessage(String message);
}
