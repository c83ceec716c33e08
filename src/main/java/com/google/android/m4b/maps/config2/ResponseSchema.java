/*
 * Builds a set of linked b instances once, at class load; rootSchema is the only one exposed. The
 * static block first creates every instance and only then runs each instance's chain of a calls.
 * This order matters because many calls pass another instance as their third argument, some before
 * that instance's own chain has run and some in a loop: rootSchema is passed inside
 * rootGroup141Schema, which is itself passed inside rootSchema. Several instances, such as
 * detailSchema, groupSchema, entrySchema and pairSchema, are passed at more than one place, and
 * ConfigSchema's public schema is passed in as one branch.
 */
package com.google.android.m4b.maps.config2;

import com.google.android.m4b.maps.ap.a;
import com.google.android.m4b.maps.ap.b;
import com.google.android.m4b.maps.config2.ae;
import com.google.android.m4b.maps.config2.c;
import com.google.android.m4b.maps.config2.f;
import com.google.android.m4b.maps.config2.j;
import com.google.android.m4b.maps.config2.l;
import com.google.android.m4b.maps.config2.r;
import com.google.android.m4b.maps.config2.t;
import com.google.android.m4b.maps.config2.u;
import com.google.android.m4b.maps.config2.v;
import com.google.android.m4b.maps.config2.w;
import com.google.android.m4b.maps.config2.z;

public final class ResponseSchema {
  private static b optionsSchema;
  private static b envelopeSchema;
  private static b groupSchema;
  private static b entrySchema;
  private static b groupItemSchema;
  private static b detailSchema;
  private static b rootItem100Schema;
  private static b item151Part1Schema;
  private static b item151Part3Schema;
  private static b item151Part4Schema;
  private static b item151Part5Schema;
  private static b rootItem151Schema;
  private static b item151Part8Schema;
  private static b pairSchema;
  private static b rootItem158Schema;
  /**
   * The only public, final member; every other instance is private and is referenced only inside
   * the static block below.
   */
  public static final b rootSchema;
  private static b rootGroup12Schema;
  private static b rootGroup18Schema;
  private static b rootGroup90Schema;
  private static b rootGroup110Schema;
  private static b rootGroup70Schema;
  private static b rootGroup141Schema;
  private static b rootItem178Schema;
  private static b group70Item168Schema;
  private static b optionsItem55Schema;

