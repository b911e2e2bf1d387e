/*
 * Static fields shared across screens: member order details (prices, name, introduction, order
 * number, mark, ids) and share text, which WXPayEntryActivity reads to build its summary and its
 * detail requests.
 */
package com.tellalin.offer.wxapi;

public class WXCallBack {
    public static String foreignId    = "";
    public static double memberPrice = 0;
    public static double amountOfMoney = 0;
    public static String memberName = "";
    public static String memberIntroduce = "";
    public static String outTradeNo = "";
    public static String mark = "";
    public static String WXPriceClass   = "";

    public static String shareDesc      = "";
    public static String shareTitle     = "";
    public static String shareUrl       = "";
    public static String shareType      = "";

    public static String priceClassID = "";

    public static String detailsId = "";
    public static String moduleType = "";
    public static String shareTarget = "";
}
