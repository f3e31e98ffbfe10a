/*
 * Concrete subtype of ApiPageResultReturn, not the generic result class, whose payload is fixed as
 * a list of GoodsOrder.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiGoodsOrderListReturn extends ApiPageResultReturn<List<GoodsOrder>> {
}
