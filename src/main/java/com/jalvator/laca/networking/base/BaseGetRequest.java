/*
 * Makes a request send GET, with its params in the URL query.
 */
package com.jalvator.laca.networking.base;

public abstract class BaseGetRequest extends BaseRequest {
    @Override
    protected String method() {
        return "GET";
    }
}
