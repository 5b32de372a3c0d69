package eci.affidavit;

import android.util.Log;

import app.util.Defaults;
import app.util.PrefsStore;

import com.dravevik.ksa.app.AppController;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import l9.r_2;

import y8.u_2;
import y8.x_2;

public class ApiClient {
    public static final String demoBaseUrl = Defaults.defaultFalse ? "https://demo.eci.nic.in/affidavit/public/api/new/" : "https://affidavit.eci.gov.in/api/new/";
    public static final String prodBaseUrl = !Defaults.defaultFalse ? "https://affidavit.eci.gov.in/api/new/" : "https://demo.eci.nic.in/affidavit/public/api/new/";
    /**
     * Overwritten on every getRetrofit call. Holders of an earlier instance keep its base URL and
     * client.
     */
    private static r_2 retrofit;
    private static i9.a_2 loggingInterceptor;

    private static x_2 createHttpClient() {
        i9.a_2 interceptor = new i9.a_2();
        interceptor.d(i9.a_2.a_3.BODY);
        Log.i("Interceptor", interceptor.toString());
        // A new CookieManager is made for each client, so cookies do not carry over between
        // clients from separate getRetrofit calls.
        CookieManager cookieManager = new CookieManager();
        return new x_2.b_2()
                .b(interceptor)
                .f(new u_2(cookieManager))
                .e(10, TimeUnit.SECONDS)
                .h(30, TimeUnit.SECONDS)
                .g(30, TimeUnit.SECONDS)
                .a(ApiClient.createLoggingInterceptor())
                .c();
    }

    private static i9.a_2 createLoggingInterceptor() {
        // Built once and then shared by every client created afterwards.
        if (loggingInterceptor == null) {
            loggingInterceptor = new i9.a_2(message -> {
                logMessage(message);
            });
            loggingInterceptor.d(i9.a_2.a_3.BODY);
        }
        return loggingInterceptor;
    }

    public static r_2 getRetrofit() {
        p6.f_2 gson = new p6.g_2().c().b();
        // The stored preference selects which base URL is used
        String lang = PrefsStore.getStringPref(AppController.getAppContext(), "candidate_affidavite_api_base_url_pref_key");
        // Only a value equal to "AC", ignoring case, selects demoBaseUrl; any other value selects
        // prodBaseUrl.
        String baseUrl = lang.equalsIgnoreCase("AC") ? demoBaseUrl : prodBaseUrl;
        retrofit = new r_2.b_2()
                .c(baseUrl)
                .g(createHttpClient())
                .b(n9.a_2.d(gson))
                .a(m9.h_2.d())
                .e();
        return retrofit;
    }

    private static void logMessage(String msg) {
        Log.d("OkHttp", "" + msg);
    }

}
