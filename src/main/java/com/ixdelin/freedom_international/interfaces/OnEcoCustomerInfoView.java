/*
 * Driven by the customer-registration presenter: loading starts, loading stops, then either the
 * answer or a message arrives.
 */
package com.ixdelin.freedom_international.interfaces;

import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoView {
    void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel data);

    void onEcoCustomerInfoStartLoading();

    void onEcoCustomerInfoStopLoading();

    void onEcoCustomerInfoShowMessage(String message);
}
