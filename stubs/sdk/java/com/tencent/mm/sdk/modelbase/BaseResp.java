/* Stand-in for the WeChat SDK's BaseResp (billing; the stand-in answers unpaid): the base of responses. */
package com.tencent.mm.sdk.modelbase;

/**
 * A response from WeChat with its error code.
 */
public abstract class BaseResp {

    /** Error codes. */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
