/*
 * Takes url, method, headers and params from a RequestBuilder; the map references are shared, not
 * copied, so later changes to the builder's maps show here.
 */
package app.network.request;

import java.util.Map;

public final class Request {

    public final String url;
    public final String method;
    public Map headers;
    public Map params;

    public Request(RequestBuilder builderParam) {
        this.url = builderParam.url;
        this.method = builderParam.method;
        this.headers = builderParam.headers;
        this.params = builderParam.params;
    }
}
