/*
 * Retrofit interface with generic HTTP calls where the endpoint path is given at call time, so one
 * interface serves every endpoint. Each method puts its path argument into the "{path}" template
 * without escaping it (encoded = true), so any slashes stay path separators. Calls return RxJava
 * Observables of ResponseBean, except downLoad, which returns the raw ResponseBody.
 */
package library.tools.ApiServerPackage;

import java.util.Map;

import library.RequBean.ResponseBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiServer {
    /**
     * Each map entry is appended to the URL as a query parameter.
     */
    @GET("{path}")
    Observable<ResponseBean> get(@Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> maps);

    @GET("{path}")
    Observable<ResponseBean> get(@Url String url, @Path(value = "path", encoded = true) String path, @QueryMap Map<String, String> maps);

    @POST("{path}")
    Observable<ResponseBean> post(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

    @POST("{path}")
    Observable<ResponseBean> post(@Url String url, @Path(value = "path", encoded = true) String path, @Body RequestBody body);

    /**
     * This overload sends the map entries as URL-encoded form fields rather than a raw request
     * body.
     */
    @FormUrlEncoded
    @POST("{path}")
    Observable<ResponseBean> post(@Path(value = "path", encoded = true) String path, @FieldMap Map<String, String> maps);

    @PUT("{path}")
    Observable<ResponseBean> put(@Path(value = "path", encoded = true) String path, @Body RequestBody body);

    @DELETE("{path}")
    Observable<ResponseBean> delete(@Path(value = "path", encoded = true) String path);

    /**
     * Each map entry becomes one multipart part, named by its key.
     */
    @Multipart
    @POST("{path}")
    Observable<ResponseBean> upLoad(@Path(value = "path", encoded = true) String path, @PartMap Map<String, RequestBody> maps);

    @Multipart
    @POST("{path}")
    Observable<ResponseBean> upLoad(@Url String url, @Path(value = "path", encoded = true) String path, @PartMap Map<String, RequestBody> maps);

    @GET("{path}")
    @Streaming
    Observable<ResponseBody> downLoad(@Path(value = "path", encoded = true) String path);
}
