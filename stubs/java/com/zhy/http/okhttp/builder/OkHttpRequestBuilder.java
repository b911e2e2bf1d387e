// Stand-in for com.zhy.http.okhttp.builder.OkHttpRequestBuilder (okhttputils): what GET and POST builders share.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected int id;
    protected Map<String, String> headers = new LinkedHashMap<>();
    protected Map<String, String> params = new LinkedHashMap<>();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T id(int id) {
        this.id = id;
        return (T) this;
    }

    public T addHeader(String key, String value) {
        headers.put(key, value);
        return (T) this;
    }

    /**
     * This stub adds entries to the existing params and writes null values as empty strings,
     * unlike okhttputils, which keeps the given map itself and replaces any earlier params.
     */
    public T params(Map<String, ?> params) {
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            this.params.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue().toString());
        }
        return (T) this;
    }

    public RequestCall build() {
        return new RequestCall(this, id);
    }

    /** The okhttp request, with url, headers and tag; the subclass adds the query or the body. */
    public Request buildRequest() {
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return toRequest(builder);
    }

    protected abstract Request toRequest(Request.Builder builder);
}
