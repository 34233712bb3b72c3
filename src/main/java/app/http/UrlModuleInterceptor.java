/*
 * Sends a request to another gateway host when it carries a non-zero URL_MODULE header. The header
 * value indexes GatewayService.values(), the part of the URL after the current host is kept, and
 * it is appended to that constant's resolved host. The marker header is removed before the request
 * goes on.
 */
package app.http;

import android.text.TextUtils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import app.tour.AppEnvironment;
import net.ellazo.GatewayService;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 模块URL拦截器
 */
public class UrlModuleInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String module = request.header("URL_MODULE");
        module = TextUtils.isEmpty(module) ? "0" : module;
        // A non-numeric value throws NumberFormatException, and an index outside values() throws
        // ArrayIndexOutOfBoundsException.
        int moduleIndex = Integer.parseInt(module);//模块索引
        if (moduleIndex != 0) {//模块替换域名
            GatewayService gatewayService = GatewayService.values()[moduleIndex];
            URI uri = null;
            try {
                uri = request.url().url().toURI();
                String url = request.url().toString();
                //替换普通主机域名
                int flagIndex = url.indexOf(AppEnvironment.getDefaultHost());
                String resource = "";
                // This drops the first getDefaultHost().length() characters, which leaves the path
                // only when the URL starts with that host.
                if (flagIndex >= 0) resource = url.substring(AppEnvironment.getDefaultHost().length());
                else {
                    //替换自带module标识的域名
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(uri.getScheme()).append("://").append(uri.getHost());
                    if(uri.getPort() != -1) buffer.append(":").append(uri.getPort());
                    resource = url.substring( buffer.append("/").length());
                }
                //地址拼接
                String newUrl = AppEnvironment.resolveHost(gatewayService) + resource;
                Request.Builder builder =  request.newBuilder();
                builder.removeHeader("URL_MODULE");//删除模块标识
                builder.url(newUrl);//替换地址
                request = builder.build();
                return chain.proceed(request);
            } catch (URISyntaxException e) {
                // After this failure the original request, still carrying URL_MODULE, is sent by
                // the last line.
                e.printStackTrace();
            }
        }
        return chain.proceed(request);
    }

}
