/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a list of
 * ExplainCategoryInfo.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiNavigationListReturn extends ApiGenericResultReturn<List<ExplainCategoryInfo>> {
}
