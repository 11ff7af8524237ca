/*
 * Loads home-screen products grouped by category and reports them through the same listener type
 * that InvokeEcoHomeProductsApi uses. The reply is a HomeCategoryModel, and on success its menu,
 * not a report field, is passed to onEcoHomeProductRequestSuccess. The request is queued in the
 * constructor and completes asynchronously.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.freedom_international.model.HomeCategoryModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeCategoryProductsApi {
    /**
     * Shared listener type, so a screen handling home products can also receive this
     * category-grouped data.
     */
    private OnEcoHomeProductRequestComplete requestComplete;

    public InvokeHomeCategoryProductsApi(OnEcoHomeProductRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        // getProductByCategoryHome takes no arguments, and the call runs in the background after
        // enqueue.
        ApiUtils.getApiService("https://shop-api.example/").getProductByCategoryHome().enqueue(new Callback<HomeCategoryModel>() {
            @Override
            public void onResponse(Call<HomeCategoryModel> call, Response<HomeCategoryModel> response) {
                if (response.isSuccessful()) {
                    // An error of 0 is success. getMenu is what the listener receives, so its type
                    // must match the listener's success method.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoHomeProductRequestSuccess(response.body().getMenu());
                    } else {
                        requestComplete.onEcoHomeProductRequestError(response.body().getErrorReport());
                    }
                } else {
                    // A non-2xx HTTP status ends here with a generic message.
                    requestComplete.onEcoHomeProductRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeCategoryModel> call, Throwable t) {
                // A transport or conversion failure gives the listener the same generic message as
                // an HTTP error.
                requestComplete.onEcoHomeProductRequestError("Something went wrong!");
            }
        });

    }
}
