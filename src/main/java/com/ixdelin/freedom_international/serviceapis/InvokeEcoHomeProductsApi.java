/*
 * Requests the products shown on the home screen and passes them to a listener. The call is queued
 * in the constructor, and the outcome arrives later on Retrofit's callback. The listener gets the
 * report list on success or a message on any failure.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductModel;
import com.ixdelin.freedom_international.interfaces.OnEcoHomeProductRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeProductsApi {
    /**
     * This listener type is also used by InvokeHomeCategoryProductsApi, so the same screen code
     * can receive results from either class.
     */
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeEcoHomeProductsApi(OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        // enqueue makes the request asynchronous, so results must be handled in the listener
        // rather than after the constructor returns.
        ApiUtils.getApiService("https://shop-api.example/").getEcoHomeProducts().enqueue(new Callback<ECOShoppingProductModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductModel> call, Response<ECOShoppingProductModel> response) {
                if (response.isSuccessful()) {
                    // An error value of 0 means success. Any other value means the server rejected
                    // the request and supplied its own error report.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getReport());
                    } else {
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                } else {
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductModel> call, Throwable t) {
                // Transport or parsing failures do not expose the exception, and the listener sees
                // only the generic message.
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
