package com.norbelix.dycarpassenger.bean;

/**
 * The envelope {code, message, result} of a paged list; code 0 means success.
 */
public class ApiPageResultReturn<T> extends ApiGenericResultReturn<T> {
}
