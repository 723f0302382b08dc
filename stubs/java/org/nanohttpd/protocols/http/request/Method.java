// Stand-in for org.nanohttpd.protocols.http.request.Method of NanoHTTPD 3, which was never
// released to a registry (2.3.1 on Maven Central uses the package fi.iki.elonen): the HTTP
// request methods the embedded server dispatches on.
package org.nanohttpd.protocols.http.request;

public enum Method {
    GET,
    PUT,
    POST,
    DELETE
}
