/*
 * Loads the details of one product by its ID and passes the whole response model to a listener.
 * The request is queued in the constructor, and Retrofit invokes one of the two callback methods
 * later. The success branch forwards the full body rather than a single report field, so the
 * listener reads whatever parts it needs.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.freedom_international.interfaces.OnEcoProductDetailsRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductDetailApi {
    /**
     * Set before the request starts. The callback itself uses the constructor parameter of the
     * same name.
     */
    private OnEcoProductDetailsRequestComplete requestComplete;

    /**
     * productID is forwarded as given to getEcoProductDetails. The request is already in flight
     * once this constructor returns.
     */
    public InvokeEcoProductDetailApi(String productID, OnEcoProductDetailsRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://shop-api.example/").getEcoProductDetails(productID).enqueue(new Callback<ECOShoppingProductDetailsModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductDetailsModel> call, Response<ECOShoppingProductDetailsModel> response) {
                if (response.isSuccessful()) {
                    // An error of 0 means success. The full body is passed on because the listener
                    // reads several fields of it.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoProductDetailRequestSuccess(response.body());
                    } else {
                        requestComplete.onEcoProductDetailRequestError(response.body().getErrorReport());
                    }
                } else {
                    // A non-2xx reply carries no parsed model, so a fixed message is sent.
                    requestComplete.onEcoProductDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductDetailsModel> call, Throwable t) {
                // A network or parsing failure is reported with the same text as an HTTP error, so
                // the two cannot be told apart.
                requestComplete.onEcoProductDetailRequestError("Something went wrong!");
            }
        });
    }
}
