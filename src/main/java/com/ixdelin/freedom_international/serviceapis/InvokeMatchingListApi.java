/*
 * Requests a matching list from the endpoint selected by apiName, narrowed by filterString, and
 * reports the result through the generic data-parsing listener. That listener type is shared with
 * InvokePurchaseDetailsApi. The request is queued in the constructor and answered asynchronously.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.freedom_international.model.MatchingModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeMatchingListApi {
    /**
     * Generic listener, so the receiver must know which request produced the data it gets.
     */
    private OnDataParsingRequestComplete requestComplete;

    /**
     * apiName and filterString are forwarded unchanged to getMatchingList, in this order.
     */
    public InvokeMatchingListApi(String apiName, String filterString, OnDataParsingRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://shop-api.example/").getMatchingList(apiName,filterString).enqueue(new Callback<MatchingModel>() {
            @Override
            public void onResponse(Call<MatchingModel> call, Response<MatchingModel> response) {
                if (response.isSuccessful()) {
                    // An error of 0 means the report holds the list. Other values send the
                    // server's error report.
                    if (response.body().getError() == 0) {
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    } else {
                        requestComplete.onDataParsingError(response.body().getErrorReport());
                    }
                } else {
                    // A non-2xx status gives the listener a generic message.
                    requestComplete.onDataParsingError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<MatchingModel> call, Throwable t) {
                // A transport or parse failure gives the listener the same generic message.
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }
}
