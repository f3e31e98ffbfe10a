/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a single Store.
 */
package com.norbelix.dycarpassenger.bean;

public class ApiStoreReturn extends ApiGenericResultReturn<Store> {

}
