/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a list of Store.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiAreaStoreListReturn extends ApiGenericResultReturn<List<Store>>{

}
