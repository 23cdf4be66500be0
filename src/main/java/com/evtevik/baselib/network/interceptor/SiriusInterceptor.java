/*
 * An OkHttp interceptor that stamps every outgoing request with a freshly generated random code
 * and the lowercase hash of that code. The two values travel together as the request-code and
 * request-id headers.
 */
package com.evtevik.baselib.network.interceptor;

import androidx.annotation.NonNull;

import com.evtevik.baselib.util.TerminalUtil;
import com.evtevik.paylibs.utils.LogUtil;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SiriusInterceptor implements Interceptor {
    private static final String TAG = SiriusInterceptor.class.getSimpleName();

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String randomCode = TerminalUtil.getInstance().generateRandomNumbers();
        String hashValue = null;
        try {
            // Lowercasing fixes the letter case of the hash text before it goes into the header. A
            // missing hash algorithm is rethrown unchecked, so the call fails instead of going out
            // without these headers.
            hashValue = TerminalUtil.getInstance().generateHashedString(randomCode).toLowerCase();
            LogUtil.d(TAG, "hashed :" + hashValue);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
        // addHeader appends, so a request that already carries either name ends up with two values
        // for it.
        request = request.newBuilder()
                .addHeader("request-id", hashValue)
                .addHeader("request-code", randomCode)
                .build();
        return chain.proceed(request);
    }
}
