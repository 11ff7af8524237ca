/*
 * Fetches the home page's special-offer products and passes them, with category data from the same
 * reply, to a listener. The request starts when the object is constructed and finishes later
 * through Retrofit's callback. Success hands over two values at once, while each failure hands
 * over one message string.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.HomeSpecialOfferModel;
import com.ixdelin.freedom_international.interfaces.OnHomeSpecialOfferRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeHomeSpecialOfferApi {
    /**
     * The callback reads the constructor parameter that shadows this field.
     */
    private OnHomeSpecialOfferRequestComplete requestComplete;

    public InvokeHomeSpecialOfferApi( OnHomeSpecialOfferRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        // This takes no parameters, and results are delivered only through the listener.
        ApiUtils.getApiService("https://shop-api.example/").getEcoHomeSpecialOfferProducts().enqueue(new Callback<HomeSpecialOfferModel>() {
            @Override
            public void onResponse(Call<HomeSpecialOfferModel> call, Response<HomeSpecialOfferModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError() == 0) {
                        // When error is 0, both getReport and getCategory are taken from the same
                        // body and delivered in one call, so the listener receives them together.
                        requestComplete.onHomeSpecialOfferRequestSuccess(response.body().getReport(), response.body().getCategory());
                    } else {
                        // A non-zero error forwards the server's report text.
                        requestComplete.onHomeSpecialOfferRequestError(response.body().getErrorReport());
                    }
                } else {
                    requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<HomeSpecialOfferModel> call, Throwable t) {
                // The Throwable is discarded, and the listener cannot distinguish a network
                // failure from an HTTP error.
                requestComplete.onHomeSpecialOfferRequestError("Something went wrong!");
            }
        });
    }
}
