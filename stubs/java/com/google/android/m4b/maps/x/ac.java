// Stand-in for the m4b SDK's Street View click listener (a binder interface); no file calls its callback.
package com.google.android.m4b.maps.x;

import android.os.IInterface;

public interface ac extends IInterface {
}
