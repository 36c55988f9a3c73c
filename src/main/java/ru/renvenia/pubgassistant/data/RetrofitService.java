/*
 * Builds a single Retrofit instance for the PUBG API and hands out service implementations bound
 * to it. Its OkHttp client adds a JSON:API accept header, logs full bodies to both Timber and
 * Logcat, adds a bearer token from PassApplication.APIKEY, and waits up to 70 seconds for reads.
 * Gson is set up with AutoValue adapters, a UTC date adapter and a TelemetryEvent deserializer
 * that picks the subclass at runtime. Calls are returned as RxJava2 types through the call
 * adapter.
 */
package ru.renvenia.pubgassistant.data;

import android.os.SystemClock;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.renvenia.pubgassistant.PassApplication;
import ru.renvenia.pubgassistant.data.telemetry.event.TelemetryEvent;

import timber.log.Timber;

public class RetrofitService {
    private static final String BASE_URL = "https://api.playbattlegrounds.com/shards/";
    public static final String END_URL = "https://api.playbattlegrounds.com";

    /**
     * The "_T" value of each telemetry event is appended to this prefix to get a class name, so
     * every event class must sit in this package and be named exactly after its "_T" value.
     */
    private static final String TELEMETRY_PACKAGE_NAME = "ru.renvenia.pubgassistant.data.telemetry.event.";
    private final Dispatcher dispatcher;
    private final OkHttpClient httpClient;
    private final GsonConverterFactory gsonConverterFactory, gsonTimeConverterFactory;
    private final Retrofit client;


    public RetrofitService() {
        // Each message is logged twice, once through Timber and once straight through Log, both
        // under the tag "OkHttp".
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> {
            Timber.tag("OkHttp").d(message);
            Log.d("OkHttp", message);
        });
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        Interceptor delayInterceptor = chain -> {
            SystemClock.sleep(7000);
            Request original = chain.request();

            return chain.proceed(original);
        };

        dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(1);

        httpClient = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request original = chain.request();

                    Request request = original.newBuilder()
                            .addHeader("accept", "application/vnd.api+json")
                            .build();

                    return chain.proceed(request);
                })
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder();
                    requestBuilder.addHeader("Authorization", "Bearer " + PassApplication.APIKEY);
                    Request request = requestBuilder.build();

                    return chain.proceed(request);
                })
                .readTimeout(70, TimeUnit.SECONDS)
                .build();

        gsonConverterFactory = GsonConverterFactory.create(
                new GsonBuilder()
                        .registerTypeAdapterFactory(AutoValueGsonTypeAdapterFactory.create())
                        .registerTypeAdapter(Date.class, new GsonUTCDateAdapter())
                        // The concrete event class is picked by the "_T" field
                        .registerTypeAdapter(TelemetryEvent.class, (JsonDeserializer<TelemetryEvent>) (json, typeOfT, context) -> {

                            // If an event has no "_T" field, get returns null and getAsString
                            // throws.
                            final String eventType = json.getAsJsonObject().get("_T").getAsString();

                            Class<? extends TelemetryEvent> telemetryEventClass = null;
                            try {
                                // For example, "_T" of "LogPlayerKill" resolves to the class
                                // LogPlayerKill in TELEMETRY_PACKAGE_NAME, and Gson then fills
                                // that subclass from the same JSON.
                                telemetryEventClass = (Class<? extends TelemetryEvent>) Class.forName(TELEMETRY_PACKAGE_NAME + eventType);

                                return context.deserialize(json, telemetryEventClass);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            // Reached only when no class matches "_T", so that event deserializes
                            // to null.
                            return null;
                        })
                        .create());

        gsonTimeConverterFactory = null;

        // BASE_URL ends with "/", which Retrofit requires so relative paths resolve under shards/.
        // The pubg.api.url setting points the app at another server, in the same form.
        client = new Retrofit.Builder()
                .baseUrl(System.getProperty("pubg.api.url", BASE_URL))
                .addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();
    }

    /**
     * Each call asks Retrofit for a new implementation of the given interface, which shares this
     * instance's client, converters and base URL.
     */
    public <T> T createRetrofitClient(final Class<T> service) {
        return client.create(service);
    }
}
