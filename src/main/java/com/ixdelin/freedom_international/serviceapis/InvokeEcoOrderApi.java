/*
 * Submits one order line and returns the server's status as a small string map instead of a typed
 * model. The reply is read as a raw Gson JsonObject, so only the "error" and "error_report"
 * members are picked out. Unlike the other request classes, the error value is not checked here.
 * Any 2xx reply reaches the success method, and the listener decides whether the order was
 * accepted.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.google.gson.JsonObject;
import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.interfaces.OnEcoOrderRequestComplete;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Submits one order line with every field as a string. The request starts in the constructor.
 */
public class InvokeEcoOrderApi {
    /**
     * The callback uses the constructor parameter that shadows this field.
     */
    private OnEcoOrderRequestComplete onEcoOrderRequestComplete;

    /**
     * All fourteen values are Strings. Numbers such as quantity, price and deliveryCharge must be
     * formatted by the caller before this call.
     */
    public InvokeEcoOrderApi(String orderNo, String productId, String quantity, String point,
                             String size, String color, String specialPrice, String price,
                             String deviceId, String userId, String deliveryCharge, String paymentMethod, String transId, String agentId,
                             OnEcoOrderRequestComplete onEcoOrderRequestComplete) {
        this.onEcoOrderRequestComplete = onEcoOrderRequestComplete;
        // The arguments go to submitEcoOrder in exactly this order. A swapped pair of strings
        // compiles silently.
        ApiUtils.getApiService("https://shop-api.example/").submitEcoOrder(orderNo, productId, quantity, point,
                size, color, specialPrice, price, deviceId, userId, deliveryCharge,
                paymentMethod, transId, agentId).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    // getAsString converts a JSON number to text. For example,
                    // {"error":0,"error_report":"Order placed"} gives the map entries error="0"
                    // and error_report="Order placed".
                    HashMap<String, String> responseMap = new HashMap<>();
                    responseMap.put("error", response.body().get("error").getAsString());
                    responseMap.put("error_report", response.body().get("error_report").getAsString());
                    // This is reached for every 2xx reply, whatever the error value. A rejected
                    // order therefore also arrives here, with a non-zero "error" entry.
                    onEcoOrderRequestComplete.onEcoOrderRequestSuccess(responseMap);
                } else {
                    onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // The Throwable is ignored, so network and parse failures look the same to the
                // listener.
                onEcoOrderRequestComplete.onEcoOrderRequestError("Something went wrong!");
            }
        });
    }
}
