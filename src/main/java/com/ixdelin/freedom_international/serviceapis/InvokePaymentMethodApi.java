/*
 * Fetches the payment options for a given payment method and reports them to a listener. The
 * request is queued in the constructor and its result arrives later through Retrofit's callback.
 * On success the listener receives the model's payments list. The listener's success method is
 * itself named onPaymentMethodModelRequestComplete, so the names of the field, the class and the
 * method overlap.
 */
package com.ixdelin.freedom_international.serviceapis;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.PaymentMethodModel;
import com.ixdelin.freedom_international.interfaces.OnPaymentMethodModelRequestComplete;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InvokePaymentMethodApi {
    /**
     * The constructor parameter with this name shadows the field, and the callback uses the
     * parameter.
     */
    private OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete;

    /**
     * paymentMethod is forwarded unchanged to getPaymentMethodList. The request is in flight once
     * the constructor returns.
     */
    public InvokePaymentMethodApi(String paymentMethod, OnPaymentMethodModelRequestComplete onPaymentMethodModelRequestComplete) {
        this.onPaymentMethodModelRequestComplete = onPaymentMethodModelRequestComplete;
        ApiUtils.getApiService("https://shop-api.example/").getPaymentMethodList(paymentMethod).enqueue(new Callback<PaymentMethodModel>() {
            @Override
            public void onResponse(Call<PaymentMethodModel> call, Response<PaymentMethodModel> response) {
                if (response.isSuccessful()) {
                    // An error of 0 means success, and getPayments supplies the list handed to the
                    // listener.
                    if (response.body().getError() == 0) {
                        // This is the listener's success method, despite sharing its name with the
                        // listener type.
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestComplete(response.body().getPayments());
                    } else {
                        onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError(response.body().getErrorReport());
                    }
                } else {
                    // A non-2xx HTTP status gets a fixed message, because no body is parsed.
                    onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
                }
            }

            @Override
            public void onFailure(Call<PaymentMethodModel> call, Throwable t) {
                // A network or conversion failure is reported with the same fixed message.
                onPaymentMethodModelRequestComplete.onPaymentMethodModelRequestError("Something went wrong!");
            }
        });
    }
}
