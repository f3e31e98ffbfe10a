/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a single User.
 */
package com.norbelix.dycarpassenger.bean;

public class ApiUserReturn extends ApiGenericResultReturn<User>{
}
