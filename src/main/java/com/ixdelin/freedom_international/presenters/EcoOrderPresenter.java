/*
 * Sends one order line through InvokeEcoOrderApi with itself as the callback, showing loading
 * meanwhile. On success or failure it stops loading, then hands the view the answer map or the
 * message. A checkout with several lines calls ecoOrderDataResponse once per line.
 */
package com.ixdelin.freedom_international.presenters;

import com.ixdelin.freedom_international.interfaces.OnEcoOrderRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoOrderView;
import com.ixdelin.freedom_international.serviceapis.InvokeEcoOrderApi;

import java.util.HashMap;

/**
 * Sends one order line and hands the server's answer to the view.
 */
public class EcoOrderPresenter implements OnEcoOrderRequestComplete {
    private OnEcoOrderView view;

    public EcoOrderPresenter(OnEcoOrderView view) {
        this.view = view;
    }

    public void ecoOrderDataResponse(String orderNo, int productId, int quantity, String point, String size,
                                     String color, String specialPrice, String price, String deviceId, String userId,
                                     String deliveryCharge, String paymentMethod, String transId, String agentId) {
        view.onEcoOrderStartLoading();
        // The product id and quantity become strings because the order endpoint sends every field
        // as form text: product 101 with quantity 2 goes as "101" and "2".
        new InvokeEcoOrderApi(orderNo, String.valueOf(productId), String.valueOf(quantity), point, size, color,
                specialPrice, price, deviceId, userId, deliveryCharge, paymentMethod, transId, agentId, this);
    }

    @Override
    public void onEcoOrderRequestSuccess(HashMap<String, String> data) {
        view.onEcoOrderStopLoading();
        view.onEcoOrderData(data);
    }

    @Override
    public void onEcoOrderRequestError(String message) {
        // Loading stops before the message, so the view can show it with no spinner left running.
        view.onEcoOrderStopLoading();
        view.onEcoOrderShowMessage(message);
    }
}
