/*
 * Callbacks from cart rows: the formatted total, a removal by product id, and a changed line to
 * store.
 */
package com.ixdelin.freedom_international.interfaces;

import com.ixdelin.freedom_international.Networks.Model.EcoCartListModel;

public interface OnEcoCartItemClickListener {
    void setTotalPrice(String totalPrice);

    void removeSingleEcoCart(int productId);

    void updateEcoCartQty(EcoCartListModel ecoCartListModel);
}
