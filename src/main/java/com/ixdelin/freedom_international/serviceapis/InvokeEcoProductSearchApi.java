/*
 * Runs a product search for a query string and reports the matching list or an error to a
 * listener. The search starts in the constructor and its result arrives asynchronously. On success
 * the report list is passed on. On transport failure, unlike most sibling classes, the exception's
 * own message is forwarded instead of a generic one.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductSearchModel;
import com.ixdelin.freedom_international.interfaces.OnEcoProductSearchRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokeEcoProductSearchApi {
    /**
     * The stored listener is shadowed inside the constructor, and the callback captures the
     * parameter.
     */
    private OnEcoProductSearchRequestComplete requestComplete;

    public InvokeEcoProductSearchApi(String searchQuery, OnEcoProductSearchRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        // searchQuery goes to getEcoProductSearchList unchanged. Trimming or minimum length is
        // left to the caller.
        ApiUtils.getApiService("https://shop-api.example/").getEcoProductSearchList(searchQuery).enqueue(new Callback<ECOShoppingProductSearchModel>() {
            @Override
            public void onResponse(Call<ECOShoppingProductSearchModel> call, Response<ECOShoppingProductSearchModel> response) {
                if (response.isSuccessful()) {
                    // An error value of 0 means the report holds the results. Any other value
                    // forwards the server's explanation.
                    if (response.body().getError() == 0) {
                        requestComplete.onEcoProductSearchRequestSuccess(response.body().getReport());
                    } else {
                        requestComplete.onEcoProductSearchRequestError(response.body().getErrorReport());
                    }
                } else {
                    // An HTTP error status gets a generic message, because the error body is not
                    // read.
                    requestComplete.onEcoProductSearchRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<ECOShoppingProductSearchModel> call, Throwable t) {
                // Concatenating with an empty string turns a null message into "null". For
                // example, a failure with no message text reaches the listener as the
                // four-character string "null".
                requestComplete.onEcoProductSearchRequestError(t.getMessage()+"");
            }
        });
    }
}
