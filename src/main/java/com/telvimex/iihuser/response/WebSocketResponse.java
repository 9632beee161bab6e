package com.telvimex.iihuser.response;

import java.util.List;

/**
 * An order-status message from the web socket: its type (takeOrders, placeOrder, complete,
 * circulation) and the party ids it is meant for.
 */
public class WebSocketResponse {

    public String type;
    public List<String> list;

    public String getType() {
        return type;
    }

    public List<String> getList() {
        return list;
    }
}
