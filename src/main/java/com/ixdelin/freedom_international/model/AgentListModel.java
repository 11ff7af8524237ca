package com.ixdelin.freedom_international.model;

/**
 * One agent of the checkout's agent spinner.
 */
public class AgentListModel {
    private String id, name, mobile, address;

    public AgentListModel(String id, String name, String mobile, String address) {
        this.id = id;
        this.name = name;
        this.mobile = mobile;
        this.address = address;
    }

    public String getID() {
        return id;
    }

    /** The spinner shows what this returns. */
    @Override
    public String toString() {
        return name;
    }
}