  static {
    // Every instance is created before any chain runs, because a chain that passed a
    // not-yet-created instance would pass null, the starting value of these static fields.
    optionsSchema = new b();
    envelopeSchema = new b();
    groupSchema = new b();
    entrySchema = new b();
    groupItemSchema = new b();
    detailSchema = new b();
    rootItem100Schema = new b();
    item151Part1Schema = new b();
    item151Part3Schema = new b();
    item151Part4Schema = new b();
    item151Part5Schema = new b();
    rootItem151Schema = new b();
    item151Part8Schema = new b();
    pairSchema = new b();
    rootItem158Schema = new b();
    rootSchema = new b();
    rootGroup12Schema = new b();
    rootGroup18Schema = new b();
    rootGroup90Schema = new b();
    rootGroup110Schema = new b();
    rootGroup70Schema = new b();
    rootGroup141Schema = new b();
    rootItem178Schema = new b();
    group70Item168Schema = new b();
    optionsItem55Schema = new b();
    // Second arguments here are unique but not in ascending order (68 and 69 come between 19 and
    // 20). groupSchema is passed twice, for 44 and 45. optionsItem55Schema is passed for 55 even
    // though its own chain runs last in the block.
    optionsSchema.
        a(286, 1, null).
        a(292, 2, null).
        a(539, 3, l.e).
        a(533, 4, Long.valueOf(0L)).
        a(533, 5, Long.valueOf(9L)).
        a(536, 6, a.b).
        a(536, 7, a.a_4).
        a(536, 8, a.a_4).
        a(547, 9, null).
        a(539, 12, f.a_4).
        a(536, 14, a.a_4).
        a(536, 15, a.a_4).
        a(542, 16, null).
        a(536, 17, a.a_4).
        a(536, 18, a.a_4).
        a(536, 19, a.a_4).
        a(533, 68, null).
        a(533, 69, null).
        a(536, 20, a.b).
        a(536, 24, a.b).
        a(533, 21, Long.valueOf(0L)).
        a(533, 22, Long.valueOf(128L)).
        a(536, 23, a.b).
        a(536, 25, a.a_4).
        a(536, 26, a.a_4).
        a(1051, 27, l.d).
        a(539, 28, l.f).
        a(536, 29, null).
        a(536, 30, a.a_4).
        a(536, 31, a.a_4).
        a(536, 32, a.a_4).
        a(536, 33, a.a_4).
        a(539, 35, v.a).
        a(536, 36, a.a_4).
        a(539, 37, j.a_4).
        a(536, 38, a.a_4).
        a(1051, 39, pairSchema).
        a(536, 40, a.a_4).
        a(1045, 41, null).
        a(536, 42, a.a_4).
        a(536, 43, a.a_4).
        a(1051, 44, groupSchema).
        a(1051, 45, groupSchema).
        a(536, 46, a.a_4).
        a(536, 47, a.a_4).
        a(542, 48, null).
        a(536, 49, a.a_4).
        a(536, 50, a.a_4).
        a(536, 51, a.a_4).
        a(536, 52, a.a_4).
        a(536, 53, a.a_4).
        a(536, 54, a.a_4).
        a(539, 55, optionsItem55Schema).
        a(539, 56, t.a_4).
        a(1051, 57, entrySchema).
        a(539, 58, w.a).
        a(536, 60, null).
        a(536, 61, a.a_4).
        a(548, 62, null).
        a(542, 66, Long.valueOf(0L)).
        a(548, 67, null);
    // rootSchema is passed twice here, for 8 and 16, and detailSchema for 9; rootGroup90Schema
    // also passes detailSchema, so both places receive one and the same instance.
    envelopeSchema.
        a(286, 1, null).
        a(548, 2, null).
        a(548, 3, null).
        a(548, 4, null).
        a(536, 5, a.a_4).
        a(548, 6, null).
        a(539, 7, l.e).
        a(1051, 8, rootSchema).
        a(1051, 9, detailSchema).
        a(533, 11, Long.valueOf(0L)).
        a(533, 12, Long.valueOf(0L)).
        a(533, 13, Long.valueOf(-1L)).
        a(548, 14, null).
        a(548, 15, null).
        a(1051, 16, rootSchema).
        a(1060, 17, null).
        a(1051, 18, groupSchema).
        a(539, 19, c.b).
        a(1051, 20, w.a).
        a(1051, 21, entrySchema).
        a(548, 22, null).
        a(536, 23, a.a_4).
        a(536, 24, a.b).
        a(542, 25, null).
        a(533, 26, Long.valueOf(5L));
    // Passing groupItemSchema for 3 adds a second level under every place groupSchema itself is
    // passed: optionsSchema 44 and 45, and envelopeSchema 18.
    groupSchema.
        a(542, 1, null).
        a(548, 2, null).
        a(1051, 3, groupItemSchema);
    entrySchema.
        a(542, 1, null).
        a(548, 2, null).
        a(548, 3, null).
        a(548, 4, null);
    groupItemSchema.
        a(533, 1, null).
        a(548, 2, null).
        a(548, 3, null);
    // After 1060 for 1 come seven 548 calls for 2 to 8, then 533 for 9; envelopeSchema and
    // rootGroup90Schema both pass this instance.
    detailSchema.
        a(1060, 1, null).
        a(548, 2, null).
        a(548, 3, null).
        a(548, 4, null).
        a(548, 5, null).
        a(548, 6, null).
        a(548, 7, null).
        a(548, 8, null).
        a(533, 9, null);
    rootItem100Schema.
        a(548, 1, null).
        a(286, 2, null).
        a(547, 3, null);
    item151Part1Schema.
        a(548, 1, null).
        a(548, 2, null);
    item151Part3Schema.
        a(548, 1, null).
        a(548, 2, null).
        a(1060, 3, null).
        a(539, 4, c.a).
        a(539, 5, c.a).
        a(548, 7, null);
    item151Part4Schema.
        a(292, 1, null).
        a(292, 2, null).
        a(548, 3, null).
        a(548, 4, null);
    item151Part5Schema.
        a(548, 1, null).
        a(548, 2, null).
        a(548, 3, null);
    // item151Part8Schema is passed for 8 before its own chain, just below, has run; this relies on
    // the instance already existing from the top of the block.
    rootItem151Schema.
        a(1051, 1, item151Part1Schema).
        a(548, 2, null).
        a(1051, 3, item151Part3Schema).
        a(1051, 4, item151Part4Schema).
        a(1051, 5, item151Part5Schema).
        a(539, 6, ae.a).
        a(548, 7, null).
        a(539, 8, item151Part8Schema).
        a(548, 10, null);
    item151Part8Schema.
        a(536, 1, null).
        a(531, 2, null).
        a(548, 3, null).
        a(533, 4, null);
    pairSchema.
        a(548, 1, null).
        a(548, 2, null);
    rootItem158Schema.
        a(533, 1, Long.valueOf(0L)).
        a(548, 2, null).
        a(548, 3, null).
        a(548, 4, null).
        a(547, 5, null).
        a(547, 6, null);
    // The group instances passed here for 12, 18, 90, 110, 70 and 141 draw their own second
    // arguments from this chain's number range, and none repeats a number used here or in another
    // group. For example, rootGroup141Schema uses 142, 143, 146 and 147, which fall between this
    // chain's 141, 144, 145 and 148.
    rootSchema.
        a(286, 1, null).
        a(548, 2, null).
        a(539, 3, l.d).
        a(1060, 4, null).
        a(548, 11, null).
        a(1050, 12, rootGroup12Schema).
        a(1050, 18, rootGroup18Schema).
        a(536, 22, a.b).
        a(548, 23, null).
        a(548, 24, null).
        a(538, 90, rootGroup90Schema).
        a(1051, 100, rootItem100Schema).
        a(539, 101, ConfigSchema.schema).
        a(548, 102, null).
        a(538, 110, rootGroup110Schema).
        a(538, 70, rootGroup70Schema).
        a(548, 117, null).
        a(539, 118, u.a).
        a(534, 119, null).
        a(542, 120, null).
        a(536, 123, a.a_4).
        a(548, 124, null).
        a(536, 126, a.a_4).
        a(536, 149, a.a_4).
        a(536, 152, a.b).
        a(548, 139, null).
        a(538, 141, rootGroup141Schema).
        a(548, 144, null).
        a(539, 145, com.google.android.m4b.maps.db.a.a_4).
        a(548, 148, null).
        a(548, 150, null).
        a(539, 151, rootItem151Schema).
        a(539, 153, z.a).
        a(539, 154, v.b).
        a(1051, 157, pairSchema).
        a(1051, 158, rootItem158Schema).
        a(548, 173, null).
        a(548, 177, null).
        a(548, 159, null).
        a(1051, 169, r.a).
        a(536, 176, a.a_4).
        a(539, 178, rootItem178Schema).
        a(542, 180, Long.valueOf(0L));
    rootGroup12Schema.
        a(292, 13, null).
        a(1060, 14, null).
        a(1060, 15, null).
        a(292, 16, null);
    rootGroup18Schema.
        a(292, 19, null).
        a(292, 20, null);
    rootGroup90Schema.
        a(1060, 91, null).
        a(548, 92, null).
        a(548, 93, null).
        a(539, 94, detailSchema).
        a(548, 95, null).
        a(536, 96, a.b);
    rootGroup110Schema.
        a(275, 111, null).
        a(292, 112, null).
        a(531, 121, null).
        a(533, 122, null).
        a(548, 127, null).
        a(286, 128, null).
        a(280, 129, null).
        a(531, 130, null).
        a(531, 131, Long.valueOf(2400000L)).
        a(536, 132, a.a_4).
        a(536, 133, a.a_4).
        a(536, 134, a.a_4).
        a(1051, 156, com.google.android.m4b.maps.db.c.s).
        a(536, 166, a.a_4).
        a(536, 170, null).
        a(548, 174, null).
        a(1051, 171, com.google.android.m4b.maps.db.c.q).
        a(1051, 172, com.google.android.m4b.maps.db.c.q).
        a(548, 175, null);
    rootGroup70Schema.
        a(292, 71, null).
        a(548, 140, null).
        a(548, 72, null).
        a(548, 73, null).
        a(548, 115, null).
        a(548, 116, null).
        a(548, 155, null).
        a(536, 160, null).
        a(536, 164, a.a_4).
        a(536, 165, a.a_4).
        a(548, 167, null).
        a(539, 168, group70Item168Schema);
    // Passing rootSchema for 146 closes a loop: rootSchema passes this instance for 141, and this
    // instance passes rootSchema back.
    rootGroup141Schema.
        a(548, 142, null).
        a(542, 143, null).
        a(1051, 146, rootSchema).
        a(533, 147, Long.valueOf(0L));
    rootItem178Schema.
        a(275, 1, null).
        a(532, 2, null).
        a(532, 3, null).
        a(548, 4, null).
        a(548, 5, null).
        a(1060, 6, null).
        a(548, 7, null).
        a(548, 8, null).
        a(548, 9, null).
        a(548, 10, null);
    group70Item168Schema.
        a(530, 1, null).
        a(533, 2, null).
        a(548, 3, null).
        a(548, 4, null).
        a(548, 5, null);
    optionsItem55Schema.
        a(542, 1, null);
  }
}
