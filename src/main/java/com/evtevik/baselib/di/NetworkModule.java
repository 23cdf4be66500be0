package com.evtevik.baselib.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evtevik.baselib.network.DemoQRApiService;
import com.evtevik.baselib.network.EReceiptApiService;
import com.evtevik.baselib.network.KPayApiService;
import com.evtevik.baselib.network.KPayRefundApiService;
import com.evtevik.baselib.network.SiriusApiService;
import com.evtevik.baselib.network.interceptor.DemoQRHostSelectionInterceptor;
import com.evtevik.baselib.network.interceptor.SiriusInterceptor;
import com.evtevik.paylibs.utils.core_utils.SystemParamsOperation;

import java.io.IOException;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.qualifiers.ApplicationContext;
import dagger.hilt.components.SingletonComponent;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Supplies the Retrofit services and the plain application Context. Base URLs come from the
 * settings: the TMS address for the terminal configuration and e-receipt services, the QR
 * (secondary) host for the KBZPay and demo QR services. Both are read again on every request, so
 * an address changed in the settings or by a TMS download is used without a restart.
 */
@Module
@InstallIn(SingletonComponent.class)
public class NetworkModule {

    /**
     * Used only while a setting is empty or not a URL, so a service can still be built; it names
     * this machine.
     */
    private static final String LOCAL_HOST = "http://127.0.0.1/";

    /**
     * The view models and parameter operations ask for an unqualified Context; it is the
     * application context.
     */
    @Provides
    public static Context provideContext(@ApplicationContext Context context) {
        return context;
    }

    /**
     * Singleton: each service and its client are built once, at first injection, so the base URL
     * read then is the one RebaseInterceptor later compares against.
     */
    @Singleton
    @Provides
    public static SiriusApiService provideSiriusApiService() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new SiriusInterceptor());
        // build adds RebaseInterceptor after SiriusInterceptor, so it sees the request as
        // SiriusInterceptor leaves it.
        return build(client, SettingsHost.TMS).create(SiriusApiService.class);
    }

    @Singleton
    @Provides
    public static EReceiptApiService provideEReceiptApiService() {
        return build(new OkHttpClient.Builder(), SettingsHost.TMS).create(EReceiptApiService.class);
    }

    @Singleton
    @Provides
    public static KPayApiService provideKPayApiService() {
        return build(new OkHttpClient.Builder(), SettingsHost.QR).create(KPayApiService.class);
    }

    @Singleton
    @Provides
    public static KPayRefundApiService provideKPayRefundApiService() {
        return build(new OkHttpClient.Builder(), SettingsHost.QR).create(KPayRefundApiService.class);
    }

    /**
     * DemoQRHostSelectionInterceptor sends each call to the QR host itself.
     */
    @Singleton
    @Provides
    public static DemoQRApiService provideDemoQRApiService() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .addInterceptor(new DemoQRHostSelectionInterceptor());
        // There is no RebaseInterceptor here, so the base URL read now stays fixed for Retrofit.
        String baseUrl = baseUrl(SettingsHost.QR.address());
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(DemoQRApiService.class);
    }

    private static Retrofit build(OkHttpClient.Builder client, SettingsHost host) {
        String baseUrl = baseUrl(host.address());
        // Gets the base used below, so each later request can tell whether the setting has changed
        // since.
        client.addInterceptor(new RebaseInterceptor(baseUrl, host));
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    /**
     * Turns a stored address into a Retrofit base URL: "http://" is assumed when no scheme is
     * given, and the URL always ends with "/".
     */
    static String baseUrl(String address) {
        // A null or whitespace-only setting falls back to LOCAL_HOST.
        String url = address == null ? "" : address.trim();
        if (url.isEmpty()) {
            return LOCAL_HOST;
        }
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) {
            return LOCAL_HOST;
        }
        return parsed.toString();
    }

    /**
     * The setting each service takes its address from.
     */
    enum SettingsHost {
        TMS, QR;

        String address() {
            if (this == TMS) {
                return SystemParamsOperation.getInstance().getTmsAddress();
            }
            return SystemParamsOperation.getInstance().getSecHostIpAddress();
        }
    }

    /**
     * Moves a request from the base URL the service was built with to the address the setting
     * holds now, keeping the endpoint path that follows the base.
     */
    static final class RebaseInterceptor implements Interceptor {
        private final String builtBase;
        private final SettingsHost host;

        RebaseInterceptor(String builtBase, SettingsHost host) {
            this.builtBase = builtBase;
            this.host = host;
        }

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String currentBase = baseUrl(host.address());
            if (!currentBase.equals(builtBase) && url.startsWith(builtBase)) {
                HttpUrl newUrl = HttpUrl.parse(currentBase + url.substring(builtBase.length()));
                // If the joined URL does not parse, the request goes to the original address.
                if (newUrl != null) {
                    request = request.newBuilder().url(newUrl).build();
                }
            }
            return chain.proceed(request);
        }
    }
}
