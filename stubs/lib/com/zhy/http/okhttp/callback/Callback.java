// Stand-in for the OkHttp helper library's callback (com.zhy.http.okhttp.callback.Callback): the
// request runner parses the response with parseNetworkResponse, then hands the result to
// onResponse, or a failure to onError.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Lacks the library's onBefore, onAfter and inProgress hooks.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
