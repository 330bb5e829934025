/*
 * Adds fixed headers to every outgoing OkHttp request: the stored token, the platform, the agency
 * code and the content type. Method and body are copied unchanged. Using header() replaces any
 * existing value for each name rather than adding a second one.
 */
package library.tools.retrofit_Http.inerceptor;

import java.io.IOException;

import library.app.AppConfig;
import library.tools.manager.SpManager;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Header拦截
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String str = "";
        if (request.body() != null) {
            // String concatenation turns a null content type into the text "null". That text does
            // not match multipart, so it falls through to JSON.
            str += request.body().contentType();
        }
        Request.Builder builder = request.newBuilder()
                .header("token", SpManager.getLString("token"))      //用户认证
                .header("product", "Android")//请求操作是由什么平台发起
                .header("agencyCode", AppConfig.appId)//机构
                .header("content-type", str.contains("multipart/form-data;") ? str : "application/json")//上传文件标识
                .method(request.method(), request.body());
        request = builder.build();
        return chain.proceed(request);
    }
}
