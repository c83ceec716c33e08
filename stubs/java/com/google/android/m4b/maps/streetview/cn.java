// Stand-in for the m4b SDK's logging configuration that the map environment hands its loggers; it holds no settings here.
package com.google.android.m4b.maps.streetview;

public class cn {
}
