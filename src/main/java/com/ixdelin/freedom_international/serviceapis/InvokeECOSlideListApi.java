/*
 * Fetches the shop's slide list and hands the outcome to the listener given to the constructor.
 * The request is queued while the object is being built, so creating an instance is the whole API,
 * and no method needs calling afterwards. The listener later receives either the report from the
 * reply body or an error string.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingSlideDataModel;
import com.ixdelin.freedom_international.interfaces.OnEcoSlideListRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeECOSlideListApi {
    /**
     * Kept for the object's lifetime. The callback below reads the constructor parameter of the
     * same name, which shadows this field inside the constructor.
     */
    OnEcoSlideListRequestComplete requestComplete;

    public InvokeECOSlideListApi(OnEcoSlideListRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        // enqueue returns at once and the callback runs later, so the constructor finishes before
        // any result exists.
        ApiUtils.getApiService("https://shop-api.example/").getEcoSlideList().enqueue(new Callback<ECOShoppingSlideDataModel>() {
            @Override
            public void onResponse(Call<ECOShoppingSlideDataModel> call, Response<ECOShoppingSlideDataModel> response) {
                if (response.isSuccessful()) {
                    // An HTTP 2xx reply can still carry a server-side error. An error field of 0
                    // means success, and any other value sends the body's own error report to the
                    // listener.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoRequestSuccess(response.body().getReport());
                    } else {
                        requestComplete.onEcoRequestError(response.body().getErrorReport());
                    }
                } else {
                    requestComplete.onEcoRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingSlideDataModel> call, Throwable t) {
                requestComplete.onEcoRequestError("Something went wrong!");
            }
        });
    }
}
