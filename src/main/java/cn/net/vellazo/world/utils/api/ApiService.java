/*
 * Retrofit GET for a URL given per call, emitting the raw response body as an RxJava Observable.
 */
package cn.net.vellazo.world.utils.api;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    @GET
    Observable<ResponseBody> downLoadImage(@Url String url);

}
