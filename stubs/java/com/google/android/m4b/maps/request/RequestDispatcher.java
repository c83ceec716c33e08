// Stand-in for the map engine's request dispatcher (request.RequestDispatcher).
package com.google.android.m4b.maps.request;

public class RequestDispatcher {
}
