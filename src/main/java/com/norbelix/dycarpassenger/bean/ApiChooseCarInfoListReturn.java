/*
 * Concrete ApiGenericResultReturn subtype whose payload type is fixed as a list of
 * ChooseCarInfoDto.
 */
package com.norbelix.dycarpassenger.bean;

import java.util.List;

public class ApiChooseCarInfoListReturn extends ApiGenericResultReturn<List<ChooseCarInfoDto>>{

}
