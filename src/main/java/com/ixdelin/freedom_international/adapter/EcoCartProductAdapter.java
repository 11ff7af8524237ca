/*
 * Binds cart lines to RecyclerView rows and passes row buttons to the listener, which does the
 * storing. The adapter keeps the caller's own list and recomputes the total from it at
 * construction and on each notifyDataSetChanged. The listener must therefore change that same list
 * and call notifyDataSetChanged for the rows and the total to follow. Plus and minus edit the line
 * in place before the listener stores it, while remove passes only the product id.
 */
package com.ixdelin.freedom_international.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixdelin.freedom_international.Networks.Model.EcoCartListModel;
import com.ixdelin.freedom_international.R;
import com.ixdelin.freedom_international.interfaces.OnEcoCartItemClickListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The cart's rows. A row changes its line's quantity (never below 1) or removes the line; the
 * cart's total is reported whenever the list changes.
 */
public class EcoCartProductAdapter extends RecyclerView.Adapter<EcoCartProductAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<EcoCartListModel> cartList;
    private final OnEcoCartItemClickListener listener;

    public EcoCartProductAdapter(Context context, ArrayList<EcoCartListModel> cartList, OnEcoCartItemClickListener listener) {
        this.context = context;
        this.cartList = cartList;
        this.listener = listener;
        // Only notifyDataSetChanged reaches onChanged; notifyItemRemoved and other range calls go
        // to other observer methods and leave the total stale.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reportTotal();
            }
        });
        reportTotal();
    }

    /**
     * Adds price times quantity as doubles and formats the sum with two decimals in the US locale,
     * so the separator is always a dot: 350×2 + 450×1 gives "1150.00". An empty list reports
     * "0.00".
     */
    private void reportTotal() {
        double total = 0;
        for (EcoCartListModel line : cartList) {
            total += Double.parseDouble(line.getEcoCartProductPrice()) * line.getQuantity();
        }
        listener.setTotalPrice(String.format(Locale.US, "%.2f", total));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_eco_cart, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        EcoCartListModel line = cartList.get(position);
        // An empty size leaves two spaces, so product 201 with no size shows "#201  Black  450"; a
        // null value prints as "null".
        holder.text.setText(String.format(Locale.US, "#%d %s %s  %s", line.getEcoCartProductId(), line.getSize(),
                line.getColor(), line.getEcoCartProductPrice()));
        holder.quantity.setText(String.valueOf(line.getQuantity()));
        // The lambdas capture the line object, not the position, and read its quantity only at
        // click time.
        holder.minus.setOnClickListener(v -> changeQuantity(line, line.getQuantity() - 1));
        holder.plus.setOnClickListener(v -> changeQuantity(line, line.getQuantity() + 1));
        holder.remove.setOnClickListener(v -> listener.removeSingleEcoCart(line.getEcoCartProductId()));
    }

    /**
     * A value below 1 is ignored, so minus on a quantity of 1 does nothing, and there is no upper
     * limit. The model is set first, so the listener receives the new quantity.
     */
    private void changeQuantity(EcoCartListModel line, int quantity) {
        if (quantity >= 1) {
            line.setQuantity(quantity);
            listener.updateEcoCartQty(line);
        }
    }

    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * Looks up a row's views once, when the row is inflated, so binding does no searching.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text, quantity;
        final View minus, plus, remove;

        ViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.eco_cart_item_text);
            quantity = itemView.findViewById(R.id.eco_cart_item_qty);
            minus = itemView.findViewById(R.id.eco_cart_item_minus);
            plus = itemView.findViewById(R.id.eco_cart_item_plus);
            remove = itemView.findViewById(R.id.eco_cart_item_remove);
        }
    }
}
