// Stand-in for the m4b SDK's SafeParcelable (also named k.SafeParcelable): a Parcelable written field by field with SafeParcelWriter.
package com.google.android.m4b.maps.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
}
