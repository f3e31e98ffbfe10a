/* Stand-in for the WeChat SDK's ConstantsAPI (billing; the stand-in answers unpaid): the pay command type. */
package com.tencent.mm.sdk.constants;

/**
 * Command types of requests and responses.
 */
public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
