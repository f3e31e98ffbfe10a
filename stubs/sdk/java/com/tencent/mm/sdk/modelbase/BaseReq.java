/* Stand-in for the WeChat SDK's BaseReq (billing; the stand-in answers unpaid): the base of requests. */
package com.tencent.mm.sdk.modelbase;

/**
 * A request sent to WeChat.
 */
public abstract class BaseReq {
}
