/*
 * Fetches the products of one category, narrowed by a filter string, and reports the outcome to a
 * listener. Both strings are passed through unchanged to getEcoProductsByCategory. The request
 * starts as soon as the object is constructed and completes asynchronously. The listener gets
 * either the report list or a message: the server's own report when it flags an error, or a
 * generic message for HTTP or transport failures.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCategoryDetailModel;
import com.ixdelin.freedom_international.interfaces.OnEcoCategoryDetailRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductCategoryApi {
    /**
     * The listener is kept as a field, but the callback reads the shadowing constructor parameter.
     */
    private OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete;

    /**
     * categoryName and filterString are forwarded in this order without validation. Any empty or
     * null handling depends on the service interface and the server.
     */
    public InvokeEcoProductCategoryApi(String categoryName,String filterString, OnEcoCategoryDetailRequestComplete onEcoCategoryDetailRequestComplete) {
        this.onEcoCategoryDetailRequestComplete = onEcoCategoryDetailRequestComplete;
        // enqueue returns immediately, and the result arrives later in onResponse or onFailure.
        ApiUtils.getApiService("https://shop-api.example/").getEcoProductsByCategory(categoryName,filterString).enqueue(new Callback<ECOShoppingCategoryDetailModel>() {
            @Override
            public void onResponse(Call<ECOShoppingCategoryDetailModel> call, Response<ECOShoppingCategoryDetailModel> response) {
                if (response.isSuccessful()) {
                    // An error of 0 is the only value treated as success. Any other number
                    // forwards the error report text.
                    if (response.body().getError() == 0) {
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestSuccess(response.body().getReport());
                    } else {
                        onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError(response.body().getErrorReport());
                    }
                } else {
                    // The HTTP status is outside the 2xx range, so no body fields are read and a
                    // fixed message is sent.
                    onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingCategoryDetailModel> call, Throwable t) {
                // Network or conversion failure. The exception is discarded in favour of the same
                // fixed message.
                onEcoCategoryDetailRequestComplete.onEcoCategoryDetailRequestError("Something went wrong!");
            }
        });
    }
}
