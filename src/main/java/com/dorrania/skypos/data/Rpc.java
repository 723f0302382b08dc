package com.dorrania.skypos.data;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One JSON-RPC 2.0 message to or from the terminal: a request (method, params), a result or an
 * error, matched by id.
 */
public class Rpc {

    private String jsonrpc = "2.0";
    private Integer id;
    private String method;
    private JsonElement params;
    private String result;
    private RpcError error;

    public final Integer getId() {
        return id;
    }

    public final void setId(Integer id) {
        this.id = id;
    }

    public final String getMethod() {
        return method;
    }

    public final void setMethod(String method) {
        this.method = method;
    }

    /** The params object, or null when params are absent or not an object. */
    @Nullable
    public final JsonObject getParams() {
        return params != null && params.isJsonObject() ? params.getAsJsonObject() : null;
    }

    public final JsonElement getParamsElement() {
        return params;
    }

    public final void setParams(JsonElement params) {
        this.params = params;
    }

    public final String getResult() {
        return result;
    }

    public final void setResult(String result) {
        this.result = result;
    }

    public final RpcError getError() {
        return error;
    }

    public final void setError(RpcError error) {
        this.error = error;
    }
}
