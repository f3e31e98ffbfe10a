package com.norbelix.dycarpassenger.bean;

/**
 * The Class ResultReturn.
 */
public abstract class ResultReturn {
}
