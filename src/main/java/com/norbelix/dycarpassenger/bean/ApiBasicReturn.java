/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a single Basic object.
 */
package com.norbelix.dycarpassenger.bean;

public class ApiBasicReturn extends ApiGenericResultReturn<Basic> {
}
