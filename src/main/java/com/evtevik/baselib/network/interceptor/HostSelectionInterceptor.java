/*
 * An OkHttp interceptor that rebuilds each request URL from host addresses held in
 * SystemParamsOperation. Token calls go to the token host and other recognised calls go to the
 * secondary host. A null secondary host leaves every request unchanged, token calls included.
 */
package com.evtevik.baselib.network.interceptor;

import androidx.annotation.NonNull;

import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HostSelectionInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        HttpUrl url = request.url();
        String newUrl = SystemParamsOperation.getInstance().getSecHostIpAddress();
        String tokenUrl = SystemParamsOperation.getInstance().getTokenHostAddress();
        if(newUrl != null){

            // Branch order matters because matching is a substring test over the full URL. A URL
            // containing both status and token goes to the secondary host as status. An unmatched
            // URL gets the bare secondary host.
            if(url.toString().contains("requestqr")){
                newUrl += "requestqr";
            }else if(url.toString().contains("status")){
                newUrl += "status";
            }
            else if(url.toString().contains("token")){
                // Assigns rather than appends, so the secondary host is dropped and the token host
                // forms the whole base.
                newUrl = tokenUrl + "token";
            }
            else if(url.toString().contains("return")){
                newUrl += "return";
            }
            HttpUrl newUrlParsed = HttpUrl.parse(newUrl);

            request = request.newBuilder().url(newUrlParsed).build();

        }
        return chain.proceed(request);
    }
}
