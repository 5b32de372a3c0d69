/*
 * Builds the Retrofit instance from which AffidavitApi is created: a lenient Gson converter, an
 * RxJava2 call adapter and an OkHttp client with cookies, timeouts and body logging. getRetrofit
 * reads a stored preference on every call to pick the base URL, so a repository built after the
 * preference changes may use a different one.
 */
package eci.affidavit;

import android.util.Log;

import app.util.Defaults;
import app.util.PrefsStore;

import com.dravevik.ksa.app.AppController;

import java.net.CookieManager;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;


public class ApiClient {
    /**
     * Fixed once at class load from Defaults.defaultFalse; prodBaseUrl below applies the opposite
     * test with the two literals swapped.
     */
    public static final String demoBaseUrl = Defaults.defaultFalse ? "https://demo.eci.nic.in/affidavit/public/api/new/" : "https://affidavit.eci.gov.in/api/new/";
    public static final String prodBaseUrl = !Defaults.defaultFalse ? "https://affidavit.eci.gov.in/api/new/" : "https://demo.eci.nic.in/affidavit/public/api/new/";
    /**
     * Overwritten by every getRetrofit call; only the latest instance is held here.
     */
    private static Retrofit retrofit;
    private static HttpLoggingInterceptor loggingInterceptor;

    /**
     * Builds a fresh client on each call, each with its own CookieManager, so cookies are not
     * shared between Retrofit instances.
     */
    private static OkHttpClient createHttpClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        Log.i("Interceptor", interceptor.toString());
        CookieManager cookieManager = new CookieManager();
        // Bodies are logged twice: the network interceptor sees requests after OkHttp adds its own
        // headers, while the application interceptor added last logs through logMessage. Connect
        // waits up to 10 seconds, reads and writes up to 30.
        return new OkHttpClient.Builder()
                .addNetworkInterceptor(interceptor)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(ApiClient.createLoggingInterceptor())
                .build();
    }

    private static HttpLoggingInterceptor createLoggingInterceptor() {
        // Created once, then the same interceptor is added to every client built afterwards.
        if (loggingInterceptor == null) {
            loggingInterceptor = new HttpLoggingInterceptor(message -> {
                logMessage(message);
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        }
        return loggingInterceptor;
    }

    public static Retrofit getRetrofit() {
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names,
        // instead of failing the call.
        Gson gson = new GsonBuilder().setLenient().create();
        // The stored preference selects which base URL is used
        String baseUrlChoice = PrefsStore.getStringPref(AppController.getAppContext(), "candidate_affidavite_api_base_url_pref_key");
        // Only a value equal to "AC", ignoring case, selects demoBaseUrl; any other value selects
        // prodBaseUrl.
        // The "affidavit.base.url" system property replaces both, e.g. with a local server's
        // address.
        String baseUrl = System.getProperty("affidavit.base.url", baseUrlChoice.equalsIgnoreCase("AC") ? demoBaseUrl : prodBaseUrl);
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(createHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    private static void logMessage(String msg) {
        // Prefixing "" turns a null message into the text "null" before it reaches Log.d.
        Log.d("OkHttp", "" + msg);
    }

}
