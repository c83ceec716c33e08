// Stand-in for the m4b SDK's g.CallerVerifier: common.CallerVerifier under another name.
package com.google.android.m4b.maps.g;

public class CallerVerifier extends com.google.android.m4b.maps.common.CallerVerifier {
}
