/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a single GoodsOrder.
 */
package com.norbelix.dycarpassenger.bean;

public class ApiGoodsOrderReturn extends ApiGenericResultReturn<GoodsOrder> {
}
