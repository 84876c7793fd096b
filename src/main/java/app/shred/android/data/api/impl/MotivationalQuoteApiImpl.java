/*
 * Fetches motivational quotes for a coaching style by building a Retrofit proxy from the holder's
 * Gson Retrofit instance and calling the quote endpoint, returning the response as an RxJava
 * Observable.
 */
package app.shred.android.data.api.impl;

import app.shred.android.data.api.enums.CoachingStyle;
import app.shred.android.data.api.response.BaseResponse;
import app.shred.android.data.entity.MotivationalQuote;

import app.shred.network.api.ApiClientFactory;
import app.shred.network.api.MotivationalQuoteApi2;

import java.util.List;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public class MotivationalQuoteApiImpl implements MotivationalQuoteApi2 {

    public ApiClientFactory retrofitHolder;
    /**
     * Retrofit interface where the coaching style is sent as the coaching_type query parameter of
     * a GET on the quote path.
     */
    public interface RetrofitMotivationalQuoteApi {
        @GET("/motivational_quote")
        Observable<BaseResponse<List<MotivationalQuote>>>
                getQuotes(@Query("coaching_type") CoachingStyle coachingType);
    }

    public MotivationalQuoteApiImpl(ApiClientFactory retrofitHolder) {
        this.retrofitHolder = retrofitHolder;
    }

    @Override
    public Observable<BaseResponse<List<MotivationalQuote>>> getQuotes(CoachingStyle coachingStyle) {
        // create builds a new proxy on every call instead of keeping one in a field.
        return retrofitHolder.getGsonRetrofit().create(RetrofitMotivationalQuoteApi.class).getQuotes(coachingStyle);
    }
}
