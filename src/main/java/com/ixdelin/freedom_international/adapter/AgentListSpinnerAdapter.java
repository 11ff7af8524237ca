/*
 * Lists agents in a spinner using the platform's simple spinner item. ArrayAdapter labels each row
 * with the item's toString, and AgentListModel returns its name from toString.
 */
package com.ixdelin.freedom_international.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.ixdelin.freedom_international.model.AgentListModel;

import java.util.List;

/**
 * The agent spinner's entries: each agent's name.
 */
public class AgentListSpinnerAdapter extends ArrayAdapter<AgentListModel> {
    public AgentListSpinnerAdapter(Context context, List<AgentListModel> agents) {
        super(context, android.R.layout.simple_spinner_item, agents);
    }
}
