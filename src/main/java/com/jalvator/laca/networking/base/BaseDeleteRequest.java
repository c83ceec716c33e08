/*
 * Makes a request send DELETE, with its params in the URL query.
 */
package com.jalvator.laca.networking.base;

public abstract class BaseDeleteRequest extends BaseRequest {
    @Override
    protected String method() {
        return "DELETE";
    }
}
