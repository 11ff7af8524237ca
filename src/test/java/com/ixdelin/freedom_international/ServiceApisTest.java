/*
 * Drives each request class of the service-API package against the local shop server and checks
 * what reaches its listener. Every test builds a Recorder and passes it to a request constructor,
 * which starts the call. It then calls done(), which runs the main looper until a success or error
 * callback has fired, and compares the recorded value, usually joined into one comma-separated
 * string. Stored state such as order lines is read straight from the inherited server field. The
 * last two tests change the base-URL setting or stop the server to reach the error paths.
 */
package com.ixdelin.freedom_international;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingProductDetailsModel;
import com.ixdelin.freedom_international.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.freedom_international.interfaces.OnDataParsingRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoCategoryDetailRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoCustomerInfoRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoHomeCategoryRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoHomeProductRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoOrderRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoProductDetailsRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoProductSearchRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnEcoSlideListRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnHomeSpecialOfferRequestComplete;
import com.ixdelin.freedom_international.interfaces.OnPaymentMethodModelRequestComplete;
import com.ixdelin.freedom_international.serviceapis.*;

import org.junit.Test;

import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class ServiceApisTest extends ShopServerTest {

    /** Keeps what one call hands its listener. */
    static class Recorder implements OnEcoSlideListRequestComplete, OnEcoCustomerInfoRequestComplete,
            OnEcoHomeCategoryRequestComplete, OnEcoHomeProductRequestComplete, OnEcoOrderRequestComplete,
            OnEcoCategoryDetailRequestComplete, OnEcoProductDetailsRequestComplete, OnEcoProductSearchRequestComplete,
            OnHomeSpecialOfferRequestComplete, OnDataParsingRequestComplete, OnPaymentMethodModelRequestComplete {
        /**
         * result takes whatever a success callback hands over, and error takes the message of an
         * error callback; category is set only by the special-offer callback. Nothing resets these
         * fields, so a Recorder serves one call: once either field is set, a later done() returns
         * at once.
         */
        Object result, category;
        String error;

        public void onEcoRequestSuccess(List<JsonObject> report) { result = report; }
        public void onEcoRequestError(String message) { error = message; }
        public void onEcoCustomerInfoRequestSuccess(ECOShoppingCustomerInfoModel data) { result = data; }
        public void onEcoCustomerInfoRequestError(String message) { error = message; }
        public void onEcoHomeCategoryRequestSuccess(List<JsonObject> report) { result = report; }
        public void onEcoHomeCategoryRequestError(String message) { error = message; }
        public void onEcoHomeProductRequestSuccess(List<JsonObject> report) { result = report; }
        public void onEcoHomeProductRequestError(String message) { error = message; }
        public void onEcoOrderRequestSuccess(HashMap<String, String> data) { result = data; }
        public void onEcoOrderRequestError(String message) { error = message; }
        public void onEcoCategoryDetailRequestSuccess(List<JsonObject> report) { result = report; }
        public void onEcoCategoryDetailRequestError(String message) { error = message; }
        public void onEcoProductDetailRequestSuccess(ECOShoppingProductDetailsModel data) { result = data; }
        public void onEcoProductDetailRequestError(String message) { error = message; }
        public void onEcoProductSearchRequestSuccess(List<JsonObject> report) { result = report; }
        public void onEcoProductSearchRequestError(String message) { error = message; }
        public void onHomeSpecialOfferRequestSuccess(List<JsonObject> report, List<JsonObject> category) {
            this.category = category;
            result = report;
        }
        public void onHomeSpecialOfferRequestError(String message) { error = message; }
        public void onDataParsingSuccess(List<JsonObject> report) { result = report; }
        public void onDataParsingError(String message) { error = message; }
        public void onPaymentMethodModelRequestComplete(List<PaymentMethodModelListModel> payments) { result = payments; }
        public void onPaymentMethodModelRequestError(String message) { error = message; }

        Recorder done() throws InterruptedException {
            // Either field being set ends the wait, so a failed call still returns here and the
            // test sees which one arrived. If neither is set within await's limit, the test fails
            // with "timed out".
            await(() -> result != null || error != null);
            return this;
        }

        /** The given field of each element of a report list. */
        String field(Object report, String name) {
            // The cast is unchecked, so a report that is not a list throws ClassCastException, and
            // an element lacking the named field throws NullPointerException. For two elements
            // with titles a and b, the result is "a,b", in list order.
            return ((List<JsonObject>) report).stream().map(o -> o.get(name).getAsString()).collect(Collectors.joining(","));
        }
    }

    /**
     * Only the order number and product vary between orders. The third argument, "2", is stored as
     * quantity, and the last two, "TX1" and "A1", as trans_id and agent_id, as orderLineIsStored
     * checks.
     */
    private void order(String orderNo, String productId, Recorder recorder) {
        new InvokeEcoOrderApi(orderNo, productId, "2", "", "M", "Blue", "", "350", "dev", "1001", "30", "bKash", "TX1", "A1", recorder);
    }

    @Test
    public void slideList() throws Exception {
        Recorder r = new Recorder();
        new InvokeECOSlideListApi(r);
        assertEquals("Winter sale,New electronics", r.field(r.done().result, "title"));
    }

    @Test
    public void customerInfoCreatesACustomer() throws Exception {
        Recorder r = new Recorder();
        new InvokeEcoCustomerInfoApi("u1", "dev", "Rahim", "017", "Dhaka", "", "secret", r);
        // A fresh server per test holds no customers and numbers each new one 1001 plus the count
        // already stored, so the first customer gets "1001".
        assertEquals("1001", ((ECOShoppingCustomerInfoModel) r.done().result).getUserid());
    }

    @Test
    public void homeCategories() throws Exception {
        Recorder r = new Recorder();
        new InvokeEcoHomeCategoryApi(r);
        assertEquals("Clothing,Electronics,Grocery", r.field(r.done().result, "name"));
    }

    @Test
    public void homeProducts() throws Exception {
        Recorder r = new Recorder();
        new InvokeEcoHomeProductsApi(r);
        assertEquals("101,102,201,202,301", r.field(r.done().result, "id"));
    }

    @Test
    public void orderLineIsStored() throws Exception {
        Recorder r = new Recorder();
        order("ORD1", "202", r);
        assertEquals("0", ((HashMap<?, ?>) r.done().result).get("error"));
        // Index 0 is this test's line because each test starts a server with an empty list. The
        // five fields are joined with spaces so that one assertion checks them all.
        JsonObject line = server.orderLines.get(0).getAsJsonObject();
        assertEquals("ORD1 202 2 TX1 A1", line.get("order_no").getAsString() + " " + line.get("product_id").getAsString() + " "
                + line.get("quantity").getAsString() + " " + line.get("trans_id").getAsString() + " " + line.get("agent_id").getAsString());
    }

    @Test
    public void productsByCategoryAndFilter() throws Exception {
        Recorder r = new Recorder();
        // The server compares the category ignoring case and keeps products where any plain value
        // contains the filter text, also ignoring case.
        new InvokeEcoProductCategoryApi("Clothing", "jeans", r);
        assertEquals("102", r.field(r.done().result, "id"));
    }

    @Test
    public void productDetails() throws Exception {
        Recorder r = new Recorder();
        new InvokeEcoProductDetailApi("201", r);
        // The details model wraps the report list, reached through getReport, rather than being
        // the list itself.
        assertEquals("USB Charger", r.field(((ECOShoppingProductDetailsModel) r.done().result).getReport(), "name"));
    }

    @Test
    public void productSearch() throws Exception {
        Recorder r = new Recorder();
        new InvokeEcoProductSearchApi("speaker", r);
        assertEquals("Bluetooth Speaker", r.field(r.done().result, "name"));
    }

    @Test
    public void homeCategoryProductsGroupsByCategory() throws Exception {
        Recorder r = new Recorder();
        new InvokeHomeCategoryProductsApi(r);
        List<JsonObject> menu = (List<JsonObject>) r.done().result;
        assertEquals("Clothing,Electronics,Grocery", r.field(menu, "name"));
        // Index 1 is Electronics, by the order asserted just above. Under products, the server
        // adds each product whose category equals that name exactly.
        assertEquals(2, menu.get(1).getAsJsonArray("products").size());
    }

    @Test
    public void specialOffersWithTheirCategories() throws Exception {
        Recorder r = new Recorder();
        new InvokeHomeSpecialOfferApi(r);
        assertEquals("Cotton T-Shirt", r.field(r.done().result, "name"));
        // category comes from the second argument of the special-offer callback. The server lists
        // only the categories that have at least one product with a special_price.
        assertEquals("Clothing", r.field(r.category, "name"));
    }

    @Test
    public void matchingList() throws Exception {
        Recorder r = new Recorder();
        // The first argument names which list of the data the server filters, and the second is
        // matched as text against every value of each entry.
        new InvokeMatchingListApi("agents", "chatto", r);
        assertEquals("A2", r.field(r.done().result, "id"));
    }

    @Test
    public void paymentMethods() throws Exception {
        Recorder r = new Recorder();
        // An empty method name makes the server return every payment method, in the data's order.
        new InvokePaymentMethodApi("", r);
        List<PaymentMethodModelListModel> methods = (List<PaymentMethodModelListModel>) r.done().result;
        assertEquals("bKash,uCash,Rocket,Bank,Cash On Delivery",
                methods.stream().map(PaymentMethodModelListModel::getMethod).collect(Collectors.joining(",")));
        assertEquals("01700000001", methods.get(0).getAcc());
    }

    @Test
    public void voucherReportListsTheOrdersLines() throws Exception {
        Recorder first = new Recorder(), second = new Recorder(), report = new Recorder();
        order("V7", "101", first);
        // Waiting for each order before sending the next keeps the stored lines in send order,
        // which the expected "101,301" relies on.
        first.done();
        order("V7", "301", second);
        second.done();
        new InvokePurchaseDetailsApi("V7", report);
        assertEquals("101,301", report.field(report.done().result, "product_id"));
    }

    @Test
    public void errorBodyHandsOnTheServersReport() throws Exception {
        Recorder details = new Recorder(), order = new Recorder();
        // Product 999 is absent, so the server answers status 200 with error 1 and its own
        // error_report, and the error callback gets that text.
        new InvokeEcoProductDetailApi("999", details);
        assertEquals("No product with id 999", details.done().error);
        // An order's answer goes to its success method, error and all.
        order("ORD2", "999", order);
        // The map's error entry, "1", is the only sign of the failure.
        assertEquals("1", ((HashMap<?, ?>) order.done().result).get("error"));
    }

    @Test
    public void non2xxStatusAndFailedCallGiveTheFixedText() throws Exception {
        Recorder notFound = new Recorder(), failed = new Recorder();
        // The setting is changed after setup, so this request goes under a path the server has no
        // case for. It answers 404, and the error callback gets the fixed text instead of a
        // report.
        System.setProperty(ApiUtils.BASE_URL_SETTING, server.url() + "missing/");
        new InvokeEcoProductSearchApi("shirt", notFound);
        assertEquals("Something went wrong!", notFound.done().error);
        // With the server stopped the call cannot connect, and this failure gives the same fixed
        // text as a non-2xx status.
        server.stop();
        new InvokeEcoCustomerInfoApi("u1", "dev", "Rahim", "017", "Dhaka", "", "secret", failed);
        assertEquals("Something went wrong!", failed.done().error);
    }
}
