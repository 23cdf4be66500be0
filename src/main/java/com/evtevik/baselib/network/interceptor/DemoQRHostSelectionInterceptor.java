/*
 * An OkHttp interceptor that sends each request to the host address held in SystemParamsOperation.
 * It keeps only the endpoint word found in the original URL, and a null address leaves the request
 * unchanged.
 */
package com.evtevik.baselib.network.interceptor;

import androidx.annotation.NonNull;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class DemoQRHostSelectionInterceptor implements Interceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl url = request.url();
        String newUrl = SystemParamsOperation.getInstance().getSecHostIpAddress();
        if(newUrl != null){
            if(url.toString().contains("generate")){
                newUrl += "generate";
            }else if(url.toString().contains("status")){
                newUrl += "status";
            }
            else if(url.toString().contains("refund")){
                newUrl += "refund";
            }
            HttpUrl newUrlParsed = HttpUrl.parse(newUrl);

            request = request.newBuilder().url(newUrlParsed).build();

        }
        return chain.proceed(request);
    }
}
