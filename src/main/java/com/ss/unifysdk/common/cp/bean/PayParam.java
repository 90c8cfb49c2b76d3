/*
 * The game's payment request, which a channel's createOrderParam turns into the params for the
 * server order.
 */
package com.ss.unifysdk.common.cp.bean;

import com.ss.unifysdk.common.SSKeep;

/**
 * 支付参数: what the game pays for. amount is in fen.
 */
@SSKeep
public class PayParam {
    /** 游戏自己的订单号 **/
    public String cpOrderId;

    public String productId;

    public String productName;

    /**
     * Whole fen, so a price of 6 yuan is 600.
     */
    public int amount;

    @Override
    public String toString() {
        return "PayParam{cpOrderId='" + cpOrderId + "', productId='" + productId + "', productName='" + productName
                + "', amount=" + amount + "}";
    }
}
