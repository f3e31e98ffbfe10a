/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a list of AreaInfo.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiAreaListReturn extends ApiGenericResultReturn<List<AreaInfo>>{

}
