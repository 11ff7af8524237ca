/*
 * Robolectric tests of the checkout screen against the server from its ShopServerTest base. Each
 * test seeds the cart table and the session, then launches the activity. It then drives spinners,
 * buttons and dialogs, and checks views, toasts, snackbars, started activities and the order lines
 * the server received. Answers arrive asynchronously, so tests wait with await and idle the main
 * looper after UI actions before asserting.
 */
package com.ixdelin.freedom_international;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.freedom_international.Networks.ApiUtil.ApiUtils;
import com.ixdelin.freedom_international.activity.EcoCartCheckOutActivity;
import com.ixdelin.freedom_international.adapter.BridgeDatabaseAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EcoCartCheckOutActivityTest extends ShopServerTest {
    private EcoCartCheckOutActivity activity;

    /** Puts two lines (1150.00 in all) and any more lines' values in the cart, logs in when userId is given, and opens the screen. */
    private void open(String userId, String... moreLines) throws Exception {
        // open then waits until both spinners have entries, that is, until the agents and payment
        // methods have arrived.
        launch(userId, moreLines);
        await(() -> spinner(R.id.spnrAgentList).getCount() > 0 && spinner(R.id.payment_spinner).getCount() > 0);
    }

    private void launch(String userId, String... moreLines) {
        Context context = RuntimeEnvironment.getApplication();
        // Emptying the cart through the adapter also creates bridge.db and its table, so the raw
        // inserts below have a table to write into.
        new BridgeDatabaseAdapter(context).removeEcoCart();
        // The database is opened directly because the adapter has no insert method.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("bridge.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE)) {
            // The columns are product_id, quantity, point, size, color, special_price and price;
            // 350×2 + 450×1 makes the starting total 1150.00.
            db.execSQL("INSERT INTO eco_cart VALUES (101, 2, '5', 'M', 'Blue', '300', '350')");
            // The empty size and empty special price exercise row formatting with blanks.
            db.execSQL("INSERT INTO eco_cart VALUES (201, 1, '2', '', 'Black', '', '450')");
            for (String line : moreLines) {
                // Each extra line must be a full parenthesised VALUES tuple in the same column
                // order.
                db.execSQL("INSERT INTO eco_cart VALUES " + line);
            }
        }
        // With no user id the session keeps its default isLoggedIn false, so the screen opens as
        // for a guest.
        if (userId != null) {
            context.getSharedPreferences("AppSession", Context.MODE_PRIVATE).edit()
                    .putBoolean("isLoggedIn", true).putString("userid", userId).commit();
        }
        // setup() runs create, start and resume, so the screen has already sent its requests when
        // this returns.
        activity = Robolectric.buildActivity(EcoCartCheckOutActivity.class).setup().get();
    }

    private Spinner spinner(int id) {
        return activity.findViewById(id);
    }

    private List<String> entries(int spinnerId) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < spinner(spinnerId).getCount(); i++) {
            out.add(spinner(spinnerId).getItemAtPosition(i).toString());
        }
        return out;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idles the main looper first so pending adapter updates are laid out; it reads only the
     * attached child rows.
     */
    private List<String> rows() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = activity.findViewById(R.id.eco_cart_recycler);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            out.add(((TextView) row.findViewById(R.id.eco_cart_item_text)).getText() + " x"
                    + ((TextView) row.findViewById(R.id.eco_cart_item_qty)).getText());
        }
        return out;
    }

    private void select(int spinnerId, int position) {
        spinner(spinnerId).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button of the most recent dialog, for example BUTTON_NEGATIVE to cancel the
     * clear-cart question.
     */
    private void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes the next started activity off Robolectric's queue and returns a short name
     * such as ".activity.MainActivity", or null when none is left.
     */
    private String startedActivity() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    /**
     * Reads one named field of the line-th order the server received.
     */
    private String field(int line, String name) {
        return server.orderLines.get(line).getAsJsonObject().get(name).getAsString();
    }

    /** Also the README's start command: prints what the screen shows. */
    @Test
    public void opensWithCartTotalAndSpinners() throws Exception {
        open(null);
        System.out.println("Title: " + activity.getSupportActionBar().getTitle() + "\nCart rows: " + rows()
                + "\nTotal: " + text(R.id.eco_cart_total_price) + "\nAgents: " + entries(R.id.spnrAgentList)
                + "\nPayment methods: " + entries(R.id.payment_spinner));
        assertEquals("Checkout Cart", activity.getSupportActionBar().getTitle());
        // Rows follow product id order, 101 before 201, and the empty size leaves a double space.
        assertEquals("[#101 M Blue  350 x2, #201  Black  450 x1]", rows().toString());
        assertEquals("1150.00", text(R.id.eco_cart_total_price));
        // The first entry is the placeholder, and the server's agents follow it.
        assertEquals("[Select Agent, Dhaka Agent, Chattogram Agent]", entries(R.id.spnrAgentList).toString());
        assertEquals("[Select Option, bKash, uCash, Rocket, Bank, Cash On Delivery]", entries(R.id.payment_spinner).toString());
    }

    @Test
    public void rowChangesQuantityAndRemovesLine() throws Exception {
        open(null);
        RecyclerView recycler = activity.findViewById(R.id.eco_cart_recycler);
        // Plus on row 1 raises product 201 to 2: 700 + 900 = 1600.00.
        recycler.getChildAt(1).findViewById(R.id.eco_cart_item_plus).performClick();
        assertEquals("[#101 M Blue  350 x2, #201  Black  450 x2]", rows().toString());
        assertEquals("1600.00", text(R.id.eco_cart_total_price));
        // The first minus takes 101 from 2 to 1, giving 350 + 900 = 1250.00; the second is ignored
        // because the quantity cannot fall below 1.
        recycler.getChildAt(0).findViewById(R.id.eco_cart_item_minus).performClick();
        recycler.getChildAt(0).findViewById(R.id.eco_cart_item_minus).performClick();
        assertEquals("1250.00", text(R.id.eco_cart_total_price));
        // Removing 101 leaves 450×2 = 900.00 and one row in the table.
        recycler.getChildAt(0).findViewById(R.id.eco_cart_item_remove).performClick();
        assertEquals("[#201  Black  450 x2]", rows().toString());
        assertEquals("900.00", text(R.id.eco_cart_total_price));
        assertEquals(1, new BridgeDatabaseAdapter(activity).getAllEcoCartProduct().size());
    }

    @Test
    public void clearCartAsksFirst() throws Exception {
        open(null);
        click(R.id.eco_clear_cart);
        // The negative answer keeps both lines and starts nothing; the positive answer below
        // empties the table and opens EcommerceShoppingActivity.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(2, new BridgeDatabaseAdapter(activity).getAllEcoCartProduct().size());
        assertNull(startedActivity());
        click(R.id.eco_clear_cart);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, new BridgeDatabaseAdapter(activity).getAllEcoCartProduct().size());
        assertEquals(".activity.EcommerceShoppingActivity", startedActivity());
    }

    @Test
    public void paymentMethodShowsItsLogoNumberAndTransactionField() throws Exception {
        open(null);
        View number = activity.findViewById(R.id.payment_number_layout), transaction = activity.findViewById(R.id.transaction_id_layout);
        ImageView logo = activity.findViewById(R.id.eco_payment_logo);
        // Position 3 is Rocket, which shows its account number and logo and needs a transaction
        // id.
        select(R.id.payment_spinner, 3);
        assertEquals("01900000003", text(R.id.eco_payment_number));
        assertEquals(R.drawable.ic_rocket, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, transaction.getVisibility());
        // Cash On Delivery shows its name in place of a number and hides the transaction field;
        // position 0, the placeholder, hides the number row.
        select(R.id.payment_spinner, 5);
        assertEquals("Cash On Delivery", text(R.id.eco_payment_number));
        assertEquals(R.drawable.ic_cash_on_delivery, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, transaction.getVisibility());
        select(R.id.payment_spinner, 0);
        assertEquals(View.GONE, number.getVisibility());
    }

    @Test
    public void guestConfirmRegistersThenOrdersEachLine() throws Exception {
        open(null);
        // The agent is checked before any customer field, so confirming with no agent only gives a
        // toast.
        click(R.id.eco_order_confirm);
        assertEquals("Select an Agent!", ShadowToast.getTextOfLatestToast());
        select(R.id.spnrAgentList, 1);
        ((EditText) activity.findViewById(R.id.eco_customer_name)).setText("Rahim");
        ((EditText) activity.findViewById(R.id.eco_customer_mobile)).setText("01711111111");
        ((EditText) activity.findViewById(R.id.eco_customer_address)).setText("Dhaka");
        // The password is still empty, so the required-fields snackbar appears and nothing is
        // sent.
        click(R.id.eco_order_confirm);
        assertEquals("Name, Mobile Number , Address & Password are required!", text(R.id.snackbar_text));
        ((EditText) activity.findViewById(R.id.eco_customer_password)).setText("secret");
        select(R.id.payment_spinner, 1);
        ((EditText) activity.findViewById(R.id.eco_transaction_id)).setText("TX42");
        // A guest confirm sends two order lines under one order number, each with the server's
        // userid 1001, bKash, TX42 and agent A1.
        click(R.id.eco_order_confirm);
        // Waits for both lines and for the move to MainActivity; the cart is already empty by
        // then.
        await(() -> server.orderLines.size() == 2 && ".activity.MainActivity".equals(startedActivity()));
        assertEquals("Order Confirmed!", text(R.id.snackbar_text));
        assertEquals(0, new BridgeDatabaseAdapter(activity).getAllEcoCartProduct().size());
        assertEquals(field(0, "order_no"), field(1, "order_no"));
        // The lines are compared as a set because they may arrive in either order.
        assertEquals(Set.of("101", "201"), Set.of(field(0, "product_id"), field(1, "product_id")));
        assertEquals("1001 bKash TX42 A1", field(1, "user_id") + " " + field(1, "payment_method") + " " + field(1, "trans_id")
                + " " + field(1, "agent_id"));
    }

    @Test
    public void loggedInConfirmNeedsAnAgent() throws Exception {
        // Granted before the screen opens; both lines then carry 77 as device_id as well as
        // user_id.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        open("77");
        // A logged-in user gets no customer form, and Log In starts no activity.
        assertEquals(View.GONE, activity.findViewById(R.id.userInfoForm).getVisibility());
        click(R.id.eco_log_in);
        assertNull(startedActivity());
        click(R.id.eco_order_confirm);
        assertEquals("Select an Agent!", ShadowToast.getTextOfLatestToast());
        select(R.id.spnrAgentList, 2);
        select(R.id.payment_spinner, 3);
        ((EditText) activity.findViewById(R.id.eco_transaction_id)).setText("TX9");
        click(R.id.eco_order_confirm);
        await(() -> ".activity.MainActivity".equals(startedActivity()));
        // One order per cart line, each with the same user, device, agent, method and transaction
        // values.
        assertEquals(2, server.orderLines.size());
        for (int line = 0; line < 2; line++) {
            assertEquals("77 77 A2 Rocket TX9", field(line, "user_id") + " " + field(line, "device_id") + " "
                    + field(line, "agent_id") + " " + field(line, "payment_method") + " " + field(line, "trans_id"));
        }
    }

    @Test
    public void confirmAfterAgentListFailedAsksForAnAgent() throws Exception {
        // Points every call at a path the server does not serve, so the agent list fails with the
        // Error! toast.
        System.setProperty(ApiUtils.BASE_URL_SETTING, server.url() + "missing/");
        // launch rather than open, because the agent spinner never fills here.
        launch("77");
        await(() -> "Error!".equals(ShadowToast.getTextOfLatestToast()));
        click(R.id.eco_order_confirm);
        // Without an agent list, confirm still demands an agent and sends no order.
        assertEquals("Select an Agent!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.orderLines.size());
    }

    @Test
    public void rejectedLineKeepsTheCartAndConfirmCanBeRetried() throws Exception {
        // Adds a third line, product 1 priced 99. The server refuses an order for it, so the whole
        // cart stays and the screen does not move on.
        open("77", "(1, 1, '', '', '', '', '99')");
        select(R.id.spnrAgentList, 1);
        click(R.id.eco_order_confirm);
        await(() -> activity.findViewById(R.id.snackbar_text) != null);
        assertEquals("Something went wrong", text(R.id.snackbar_text));
        assertEquals(3, new BridgeDatabaseAdapter(activity).getAllEcoCartProduct().size());
        assertNull(startedActivity());
        ((RecyclerView) activity.findViewById(R.id.eco_cart_recycler)).getChildAt(0).findViewById(R.id.eco_cart_item_remove).performClick();
        click(R.id.eco_order_confirm);
        await(() -> ".activity.MainActivity".equals(startedActivity()));
        assertEquals("Order Confirmed!", text(R.id.snackbar_text));
    }

    @Test
    public void guestLogInOpensLoginAndUpArrowGoesBack() throws Exception {
        open(null);
        // A guest's Log In opens LoginActivity, and the up arrow finishes the checkout screen.
        click(R.id.eco_log_in);
        assertEquals(".activity.LoginActivity", startedActivity());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }
}
