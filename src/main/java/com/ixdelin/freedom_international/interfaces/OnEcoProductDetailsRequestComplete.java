/*
 * Product-details result: the whole parsed answer rather than only its list, or an error message.
 */
package com.ixdelin.freedom_international.interfaces;

import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductDetailsModel;

public interface OnEcoProductDetailsRequestComplete {
    void onEcoProductDetailRequestSuccess(ECOShoppingProductDetailsModel data);

    void onEcoProductDetailRequestError(String message);
}
