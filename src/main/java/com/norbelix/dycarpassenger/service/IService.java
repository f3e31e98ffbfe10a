/*
 * Defines the callback through which services report a request's success, error or message.
 */
package com.norbelix.dycarpassenger.service;

import com.norbelix.dycarpassenger.error.ServiceError;

public interface IService<T> {

    interface ServiceCallBack<T> {
        void onError(ServiceError error);

        void onSuccess(T result);

        void onMessage(String message);
    }
}
