/*
 * IRequestApi.pay builds it from the order_id, product_id and amount in the server reply. If a key
 * is missing, no OrderParam reaches the listener.
 */
package com.ss.unifysdk.common.sdk.bean;

/**
 * The server's order, handed to the channel's pay. amount is in fen.
 */
public class OrderParam {
    public String orderId;

    public String productId;

    public int amount;

    @Override
    public String toString() {
        return "OrderParam{orderId='" + orderId + "', productId='" + productId + "', amount=" + amount + "}";
    }
}
