/*
 * Shows the eco cart stored in the local database, lets the buyer pick an agent and a payment
 * method, and sends one order request per cart line. onCreate loads the cart rows, builds one
 * checkout id from the device id plus the current time, and starts the agent list request whose
 * rows fill the agent spinner. ecoOrderConfirm checks the agent choice, then either registers a
 * guest through EcoCustomerInfoPresenter, whose onEcoCustomerInfoReqData callback sends the lines,
 * or sends them at once for a logged-in session. onEcoOrderData counts the replies and clears the
 * cart only when every line comes back without an error. All lines share unique_id, paymentMethod
 * and transId, so these fields must be set before any request goes out.
 */
package com.ixdelin.freedom_international.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.Networks.Model.ECOShoppingCustomerInfoModel;
import com.ixdelin.freedom_international.Networks.Model.EcoCartListModel;
import com.ixdelin.freedom_international.Networks.Model.PaymentMethodModelListModel;
import com.ixdelin.freedom_international.R;
import com.ixdelin.freedom_international.adapter.AgentListSpinnerAdapter;
import com.ixdelin.freedom_international.adapter.BridgeDatabaseAdapter;
import com.ixdelin.freedom_international.adapter.EcoCartProductAdapter;
import com.ixdelin.freedom_international.interfaces.OnEcoCartItemClickListener;
import com.ixdelin.freedom_international.interfaces.OnEcoCustomerInfoView;
import com.ixdelin.freedom_international.interfaces.OnEcoOrderView;
import com.ixdelin.freedom_international.interfaces.OnPaymentMethodModelListView;
import com.ixdelin.freedom_international.model.AgentListModel;
import com.ixdelin.freedom_international.model.AgentModel;
import com.ixdelin.freedom_international.presenters.EcoCustomerInfoPresenter;
import com.ixdelin.freedom_international.presenters.EcoOrderPresenter;
import com.ixdelin.freedom_international.presenters.PaymentMethodPresenter;
import com.ixdelin.freedom_international.store.AppSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements four callback interfaces so the cart adapter and the three presenters all report back
 * to this one screen, which keeps their shared state in the fields below.
 */
public class EcoCartCheckOutActivity extends AppCompatActivity implements OnEcoCartItemClickListener, OnEcoCustomerInfoView, OnEcoOrderView, OnPaymentMethodModelListView {

