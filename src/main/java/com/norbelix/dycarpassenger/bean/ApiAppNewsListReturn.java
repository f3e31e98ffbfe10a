/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a list of AppNewsInfo.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiAppNewsListReturn extends ApiGenericResultReturn<List<AppNewsInfo>> {
}
