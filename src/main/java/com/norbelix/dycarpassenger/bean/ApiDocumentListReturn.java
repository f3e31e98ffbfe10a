/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a list of
 * ExplainDocumentInfo.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiDocumentListReturn extends ApiGenericResultReturn<List<ExplainDocumentInfo>> {
}
