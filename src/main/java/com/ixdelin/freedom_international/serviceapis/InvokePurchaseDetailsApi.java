/*
 * Fetches the purchase details recorded under one voucher number and passes the report to the
 * generic data-parsing listener. The request starts in the constructor and completes
 * asynchronously. The listener receives the report on success or one message string on failure.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.PurchaseDetailsModel;
import com.ixdelin.freedom_international.interfaces.OnDataParsingRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePurchaseDetailsApi {
    /**
     * A listener type shared with InvokeMatchingListApi, so the receiver must expect this report's
     * type.
     */
    private OnDataParsingRequestComplete requestComplete;

    /**
     * voucherNo is sent to getVoucherReport as given.
     */
    public InvokePurchaseDetailsApi(String voucherNo, OnDataParsingRequestComplete requestComplete) {
        this.requestComplete = requestComplete;
        ApiUtils.getApiService("https://shop-api.example/").getVoucherReport(voucherNo).enqueue(new Callback<PurchaseDetailsModel>() {
            @Override
            public void onResponse(Call<PurchaseDetailsModel> call, Response<PurchaseDetailsModel> response) {
                if (response.isSuccessful()) {
                    // An error value of 0 is success. Any other value forwards the server's error
                    // report.
                    if (response.body().getError() == 0) {
                        requestComplete.onDataParsingSuccess(response.body().getReport());
                    } else {
                        requestComplete.onDataParsingError(response.body().getErrorReport());
                    }
                } else {
                    // An HTTP error status gives the listener a generic message.
                    requestComplete.onDataParsingError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PurchaseDetailsModel> call, Throwable t) {
                // The exception is dropped, and network or parsing failures look like HTTP errors
                // to the listener.
                requestComplete.onDataParsingError("Something went wrong!");
            }
        });
    }
}
