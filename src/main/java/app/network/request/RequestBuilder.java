/*
 * Mutable request settings with GET as the default method and key-sorted TreeMaps for headers and
 * params; build rejects a null url with IllegalStateException.
 */
package app.network.request;

import java.util.Map;
import java.util.TreeMap;

public class RequestBuilder {

    public String url;
    public String method = "GET";
    public Map headers = new TreeMap();
    public Map params = new TreeMap();

    public RequestBuilder() {
    }

    public Request build() {
        if (this.url == null) {
            throw new IllegalStateException("url == null");
        } else {
            return new Request(this);
        }
    }
}
