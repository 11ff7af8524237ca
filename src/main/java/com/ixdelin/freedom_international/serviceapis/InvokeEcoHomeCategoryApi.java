/*
 * Loads the home-page category list and reports either the report payload or an error to a
 * listener. The request starts in the constructor and completes asynchronously through a Retrofit
 * callback. Failures are split three ways: a server error code, a non-2xx HTTP status, and a
 * transport failure. Only the transport failure forwards the exception's own message.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingHomeCategoryModel;
import com.ixdelin.freedom_international.interfaces.OnEcoHomeCategoryRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoHomeCategoryApi {
    private OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete;

    public InvokeEcoHomeCategoryApi(OnEcoHomeCategoryRequestComplete onEcoHomeCategoryRequestComplete) {
        this.onEcoHomeCategoryRequestComplete = onEcoHomeCategoryRequestComplete;
        // This takes no parameters. All request classes here use the same base URL string.
        ApiUtils.getApiService("https://shop-api.example/").getEcoHomeCategories().enqueue(new Callback<ECOShoppingHomeCategoryModel>() {
            @Override
            public void onResponse(Call<ECOShoppingHomeCategoryModel> call, Response<ECOShoppingHomeCategoryModel> response) {
                if (response.isSuccessful()) {
                    // An error of 0 means the report holds the categories. Any other value
                    // forwards the server's error report.
                    if (response.body().getError() == 0) {
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestSuccess(response.body().getReport());
                    } else {
                        onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(response.body().getErrorReport());
                    }
                } else {
                    onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingHomeCategoryModel> call, Throwable t) {
                // Appending an empty string turns a null message into the text "null". For
                // example, a Throwable with no message yields "null", so the listener never
                // receives a null String here.
                onEcoHomeCategoryRequestComplete.onEcoHomeCategoryRequestError(t.getMessage()+"");
            }
        });
    }
}
