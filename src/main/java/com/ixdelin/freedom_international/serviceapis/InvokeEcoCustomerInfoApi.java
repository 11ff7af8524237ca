/*
 * Posts seven customer fields in one request and reports the result to a listener. The call is
 * queued from the constructor, and Retrofit's callback delivers the reply later. On success the
 * listener gets the whole response model rather than one part of it. Each failure path is reduced
 * to a single error string.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.freedom_international.interfaces.OnEcoCustomerInfoRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the customer's fields in one request as soon as the object is built.
 */
public class InvokeEcoCustomerInfoApi {
    /**
     * Stored listener. The anonymous callback captures the constructor parameter of the same name,
     * which shadows this field, not the field itself.
     */
    private OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete;

    public InvokeEcoCustomerInfoApi(String uniqueId, String deviceId, String name, String mobile, String address, String refer, String password, OnEcoCustomerInfoRequestComplete onEcoCustomerInfoRequestComplete) {
        this.onEcoCustomerInfoRequestComplete = onEcoCustomerInfoRequestComplete;
        // The arguments go to submitEcoCustomerInfo in this order. Because every one is a String,
        // swapping two of them still compiles but sends the wrong values.
        ApiUtils.getApiService("https://shop-api.example/").submitEcoCustomerInfo(uniqueId, deviceId, name, mobile, address, refer, password).enqueue(new Callback<ECOShoppingCustomerInfoModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCustomerInfoModel> call, Response<ECOShoppingCustomerInfoModel> response) {
                if (response.isSuccessful()) {
                    // An error of 0 marks success. The full body is passed on so the listener can
                    // read any field of the reply.
                    if (response.body().getError() == 0) {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestSuccess(response.body());
                    } else {
                        onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError(response.body().getErrorReport());
                    }
                } else {
                    // The HTTP status is outside 2xx, so the body is not read and a fixed generic
                    // message is sent instead.
                    onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCustomerInfoModel> call, Throwable t) {
                // A network or conversion failure. The Throwable is dropped, and the listener gets
                // the same generic message as for an HTTP error.
                onEcoCustomerInfoRequestComplete.onEcoCustomerInfoRequestError("Something went wrong!");
            }
        });
    }
}
