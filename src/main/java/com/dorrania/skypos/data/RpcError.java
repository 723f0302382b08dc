/*
 * JSON-RPC error: a code plus a message, with factories for two standard errors.
 */
package com.dorrania.skypos.data;

/**
 * JSON-RPC 2.0 error object.
 */
public class RpcError {

    private int code;
    private String message;

    public RpcError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * -32600 and -32601 are the codes JSON-RPC 2.0 reserves for an invalid request and an unknown
     * method.
     */
    public static RpcError invalidRequest() {
        return new RpcError(-32600, "Invalid Request");
    }

    public static RpcError methodNotFound() {
        return new RpcError(-32601, "Method not found");
    }

    public final int getCode() {
        return code;
    }

    public final String getMessage() {
        return message;
    }
}
