/*
 * Customer-registration result: the whole parsed answer, so that userid is available, or an error
 * message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCustomerInfoModel;

public interface OnEcoCustomerInfoRequestComplete {
    void onEcoCustomerInfoRequestSuccess(ECOShoppingCustomerInfoModel data);

    void onEcoCustomerInfoRequestError(String message);
}
