/*
 * Driven by the order presenter: loading start and stop, then the answer map or a message.
 */
package com.ixdelin.freedom_international.interfaces;

import java.util.HashMap;

public interface OnEcoOrderView {
    void onEcoOrderData(HashMap data);

    void onEcoOrderStartLoading();

    void onEcoOrderStopLoading();

    void onEcoOrderShowMessage(String message);
}
