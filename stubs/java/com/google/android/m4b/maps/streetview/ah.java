// Stand-in for the map SDK's indoor session contract (streetview.ah; CompassController is its
// readable name), which mapview.ClientSession implements.
package com.google.android.m4b.maps.streetview;

import com.google.android.m4b.maps.av.a;
import com.google.android.m4b.maps.av.c;
import com.google.android.m4b.maps.internal.o;

public interface ah extends CompassController {
    ae c();

    int a(ae building);

    int b(ae building);

    boolean c(ae building);

    void a(o listener);

    void a(ai listener);

    void b(ai listener);

    c a(a.c building);

    void d(ae building);

    void a(c level);
}
