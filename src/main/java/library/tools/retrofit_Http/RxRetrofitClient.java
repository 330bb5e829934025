/*
 * Sends an ApiRequest through Retrofit and RxJava and delivers the mapped answer to a
 * ProgressCallback. getClient keeps one shared instance whose OkHttp client adds HeaderInterceptor
 * and the configured timeouts. execute logs the call, notifies onStart and picks the Retrofit
 * method through call. It then turns the ResponseBean into an ApiResponse and lets HttpSubscriber
 * handle it on the main thread. queryOf flattens a request bean into GET query parameters.
 */
package library.tools.retrofit_Http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import library.app.AppConfig;
import library.app.ServerUrls;
import library.model.ApiRequest;
import library.model.ApiResponse;
import library.RequBean.ResponseBean;
import library.tools.ApiServerPackage.ApiServer;
import library.tools.retrofit_Http.httpTools.HttpSubscriber;
import library.tools.retrofit_Http.httpTools.Regix;
import library.tools.retrofit_Http.httpTools.RxOkHttpLog;
import library.tools.retrofit_Http.inerceptor.HeaderInterceptor;
import library.view.progress.ProgressCallback;

import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Sends an ApiRequest to the current server and hands the answer to a ProgressCallback on the
 * main thread.
 */
public class RxRetrofitClient {

    private static RxRetrofitClient client;

    private final Gson gson = new Gson();
    private final String baseUrl;
    private final ApiServer apiServer;

    private RxRetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .connectTimeout(AppConfig.shortTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(AppConfig.longTimeout, TimeUnit.MILLISECONDS)
                .build();
        apiServer = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiServer.class);
    }

    /**
     * The client follows ServerUrls.currentBaseUrl: a new one is made when the address changes.
     */
    public static synchronized RxRetrofitClient getClient() {
        // Synchronization stops concurrent callers from each building a client; a request already
        // running keeps the client, and so the address, it started with.
        if (client == null || !client.baseUrl.equals(ServerUrls.currentBaseUrl)) {
            client = new RxRetrofitClient(ServerUrls.currentBaseUrl);
        }
        return client;
    }

    public Subscription execute(ApiRequest request, Class clazz, ProgressCallback callback) {
        RxOkHttpLog.d(request.getRequestMethod() + " " + request.getPath() + new Regix().getUrlParams(request));
        // onStart runs on the calling thread before the request is subscribed, so calling execute
        // off the main thread also calls onStart there.
        callback.onStart();
        // The network call and the mapping below run on an io thread, and HttpSubscriber receives
        // results on the main thread; the returned Subscription lets the caller cancel.
        return call(request)
                .map(new Func1<ResponseBean, ApiResponse>() {
                    @Override
                    public ApiResponse call(ResponseBean bean) {
                        // Example of the result rule below: a JSON "abc" is stored as the Java
                        // string abc, while {"id":1} or 5 stays a JsonElement.
                        ApiResponse response = new ApiResponse();
                        response.setStatus(bean.status);
                        response.setMessage(bean.message);
                        response.setDevMessage(bean.devMessage);
                        // a string result is handed on as the string itself, without its JSON quotes
                        response.setResult(bean.result != null && bean.result.isJsonPrimitive()
                                && bean.result.getAsJsonPrimitive().isString() ? bean.result.getAsString() : bean.result);
                        return response;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(callback, clazz));
    }

    private Observable<ResponseBean> call(ApiRequest request) {
        String path = request.getPath();
        // The method name is upper-cased, so "get" and "GET" match alike. Any method other than
        // GET, DELETE or PUT is sent as a POST.
        String method = request.getRequestMethod().toUpperCase();
        if (method.equals("GET")) {
            // GET sends the bean's fields as query parameters; DELETE sends only the path, so its
            // bean goes nowhere.
            return apiServer.get(path, queryOf(request));
        } else if (method.equals("DELETE")) {
            return apiServer.delete(path);
        }
        // PUT and POST carry the bean as a JSON body, or the empty object {} when there is no
        // bean.
        RequestBody body = RequestBody.create(ServerUrls.jsonMediaType,
                request.getBsrqBean() == null ? "{}" : gson.toJson(request.getBsrqBean()));
        return method.equals("PUT") ? apiServer.put(path, body) : apiServer.post(path, body);
    }

    private Map<String, String> queryOf(ApiRequest request) {
        Map<String, String> query = new HashMap<>();
        if (request.getBsrqBean() != null) {
            // The bean must serialize to a JSON object; a bean that Gson writes as a string,
            // number or array makes getAsJsonObject throw.
            JsonObject fields = gson.toJsonTree(request.getBsrqBean()).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                if (!field.getValue().isJsonNull()) {
                    // Null fields are left out. A primitive becomes its plain text (page 2 gives
                    // "2", and a string has no quotes), while an object or array is sent as its
                    // JSON text, e.g. [1,2].
                    query.put(field.getKey(), field.getValue().isJsonPrimitive()
                            ? field.getValue().getAsString() : field.getValue().toString());
                }
            }
        }
        return query;
    }
}
