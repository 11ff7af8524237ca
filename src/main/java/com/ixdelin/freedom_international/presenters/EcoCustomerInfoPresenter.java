/*
 * Connects customer registration between a view and InvokeEcoCustomerInfoApi. It shows loading,
 * starts the request with itself as the callback, and on either outcome stops loading before
 * passing on the answer or the message. The view stays in its loading state until one of the two
 * callbacks runs.
 */
package com.ixdelin.freedom_international.presenters;

import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.freedom_international.interfaces.OnEcoCustomerInfoRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.freedom_international.serviceapis.InvokeEcoCustomerInfoApi;

/**
 * Registers a guest as a customer and hands the server's answer to the view.
 */
public class EcoCustomerInfoPresenter implements OnEcoCustomerInfoRequestComplete {
    private OnEcoCustomerInfoView view;

    public EcoCustomerInfoPresenter(OnEcoCustomerInfoView view) {
        this.view = view;
    }

    public void customerInfoDataResponse(String uniqueId, String deviceId, String name, String mobile,
                                         String address, String refer, String password) {
        view.onEcoCustomerInfoStartLoading();
        // Only the constructor is called and the object is not kept, so results come back solely
        // through this presenter's two callbacks.
        new InvokeEcoCustomerInfoApi(uniqueId, deviceId, name, mobile, address, refer, password, this);
    }

    @Override
    public void onEcoCustomerInfoRequestSuccess(ECOShoppingCustomerInfoModel data) {
        // Loading stops first, so the view is no longer busy when it handles the data.
        view.onEcoCustomerInfoStopLoading();
        view.onEcoCustomerInfoReqData(data);
    }

    @Override
    public void onEcoCustomerInfoRequestError(String message) {
        view.onEcoCustomerInfoStopLoading();
        view.onEcoCustomerInfoShowMessage(message);
    }
}
