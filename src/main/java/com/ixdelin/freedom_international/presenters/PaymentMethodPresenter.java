package com.ixdelin.freedom_international.presenters;

import com.ixdelin.freedom_international.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.freedom_international.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.freedom_international.interfaces.OnPaymentMethodModelRequestComplete;
import com.ixdelin.freedom_international.serviceapis.InvokePaymentMethodApi;

import java.util.List;

/**
 * Loads every payment method as soon as it is made, and hands them to the view.
 */
public class PaymentMethodPresenter implements OnPaymentMethodModelRequestComplete {
    private OnPaymentMethodModelListView view;

    public PaymentMethodPresenter(OnPaymentMethodModelListView view) {
        this.view = view;
        view.onPaymentMethodStartLoading();
        // An empty method name asks for all of them.
        new InvokePaymentMethodApi("", this);
    }

    @Override
    public void onPaymentMethodModelRequestComplete(List<PaymentMethodModelListModel> payments) {
        view.onPaymentMethodStopLoading();
        view.onPaymentMethodResponseData(payments);
    }

    @Override
    public void onPaymentMethodModelRequestError(String message) {
        view.onPaymentMethodStopLoading();
        view.onPaymentMethodShowMessage(message);
    }
}
