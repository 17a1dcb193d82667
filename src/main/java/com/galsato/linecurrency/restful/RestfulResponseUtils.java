/*
 * Turns a RestfulResponse into an rx Observable that emits and completes when the code is
 * ResultCode.Success, and otherwise fails with a DoctorRuntimeException carrying the server
 * message and code. It also maps any Throwable to a user-facing error string. processorResult
 * unwraps just the data, while processorResponse passes on the whole response.
 */
package com.galsato.linecurrency.restful;

import android.content.Context;

import com.galsato.common.Logger;
import com.galsato.linecurrency.R;
import com.galsato.linecurrency.exception.DoctorException;
import com.galsato.linecurrency.exception.DoctorRuntimeException;

import rx.Observable;

public class RestfulResponseUtils {

    /**
     * error handing if head code not success
     * @param response -> data
     * @param <T> data type
     * @return  success code will return Observable<T>
     */
    public static <T> Observable<T> processorResult(RestfulResponse<T> response) {

        // The code check runs on each subscription inside the create callback, not when this
        // method is called.
        return Observable.create(subscriber -> {
            ResultCode resultCode = response.getCode();
            if(ResultCode.Success == resultCode) {
                subscriber.onNext(response.getData());
                subscriber.onCompleted();
            }else {
                subscriber.onError(new DoctorRuntimeException(response.getMessage(), resultCode));
            }
        });
    }


    /**
     * 处理返回值
     * @param response
     * @param <T>
     * @return
     */
    public static <T> Observable<RestfulResponse<T>> processorResponse(RestfulResponse<T> response) {

        return Observable.create(subscriber -> {
            ResultCode resultCode = response.getCode();
            if (ResultCode.Success == resultCode) {
                subscriber.onNext(response);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new DoctorRuntimeException(response.getMessage(), resultCode));
            }
        });
    }


    /**
     * 统一加载错误信息
     * @return
     */
    public static String getErrorMessageFromThrowable(Context context, Throwable throwable) {
        // Every throwable is logged before mapping. The two Doctor exception types keep their own
        // message, and any other type gets the generic network-error string from resources.
        Logger.getDefaultLog().e("error", throwable.getMessage(), throwable);
        if(throwable instanceof DoctorRuntimeException ||
                throwable instanceof  DoctorException) {
            return throwable.getMessage();
        }
        return context.getString(R.string.error_message_net_work_error);
    }

}
