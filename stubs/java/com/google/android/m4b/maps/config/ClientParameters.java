// Stand-in for the m4b SDK's map server service under its readable name (config.ClientParameters),
// which aw.i extends.
package com.google.android.m4b.maps.config;

public class ClientParameters {
}
