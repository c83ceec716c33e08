// Stand-in for the m4b SDK's u.RequestOptions: the options an AuthRequest carries; none is read in this fragment.
package com.google.android.m4b.maps.u;

public final class RequestOptions {
}
