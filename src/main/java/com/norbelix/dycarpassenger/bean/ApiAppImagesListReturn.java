/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a list of AppImagesInfo.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiAppImagesListReturn extends ApiGenericResultReturn<List<AppImagesInfo>> {
}