    private ConstraintLayout contextView;
    private RecyclerView ecoCartRecyclerview;
    private EcoCartProductAdapter ecoCartProductAdapter;
    private TextView ecoCartTotalPrice;
    private BridgeDatabaseAdapter dbAdapter;
    /**
     * onEcoOrderData compares its reply count with this list's size, so the list must hold exactly
     * the lines that were sent in the current round.
     */
    private ArrayList<EcoCartListModel> ecoCartList;
    private EcoCustomerInfoPresenter ecoCustomerInfoPresenter;
    private EcoOrderPresenter ecoOrderPresenter;
    private EditText ecoCustomerName, ecoCustomerMobile, ecoCustomerTransactionId, ecoCustomerAddress;
    private TextView ecoCustomerPaymentNumber;
    private ImageView ecoPaymentMethodLogo;
    private LinearLayout ecoPaymentMethodLayout, ecoTransactionIdLayout;
    /**
     * paymentMethod stays null until a spinner row past the placeholder is chosen, and it is sent
     * as it stands with each order line.
     */
    private String deviceId = "", paymentMethod;
    private ArrayList<String> paymentMethodList;
    private Spinner ecoPaymentSpinner;
    private EditText ecoTransactionId;
    /**
     * Built once in onCreate and shared by the customer info request and every order line, which
     * ties them to one checkout; for example deviceId "u42" and a clock reading of 1000 give
     * "u421000".
     */
    private String unique_id;
    private PaymentMethodPresenter paymentMethodPresenter;
    /**
     * Shared progress dialog that the customer info and order presenter callbacks show and
     * dismiss; the user cannot cancel it.
     */
    private MaterialDialog dialog;
    private ScrollView scrollView;
    private EditText ecoCustomerPassword, ecoCustomerRefer;
    private ConstraintLayout userInfoForm;
    private Spinner spnrAgentList;
    private AgentListSpinnerAdapter agentListSpinnerAdapter;
    /**
     * Filled once by loadAgentList, with the placeholder at index 0; it stays empty if that
     * request fails or reports an error.
     */
    private List<AgentListModel> agentList = new ArrayList<>();
    AppSessionManager appSessionManager;
    /**
     * Counts order line replies, failed ones included, since the last ecoOrderConfirm, which
     * resets it.
     */
    private int orderSuccessCount = 0;
    /**
     * Turns true when any reply in the current round carries a nonzero error, and stays true until
     * the next confirm.
     */
    private boolean orderLineRejected = false;
    /**
     * Read from the transaction id field on confirm; the guest path uses it later, when
     * onEcoCustomerInfoReqData sends the lines.
     */
    private String transId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eco_check_out);

        appSessionManager = new AppSessionManager(this);

        ecoCartRecyclerview = findViewById(R.id.eco_cart_recycler);
        ecoCartTotalPrice = findViewById(R.id.eco_cart_total_price);
        ecoPaymentSpinner = findViewById(R.id.payment_spinner);

        ecoCustomerName = findViewById(R.id.eco_customer_name);
        ecoCustomerMobile = findViewById(R.id.eco_customer_mobile);
        ecoCustomerAddress = findViewById(R.id.eco_customer_address);
        ecoCustomerTransactionId = findViewById(R.id.eco_transaction_id);
        ecoPaymentMethodLayout = findViewById(R.id.payment_number_layout);
        ecoTransactionIdLayout = findViewById(R.id.transaction_id_layout);
        ecoPaymentMethodLogo = findViewById(R.id.eco_payment_logo);
        ecoCustomerPaymentNumber = findViewById(R.id.eco_payment_number);

        contextView = findViewById(R.id.eco_check_out_contextView);
        scrollView = findViewById(R.id.eco_cart_scrollview);
        ecoCustomerPassword = findViewById(R.id.eco_customer_password);
        ecoCustomerRefer = findViewById(R.id.eco_customer_refer);
        userInfoForm = findViewById(R.id.userInfoForm);

        spnrAgentList = findViewById(R.id.spnrAgentList);

        // The cart is read from the local database here, and this same list is handed to the
        // adapter below.
        dbAdapter = new BridgeDatabaseAdapter(this);
        ecoCartList = dbAdapter.getAllEcoCartProduct();

        ecoCustomerInfoPresenter = new EcoCustomerInfoPresenter(this);
        ecoOrderPresenter = new EcoOrderPresenter(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        }

        Toolbar toolbar = findViewById(R.id.toolbar_ecoCart);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setTitle("Checkout Cart");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Lets the list scroll as part of the surrounding ScrollView instead of scrolling on its
        // own.
        ecoCartRecyclerview.setNestedScrollingEnabled(false);
        // With FOCUS_BEFORE_DESCENDANTS the ScrollView itself can take focus ahead of its
        // children, so the first EditText does not grab focus when the screen opens.
        scrollView.setFocusableInTouchMode(true);
        scrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        // Built here but not shown; the presenter loading callbacks show and dismiss it.
        dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .build();

        TelephonyManager tManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);


        // deviceId stays "" below API 23. Without the phone state permission, or from API 29 on,
        // where getDeviceId throws for an app like this one, it falls back to the session's user id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                    || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                deviceId = appSessionManager.getUserDetails().get("userid");
            } else {
                deviceId = tManager.getDeviceId();
            }
        }

        // The request is asynchronous, so the agent spinner has no rows until its reply arrives.
        loadAgentList();

        // Uses whichever deviceId the branch above chose, or "" below API 23, so the checkout id
        // is then just the time.
        unique_id = deviceId + System.currentTimeMillis();

        // A logged-in session needs no guest details, so the guest form is hidden; ecoOrderConfirm
        // reads those fields only for guests.
        if (appSessionManager.isLoggedIn()){
            userInfoForm.setVisibility(View.GONE);
        }

        paymentMethodPresenter = new PaymentMethodPresenter(this);
        // This activity is passed as the item listener, so quantity changes and removals come back
        // through updateEcoCartQty and removeSingleEcoCart.
        ecoCartProductAdapter = new EcoCartProductAdapter(this, ecoCartList, this);
        ecoCartRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        ecoCartRecyclerview.setAdapter(ecoCartProductAdapter);
    }

    @Override
    public void setTotalPrice(String totalPrice) {
        // Shows the total exactly as the caller formatted it.
        ecoCartTotalPrice.setText(totalPrice);
    }

    @Override
    public void removeSingleEcoCart(int productId) {
        // After deleting the row, the whole cart is reloaded into the same list instance so the
        // adapter, which holds that instance, sees the change.
        dbAdapter.removeSingleEcoCart(productId);

        ecoCartList.clear();
        ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
        ecoCartProductAdapter.notifyDataSetChanged();
    }

    public void getPaymentMethodList(){
        // Fills the list with three fixed entries, the first a placeholder;
        // onPaymentMethodResponseData builds its own list from server data instead.
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Payment Method");
        paymentMethodList.add("Rocket");
        paymentMethodList.add("Cash On Delivery");
    }

    @Override
    public void onEcoCustomerInfoReqData(ECOShoppingCustomerInfoModel data) {
        // Called when the guest's customer info request returns; reloading the cart here keeps the
        // list size equal to the number of requests sent below.
        ecoCartList = dbAdapter.getAllEcoCartProduct();
        for (int i = 0; i < ecoCartList.size(); i++) {
            // One request per cart line, all with the same unique_id; the user id comes from the
            // customer info reply, and points and the other optional fields are sent empty, unlike
            // the logged-in path.
            ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(),
                    ecoCartList.get(i).getQuantity(), "", "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, data.getUserid(), "30", paymentMethod, transId,
                    agentList.get(spnrAgentList.getSelectedItemPosition()).getID());


            Log.d("infocheck",unique_id+"  "+ecoCartList.get(i).getEcoCartProductId()+"  "+
                    ecoCartList.get(i).getQuantity()+"  "+ecoCartList.get(i).getPoint()+"  "+ecoCartList.get(i).getSize()+"  "+
                    ecoCartList.get(i).getColor()+"  "+ecoCartList.get(i).getSpecialPrice()+"  "+ecoCartList.get(i).getEcoCartProductPrice()+"  "+data.getUserid()+"  "+deviceId);

        }
    }

    @Override
    public void onEcoCustomerInfoStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoCustomerInfoStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoCustomerInfoShowMessage(String message) {
        showSnackBar(message);
    }

    /**
     * Bound to the confirm button; the counters are reset before any request goes out, so
     * onEcoOrderData counts only this round.
     */
    public void ecoOrderConfirm(View view) {
        // Captured now because the guest path sends it later, from onEcoCustomerInfoReqData.
        transId = ecoCustomerTransactionId.getText().toString();
        orderSuccessCount = 0;
        orderLineRejected = false;

        // Both a guest's and a logged-in user's orders need an agent. Position 0 is the "Select
        // Agent" placeholder that loadAgentList puts first. So spinner positions map directly onto
        // agentList indexes, 0 means no agent was chosen and -1 that the agent list never loaded.
        if (spnrAgentList.getSelectedItemPosition() <= 0) {
            Toast.makeText(this, "Select an Agent!", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!appSessionManager.isLoggedIn()) {
            String name = ecoCustomerName.getText().toString();
            String mobile = ecoCustomerMobile.getText().toString();
            String address = ecoCustomerAddress.getText().toString();
            String password = ecoCustomerPassword.getText().toString();
            String refer = ecoCustomerRefer.getText().toString();

            // Refer is optional; the other four fields must be non-empty, otherwise nothing is
            // sent and only the message is shown.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(password)) {
                ecoCustomerInfoPresenter.customerInfoDataResponse(unique_id, deviceId, name, mobile, address, refer, password);
            } else {
                showSnackBar("Name, Mobile Number , Address & Password are required!");
            }

        } else {

            // Reloaded so the list size matches the number of requests sent below, which
            // onEcoOrderData relies on to spot the last reply.
            ecoCartList = dbAdapter.getAllEcoCartProduct();
            for (int i = 0; i < ecoCartList.size(); i++) {
                // Same request as the guest path, except that the user id comes from the session
                // and each line's points are included.
                ecoOrderPresenter.ecoOrderDataResponse(unique_id, ecoCartList.get(i).getEcoCartProductId(),
                        ecoCartList.get(i).getQuantity(), ecoCartList.get(i).getPoint(), "", "", "", ecoCartList.get(i).getEcoCartProductPrice(), deviceId, appSessionManager.getUserDetails().get("userid"), "30", paymentMethod, transId,
                        agentList.get(spnrAgentList.getSelectedItemPosition()).getID());

                Log.d("infocheck1hh",agentList.get(spnrAgentList.getSelectedItemPosition()).getID());

            }
        }
    }

    /**
     * Runs once per order line response. Only the response that brings the count up to the cart
     * size acts, and the cart is cleared only when no line's error field was set. For example,
     * with 3 cart lines the first two responses only raise the count.
     */
    @Override
    public void onEcoOrderData(HashMap data) {
        orderSuccessCount++;
        // The error value is compared by its text, so only a value whose text is exactly "0"
        // counts as success; the OR keeps the flag set once any line fails.
        orderLineRejected |= !data.get("error").toString().equals("0");
        if(orderSuccessCount==ecoCartList.size()){
            if (!orderLineRejected) {
                showSnackBar("Order Confirmed!");
                // Deletes every stored cart row before moving on to the main screen.
                dbAdapter.removeEcoCart();
                Intent mainPageIntent = new Intent(this, MainActivity.class);
                startActivity(mainPageIntent);
            } else {
                showSnackBar("Something went wrong");
            }
        }
    }

    @Override
    public void onEcoOrderStartLoading() {
        dialog.show();
    }

    @Override
    public void onEcoOrderStopLoading() {
        dialog.dismiss();
    }

    @Override
    public void onEcoOrderShowMessage(String message) {
        // Prefixing "" turns a null message into the text "null" instead of passing null to the
        // toast.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void updateEcoCartQty(EcoCartListModel ecoCartListModel) {
        // The list is refreshed only when the database reports a positive result; otherwise the
        // screen keeps showing the old quantities.
        long res = dbAdapter.updateEcoCartQty(ecoCartListModel);

        if (res > 0) {
            ecoCartList.clear();
            ecoCartList.addAll(dbAdapter.getAllEcoCartProduct());
            ecoCartProductAdapter.notifyDataSetChanged();
        }
    }

    public void clearEcoCart(View view) {

        // Asks first; Yes removes every cart row, closes this screen and opens the shopping
        // screen, while No only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("Remove Cart !")
                .setMessage("Do you really want to Clear Cart?")
                .setIcon(android.R.drawable.ic_delete)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dbAdapter.removeEcoCart();
                        Intent shoppingPageIntent = new Intent(EcoCartCheckOutActivity.this, EcommerceShoppingActivity.class);
                        finish();
                        startActivity(shoppingPageIntent);
                    }})
                .setNegativeButton("No", null).show();
    }

    private void showSnackBar(String msg) {
        // Anchored on the checkout root layout, with its text turned yellow through the snackbar's
        // own text view id.
        Snackbar snackbar = Snackbar.make(contextView, msg, Snackbar.LENGTH_LONG);
        TextView snackBarTextView = snackbar.getView().findViewById(R.id.snackbar_text);
        snackBarTextView.setTextColor(Color.YELLOW);
        snackbar.show();
    }



    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    public void logIn(View view) {
        // Opens the login screen only for guests; for a logged-in session the tap does nothing.
        if (!appSessionManager.isLoggedIn()) {
            Intent loginPageIntent = new Intent(this, LoginActivity.class);
            startActivity(loginPageIntent);
        }
    }

    @Override
    public void onPaymentMethodResponseData(List<PaymentMethodModelListModel> data) {

        // Row 0 is a placeholder and each server method follows it, so spinner row i maps to data
        // index i - 1; for example row 2 is data.get(1).
        paymentMethodList = new ArrayList<>();
        paymentMethodList.add("Select Option");
        for(int i=0;i<data.size();i++){
            paymentMethodList.add(data.get(i).getMethod());
        }

        ArrayAdapter<String> paymentAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, paymentMethodList);
        ecoPaymentSpinner.setAdapter(paymentAdapter);
        ecoPaymentSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The text of the chosen row is what each order line sends as its payment method;
                // the placeholder row sets null.
                paymentMethod = i > 0 ? paymentMethodList.get(i) : null;

                // Rows are handled by fixed position: rows 1 to 3 show the account of data entries
                // 0 to 2 with the transaction id field, rows 4 and 5 show a fixed label and hide
                // that field, and any higher row matches no case and leaves the layouts as they
                // were.
                switch (ecoPaymentSpinner.getSelectedItemPosition()) {

                    case 0:
                        ecoPaymentMethodLayout.setVisibility(View.GONE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        break;

                    case 1:
                        ecoPaymentMethodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPaymentMethodLogo.setImageResource(R.drawable.ic_bkash);
                        ecoCustomerPaymentNumber.setText(data.get(0).getAcc());

                        break;

                    case 2:
                        ecoPaymentMethodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPaymentMethodLogo.setImageResource(R.drawable.ic_ucash);
                        ecoCustomerPaymentNumber.setText(data.get(1).getAcc());

                        break;

                    case 3:
                        ecoPaymentMethodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.VISIBLE);
                        ecoPaymentMethodLogo.setImageResource(R.drawable.ic_rocket);
                        ecoCustomerPaymentNumber.setText(data.get(2).getAcc());

                        break;

                    case 4:
                        ecoPaymentMethodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPaymentMethodLogo.setImageResource(R.drawable.ic_bank);
                        ecoCustomerPaymentNumber.setText("Bank");

                        break;

                    case 5:
                        ecoPaymentMethodLayout.setVisibility(View.VISIBLE);
                        ecoTransactionIdLayout.setVisibility(View.GONE);
                        ecoPaymentMethodLogo.setImageResource(R.drawable.ic_cash_on_delivery);
                        ecoCustomerPaymentNumber.setText("Cash On Delivery");

                        break;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * The loading and message callbacks of the payment method request do nothing on screen.
     */
    @Override
    public void onPaymentMethodStartLoading() {

    }

    @Override
    public void onPaymentMethodStopLoading() {

    }

    @Override
    public void onPaymentMethodShowMessage(String message) {

    }

    //Load Agent List
    private void loadAgentList() {
        // A separate dialog from the shared one, shown at once and dismissed on every outcome
        // below.
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(getResources().getString(R.string.loading))
                .content(getResources().getString(R.string.pleaseWait))
                .progress(true, 0)
                .cancelable(false)
                .show();

        // The API base URL is read from the stored session details.
        ApiUtils.getApiService(appSessionManager.getUserDetails().get("baseURL"))
                .getAgentList().enqueue(new Callback<AgentModel>() {
            @Override
            public void onResponse(Call<AgentModel> call, Response<AgentModel> response) {
                if (response.isSuccessful()) {
                    // The list is filled only when the body's error is 0; a nonzero error shows
                    // the server's error text and leaves the spinner without rows, which
                    // ecoOrderConfirm then treats as no agent chosen.
                    if (response.body().getError().intValue() == 0) {
                        agentList.add(new AgentListModel("", "Select Agent", "", ""));
                        agentList.addAll(response.body().getReport());
                        agentListSpinnerAdapter = new AgentListSpinnerAdapter(EcoCartCheckOutActivity.this, agentList);
                        spnrAgentList.setAdapter(agentListSpinnerAdapter);
                        agentListSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    } else {
                        Toast.makeText(EcoCartCheckOutActivity.this, response.body().getErrorReport(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A non-success HTTP status is logged with its code and leaves the agent list
                    // empty.
                    Log.e("JOINING_DATA", "Error :" + response.code());
                    Toast.makeText(EcoCartCheckOutActivity.this, "Error!", Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<AgentModel> call, Throwable t) {
                // Network or parsing failure: the dialog is closed and the agent list stays empty,
                // so checkout cannot pass the agent check.
                dialog.dismiss();
                Log.d("JOINING_DATA", "onFailure: " + t.getMessage());
                Toast.makeText(EcoCartCheckOutActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
