package com.cydarex.gamespirit.component.http.line;

/**
 * What a response handler made of a reply body; callers cast the result to what their request
 * returns.
 */
public class HttpResponse {
    /**
     * Null until a handler sets it; on failure it stays null.
     */
    private Object result;

    public Object getResult() {
        return result;
    }

    public void setResult(Object result) {
        this.result = result;
    }
}
