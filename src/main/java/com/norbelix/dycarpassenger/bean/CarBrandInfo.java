package com.norbelix.dycarpassenger.bean;

import java.io.Serializable;

/**
 * A car brand, held by GoodsOrder and CarModelInfo.
 */
public class CarBrandInfo implements Serializable {

    private static final long serialVersionUID = 5208711394730917664L;
    private Long carBrandId;
    private String carBrandName;
}
