/*
 * Builds a fixed tree of ap.b groups and publishes a few of its nodes as static constants. The
 * static initializer works in two passes: it first constructs every group empty, then fills each
 * one through chained a(...) calls. The order of passes matters because many defaults are other
 * groups of this class, and a field not yet assigned would be read as null and stored as a null
 * default. Group d sits at the centre, holding most other groups as its fields 3 to 46, and both
 * a_4 and c wrap d as their field 1.
 */
package com.google.android.m4b.maps.cz;

/**
 * Declares no methods, so all of its work runs in the static initializer, which the JVM runs once,
 * when the class is first initialized.
 */
public final class g {
    /**
     * Top-level group with d as field 1 and b as field 2; no other group in this class uses a_4 as
     * a default.
     */
    public static final com.google.android.m4b.maps.ap.b a_4;
    /**
     * Used by a_4 as the default of its field 2; holds three 536 entries without defaults and a
     * fourth defaulting to cj.e.a.
     */
    public static final com.google.android.m4b.maps.ap.b b;
    /**
     * Holds d as its only field, with the same code and field number that a_4 uses for d.
     */
    public static final com.google.android.m4b.maps.ap.b c;
    /**
     * Central group: fields 1 and 2 take null defaults, and every field from 3 to 46 except 12
     * defaults to another object, almost all of them groups from this class.
     */
    public static final com.google.android.m4b.maps.ap.b d;
    /**
     * Field 4 of d; a flat group of 536 entries, each defaulting to either ap.a.a_4 or ap.a.b.
     */
    public static final com.google.android.m4b.maps.ap.b e_3;
    /**
     * Like e_3, f, g and h are public and final, and they fill d's fields 13, 14 and 15.
     */
    public static final com.google.android.m4b.maps.ap.b f;
    public static final com.google.android.m4b.maps.ap.b g;
    public static final com.google.android.m4b.maps.ap.b h;
    /**
     * Field 3 of d and the largest group of numeric defaults; it nests m and n. The private groups
     * from here on are not final, but only this class's static initializer assigns them, once
     * each.
     */
    private static com.google.android.m4b.maps.ap.b l;
    private static com.google.android.m4b.maps.ap.b m;
    private static com.google.android.m4b.maps.ap.b n;
    private static com.google.android.m4b.maps.ap.b o;
    private static com.google.android.m4b.maps.ap.b p;
    /**
     * Field 5 of d; six 548 entries, only two of which have non-null defaults.
     */
    public static final com.google.android.m4b.maps.ap.b i;
    /**
     * Field 6 of d; wraps r.
     */
    private static com.google.android.m4b.maps.ap.b q;
    private static com.google.android.m4b.maps.ap.b r;
    /**
     * Field 7 of d and the head of a chain: s holds t, t holds v, and v holds u.
     */
    private static com.google.android.m4b.maps.ap.b s;
    private static com.google.android.m4b.maps.ap.b t;
    private static com.google.android.m4b.maps.ap.b u;
    private static com.google.android.m4b.maps.ap.b v;
    /**
     * Field 8 of d; eight numeric entries and one 536 entry.
     */
    public static final com.google.android.m4b.maps.ap.b j;
    /**
     * Field 9 of d.
     */
    private static com.google.android.m4b.maps.ap.b w;
    /**
     * Field 10 of d.
     */
    public static final com.google.android.m4b.maps.ap.b k_2;
    /**
     * Field 11 of d.
     */
    private static com.google.android.m4b.maps.ap.b x;
    private static com.google.android.m4b.maps.ap.b y;
    private static com.google.android.m4b.maps.ap.b z;
    /**
     * Reachable only as field 1 of z.
     */
    private static com.google.android.m4b.maps.ap.b A;
    private static com.google.android.m4b.maps.ap.b B;
    private static com.google.android.m4b.maps.ap.b C;
    private static com.google.android.m4b.maps.ap.b D;
    private static com.google.android.m4b.maps.ap.b E;
    private static com.google.android.m4b.maps.ap.b F;
    private static com.google.android.m4b.maps.ap.b G;
    /**
     * Reachable only as field 3 of N.
     */
    private static com.google.android.m4b.maps.ap.b H;
    private static com.google.android.m4b.maps.ap.b I;
    private static com.google.android.m4b.maps.ap.b J;
    private static com.google.android.m4b.maps.ap.b K;
    private static com.google.android.m4b.maps.ap.b L;
    private static com.google.android.m4b.maps.ap.b M;
    /**
     * d lists O at field 29 and N at field 30, the reverse of their letter order here.
     */
    private static com.google.android.m4b.maps.ap.b N;
    private static com.google.android.m4b.maps.ap.b O;
    private static com.google.android.m4b.maps.ap.b P;
    /**
     * Reachable only as field 1 of P.
     */
    private static com.google.android.m4b.maps.ap.b Q;
    private static com.google.android.m4b.maps.ap.b R;
    private static com.google.android.m4b.maps.ap.b S;
    private static com.google.android.m4b.maps.ap.b T;
    private static com.google.android.m4b.maps.ap.b U;
    private static com.google.android.m4b.maps.ap.b V;
    private static com.google.android.m4b.maps.ap.b W;
    private static com.google.android.m4b.maps.ap.b X;
    /**
     * Reachable only as field 1 of X.
     */
    private static com.google.android.m4b.maps.ap.b Y;
    private static com.google.android.m4b.maps.ap.b Z;
    private static com.google.android.m4b.maps.ap.b aa;
    private static com.google.android.m4b.maps.ap.b ab;
    private static com.google.android.m4b.maps.ap.b ac;
    private static com.google.android.m4b.maps.ap.b ad;
    private static com.google.android.m4b.maps.ap.b ae;
    private static com.google.android.m4b.maps.ap.b af;

    static {
        // A new group needs its constructor line in this first block, above the chained calls; if
        // a call that names the group ran first, it would store null.
        a_4 = new com.google.android.m4b.maps.ap.b();
        b = new com.google.android.m4b.maps.ap.b();
        c = new com.google.android.m4b.maps.ap.b();
        d = new com.google.android.m4b.maps.ap.b();
        e_3 = new com.google.android.m4b.maps.ap.b();
        f = new com.google.android.m4b.maps.ap.b();
        g = new com.google.android.m4b.maps.ap.b();
        h = new com.google.android.m4b.maps.ap.b();
        l = new com.google.android.m4b.maps.ap.b();
        m = new com.google.android.m4b.maps.ap.b();
        n = new com.google.android.m4b.maps.ap.b();
        o = new com.google.android.m4b.maps.ap.b();
        p = new com.google.android.m4b.maps.ap.b();
        i = new com.google.android.m4b.maps.ap.b();
        q = new com.google.android.m4b.maps.ap.b();
        r = new com.google.android.m4b.maps.ap.b();
        s = new com.google.android.m4b.maps.ap.b();
        t = new com.google.android.m4b.maps.ap.b();
        u = new com.google.android.m4b.maps.ap.b();
        v = new com.google.android.m4b.maps.ap.b();
        j = new com.google.android.m4b.maps.ap.b();
        w = new com.google.android.m4b.maps.ap.b();
        k_2 = new com.google.android.m4b.maps.ap.b();
        x = new com.google.android.m4b.maps.ap.b();
        y = new com.google.android.m4b.maps.ap.b();
        z = new com.google.android.m4b.maps.ap.b();
        A = new com.google.android.m4b.maps.ap.b();
        B = new com.google.android.m4b.maps.ap.b();
        C = new com.google.android.m4b.maps.ap.b();
        D = new com.google.android.m4b.maps.ap.b();
        E = new com.google.android.m4b.maps.ap.b();
        F = new com.google.android.m4b.maps.ap.b();
        G = new com.google.android.m4b.maps.ap.b();
        H = new com.google.android.m4b.maps.ap.b();
        I = new com.google.android.m4b.maps.ap.b();
        J = new com.google.android.m4b.maps.ap.b();
        K = new com.google.android.m4b.maps.ap.b();
        L = new com.google.android.m4b.maps.ap.b();
        M = new com.google.android.m4b.maps.ap.b();
        N = new com.google.android.m4b.maps.ap.b();
        O = new com.google.android.m4b.maps.ap.b();
        P = new com.google.android.m4b.maps.ap.b();
        Q = new com.google.android.m4b.maps.ap.b();
        R = new com.google.android.m4b.maps.ap.b();
        S = new com.google.android.m4b.maps.ap.b();
        T = new com.google.android.m4b.maps.ap.b();
        U = new com.google.android.m4b.maps.ap.b();
        V = new com.google.android.m4b.maps.ap.b();
        W = new com.google.android.m4b.maps.ap.b();
        X = new com.google.android.m4b.maps.ap.b();
        Y = new com.google.android.m4b.maps.ap.b();
        Z = new com.google.android.m4b.maps.ap.b();
        aa = new com.google.android.m4b.maps.ap.b();
        ab = new com.google.android.m4b.maps.ap.b();
        ac = new com.google.android.m4b.maps.ap.b();
        ad = new com.google.android.m4b.maps.ap.b();
        ae = new com.google.android.m4b.maps.ap.b();
        af = new com.google.android.m4b.maps.ap.b();

        // Each call adds one field to a group: type code, field number and default value.
        a_4.a(1051, 1, d)
            .a(539, 2, b);
        // Fields 1 to 3 get null defaults; field 4 defaults to cj.e.a from another class, under
        // code 539, the code that elsewhere in this file nests groups.
        b.a(536, 1, null)
            .a(536, 2, null)
            .a(536, 3, null)
            .a(539, 4, com.google.android.m4b.maps.cj.e.a);
        // Same code and field number as a_4's first entry, so c holds d in the same slot but
        // without a_4's second field.
        c.a(1051, 1, d);
        // Field 12 is never added. Field 39 is the only slot from 3 to 46 whose default comes from
        // another class (cj.e.b) rather than from a group built here. Fields 29 and 30 take O and
        // then N, so the letters do not follow the field numbers.
        d.a(286, 1, null)
            .a(534, 2, null)
            .a(539, 3, l)
            .a(539, 4, e_3)
            .a(539, 5, i)
            .a(539, 6, q)
            .a(539, 7, s)
            .a(539, 8, j)
            .a(539, 9, w)
            .a(539, 10, k_2)
            .a(539, 11, x)
            .a(539, 13, f)
            .a(539, 14, g)
            .a(539, 15, h)
            .a(539, 16, y)
            .a(539, 17, z)
            .a(539, 18, B)
            .a(539, 19, C)
            .a(539, 20, D)
            .a(539, 21, E)
            .a(539, 22, F)
            .a(539, 23, G)
            .a(539, 24, H)
            .a(539, 25, I)
            .a(539, 26, J)
            .a(539, 27, K)
            .a(539, 28, L)
            .a(539, 29, O)
            .a(539, 30, N)
            .a(539, 31, P)
            .a(539, 32, R)
            .a(539, 33, S)
            .a(539, 34, T)
            .a(539, 35, U)
            .a(539, 36, V)
            .a(539, 37, W)
            .a(539, 38, X)
            .a(539, 39, com.google.android.m4b.maps.cj.e.b)
            .a(539, 40, Z)
            .a(539, 41, aa)
            .a(539, 42, ab)
            .a(539, 43, ac)
            .a(539, 44, ad)
            .a(539, 45, ae)
            .a(539, 46, af);
        // Call order does not follow field numbers: 25 comes after 9, 23 after 18 and 42 after 35,
        // while 31 and 50 are never added. When changing an entry, search for it by number, not by
        // position. Every entry uses code 536.
        e_3.a(536, 1, com.google.android.m4b.maps.ap.a.b)
            .a(536, 2, com.google.android.m4b.maps.ap.a.b)
            .a(536, 3, com.google.android.m4b.maps.ap.a.b)
            .a(536, 4, com.google.android.m4b.maps.ap.a.b)
            .a(536, 5, com.google.android.m4b.maps.ap.a.b)
            .a(536, 6, com.google.android.m4b.maps.ap.a.b)
            .a(536, 7, com.google.android.m4b.maps.ap.a.b)
            .a(536, 8, com.google.android.m4b.maps.ap.a.b)
            .a(536, 9, com.google.android.m4b.maps.ap.a.b)
            .a(536, 25, com.google.android.m4b.maps.ap.a.b)
            .a(536, 10, com.google.android.m4b.maps.ap.a.b)
            .a(536, 11, com.google.android.m4b.maps.ap.a.b)
            .a(536, 12, com.google.android.m4b.maps.ap.a.b)
            .a(536, 13, com.google.android.m4b.maps.ap.a.b)
            .a(536, 14, com.google.android.m4b.maps.ap.a.b)
            .a(536, 15, com.google.android.m4b.maps.ap.a.b)
            .a(536, 16, com.google.android.m4b.maps.ap.a.b)
            .a(536, 17, com.google.android.m4b.maps.ap.a.b)
            .a(536, 18, com.google.android.m4b.maps.ap.a.b)
            .a(536, 23, com.google.android.m4b.maps.ap.a.b)
            .a(536, 19, com.google.android.m4b.maps.ap.a.b)
            .a(536, 20, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 21, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 22, com.google.android.m4b.maps.ap.a.b)
            .a(536, 24, com.google.android.m4b.maps.ap.a.b)
            .a(536, 26, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 27, com.google.android.m4b.maps.ap.a.b)
            .a(536, 28, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 29, com.google.android.m4b.maps.ap.a.b)
            .a(536, 30, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 32, com.google.android.m4b.maps.ap.a.b)
            .a(536, 33, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 34, com.google.android.m4b.maps.ap.a.b)
            .a(536, 35, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 42, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 36, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 37, com.google.android.m4b.maps.ap.a.b)
            .a(536, 38, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 39, com.google.android.m4b.maps.ap.a.b)
            .a(536, 40, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 41, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 43, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 44, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 45, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 46, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 47, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 48, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 49, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 51, com.google.android.m4b.maps.ap.a.b);
        // Field 2 is the only entry not under code 536; it uses 542 with a boxed 0L default.
        f.a(536, 1, com.google.android.m4b.maps.ap.a.a_4)
            .a(542, 2, Long.valueOf(0L))
            .a(536, 3, com.google.android.m4b.maps.ap.a.a_4);
        // Two 536 entries that differ only in their default.
        g.a(536, 1, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 2, com.google.android.m4b.maps.ap.a.b);
        // A single 536 entry defaulting to ap.a.b.
        h.a(536, 1, com.google.android.m4b.maps.ap.a.b);
        // Numeric defaults are boxed with Long.valueOf under every code, including 530, 535 and
        // 542. Field 39 is never added, and fields 45, 47, 48, 49, 51 and 53 appear early in the
        // chain rather than in number order. Field 29 nests m under code 539, while field 52 nests
        // n under code 1051.
        l.a(533, 1, Long.valueOf(70L))
            .a(535, 2, Long.valueOf(650000L))
            .a(533, 3, Long.valueOf(10L))
            .a(533, 4, Long.valueOf(120L))
            .a(533, 5, Long.valueOf(128L))
            .a(533, 49, Long.valueOf(128L))
            .a(533, 6, Long.valueOf(5L))
            .a(533, 7, Long.valueOf(10L))
            .a(535, 8, Long.valueOf(1000000L))
            .a(530, 47, Long.valueOf(1101004800L))
            .a(530, 48, Long.valueOf(1084227584L))
            .a(535, 45, Long.valueOf(1000000L))
            .a(533, 9, Long.valueOf(200L))
            .a(533, 10, Long.valueOf(2000L))
            .a(542, 51, Long.valueOf(0L))
            .a(542, 53, Long.valueOf(0L))
            .a(533, 11, Long.valueOf(10000L))
            .a(533, 12, Long.valueOf(1000L))
            .a(533, 13, Long.valueOf(5L))
            .a(533, 14, Long.valueOf(96L))
            .a(533, 27, Long.valueOf(100L))
            .a(535, 15, Long.valueOf(2000000L))
            .a(533, 16, Long.valueOf(300L))
            .a(533, 17, Long.valueOf(900L))
            .a(533, 18, Long.valueOf(50L))
            .a(535, 19, Long.valueOf(10000L))
            .a(533, 20, Long.valueOf(400L))
            .a(533, 21, Long.valueOf(3L))
            .a(533, 22, Long.valueOf(1000L))
            .a(533, 23, Long.valueOf(5000L))
            .a(533, 24, Long.valueOf(64L))
            .a(536, 25, com.google.android.m4b.maps.ap.a.b)
            .a(533, 26, Long.valueOf(3L))
            .a(533, 28, Long.valueOf(0L))
            .a(533, 30, Long.valueOf(50L))
            .a(539, 29, m)
            .a(536, 31, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 32, Long.valueOf(35L))
            .a(536, 33, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 34, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 35, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 36, Long.valueOf(60L))
            .a(533, 37, Long.valueOf(120L))
            .a(533, 38, Long.valueOf(600L))
            .a(533, 46, Long.valueOf(240L))
            .a(533, 40, Long.valueOf(30L))
            .a(533, 41, Long.valueOf(20L))
            .a(533, 42, Long.valueOf(14400L))
            .a(533, 43, Long.valueOf(70L))
            .a(533, 44, Long.valueOf(900L))
            .a(533, 50, Long.valueOf(3600L))
            .a(1051, 52, n)
            .a(536, 54, com.google.android.m4b.maps.ap.a.a_4);
        // Field 29 of l; thirteen 533 entries numbered 1 to 13 in order, with field 8 defaulting
        // to 0L.
        m.a(533, 1, Long.valueOf(1000L))
            .a(533, 2, Long.valueOf(1500L))
            .a(533, 3, Long.valueOf(5000L))
            .a(533, 4, Long.valueOf(35L))
            .a(533, 5, Long.valueOf(15L))
            .a(533, 6, Long.valueOf(50L))
            .a(533, 7, Long.valueOf(20L))
            .a(533, 8, Long.valueOf(0L))
            .a(533, 9, Long.valueOf(1000L))
            .a(533, 10, Long.valueOf(300L))
            .a(533, 11, Long.valueOf(50L))
            .a(533, 12, Long.valueOf(42L))
            .a(533, 13, Long.valueOf(3000L));
        // Field 52 of l; nests o and p, whose entries all have null defaults.
        n.a(539, 1, o)
            .a(539, 2, p);
        // Mixes codes 542 and 536, with no defaults.
        o.a(542, 1, null)
            .a(536, 2, null)
            .a(536, 3, null)
            .a(542, 4, null);
        // Two 530 entries with null defaults.
        p.a(530, 1, null)
            .a(530, 2, null);
        // Fields 3 and 4 default to fixed strings; fields 1, 2, 5 and 6 have null defaults.
        i.a(548, 1, null)
            .a(548, 2, null)
            .a(548, 3, "https://geo0.ggpht.com/cbk")
            .a(548, 4, "https://kh.google.com/rt/earth")
            .a(548, 5, null)
            .a(548, 6, null);
        // Field 1 nests r under 1051; field 2 is a 548 entry with a null default.
        q.a(1051, 1, r)
            .a(548, 2, null);
        // Fields 1 and 2 default to a locale tag and its display name, and field 3 defaults to
        // 500000L.
        r.a(548, 1, "en_US")
            .a(548, 2, "American English")
            .a(535, 3, Long.valueOf(500000L));
        // Field 1 nests t; field 2 is a 536 entry with a null default.
        s.a(1051, 1, t)
            .a(536, 2, null);
        // Field 5 is added before field 2, and field 4 nests v, which in turn nests u.
        t.a(533, 1, Long.valueOf(1L))
            .a(533, 5, Long.valueOf(0L))
            .a(1045, 2, null)
            .a(533, 3, Long.valueOf(22L))
            .a(1051, 4, v);
        // Deepest group of the chain that starts at s; both entries have null defaults.
        u.a(277, 1, null)
            .a(533, 2, null);
        // Field 1 is added after fields 2 to 4, and field 5 nests u.
        v.a(277, 2, null)
            .a(277, 3, null)
            .a(277, 4, null)
            .a(1045, 1, null)
            .a(1051, 5, u);
        // Field 8 is the only 531 entry here, defaulting to 0L; the other numeric fields use 533.
        j.a(533, 1, Long.valueOf(2000L))
            .a(533, 2, Long.valueOf(2000L))
            .a(533, 3, Long.valueOf(720L))
            .a(533, 4, Long.valueOf(15L))
            .a(533, 5, Long.valueOf(15L))
            .a(533, 6, Long.valueOf(14L))
            .a(533, 7, Long.valueOf(10000L))
            .a(531, 8, Long.valueOf(0L))
            .a(536, 9, com.google.android.m4b.maps.ap.a.b);
        // This class passes the 530 defaults to a(...) unchanged, and several repeat: fields 4 and
        // 5 share one value, 7 and 8 another, 9 and 11 another, and 10, 22 and 27 a fourth.
        w.a(533, 1, Long.valueOf(20L))
            .a(533, 2, Long.valueOf(15L))
            .a(533, 3, Long.valueOf(1000L))
            .a(530, 4, Long.valueOf(1101004800L))
            .a(530, 5, Long.valueOf(1101004800L))
            .a(530, 6, Long.valueOf(1084227584L))
            .a(530, 7, Long.valueOf(1120403456L))
            .a(530, 8, Long.valueOf(1120403456L))
            .a(530, 9, Long.valueOf(1073741824L))
            .a(530, 10, Long.valueOf(1106247680L))
            .a(530, 11, Long.valueOf(1073741824L))
            .a(530, 12, Long.valueOf(1140457472L))
            .a(530, 13, Long.valueOf(1157234688L))
            .a(533, 14, Long.valueOf(5000L))
            .a(533, 15, Long.valueOf(10000L))
            .a(533, 16, Long.valueOf(60000L))
            .a(533, 17, Long.valueOf(7200L))
            .a(533, 18, Long.valueOf(30000L))
            .a(533, 19, Long.valueOf(1000L))
            .a(533, 20, Long.valueOf(180000L))
            .a(533, 21, Long.valueOf(15L))
            .a(530, 22, Long.valueOf(1106247680L))
            .a(530, 23, Long.valueOf(1082130432L))
            .a(530, 24, Long.valueOf(1119879168L))
            .a(533, 25, Long.valueOf(60000L))
            .a(530, 26, Long.valueOf(1056964608L))
            .a(530, 27, Long.valueOf(1106247680L))
            .a(530, 28, Long.valueOf(1148846080L));
        // All fields from 1 to 19 are added in order; 16 and 17 share one string default, and
        // field 13 is the only 542 entry.
        k_2.a(533, 1, Long.valueOf(30L))
            .a(536, 2, com.google.android.m4b.maps.ap.a.b)
            .a(533, 3, Long.valueOf(14L))
            .a(533, 4, Long.valueOf(10080L))
            .a(536, 5, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 6, Long.valueOf(0L))
            .a(533, 7, Long.valueOf(0L))
            .a(536, 8, com.google.android.m4b.maps.ap.a.b)
            .a(536, 9, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 10, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 11, Long.valueOf(120L))
            .a(533, 12, Long.valueOf(10080L))
            .a(542, 13, Long.valueOf(0L))
            .a(536, 14, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 15, com.google.android.m4b.maps.ap.a.a_4)
            .a(548, 16, "https://www.google.com/maps/vt/")
            .a(548, 17, "https://www.google.com/maps/vt/")
            .a(536, 18, com.google.android.m4b.maps.ap.a.b)
            .a(536, 19, com.google.android.m4b.maps.ap.a.a_4);
        // Fields 5 and 7 are 548 entries with null defaults, each placed after a 531 entry (fields
        // 4 and 6).
        x.a(533, 1, Long.valueOf(2000L))
            .a(533, 2, Long.valueOf(14400000L))
            .a(533, 3, Long.valueOf(11L))
            .a(531, 4, Long.valueOf(40225L))
            .a(548, 5, null)
            .a(531, 6, Long.valueOf(16090L))
            .a(548, 7, null)
            .a(536, 8, com.google.android.m4b.maps.ap.a.b)
            .a(536, 9, com.google.android.m4b.maps.ap.a.a_4);
        // Field 7 is the only use of code 529 in this class; like the 530 values, its default is
        // passed in unchanged.
        y.a(536, 1, com.google.android.m4b.maps.ap.a.b)
            .a(531, 2, Long.valueOf(480000L))
            .a(531, 3, Long.valueOf(900000L))
            .a(531, 4, Long.valueOf(12000L))
            .a(531, 5, Long.valueOf(140000L))
            .a(531, 6, Long.valueOf(30000L))
            .a(529, 7, Long.valueOf(4627730092099895296L))
            .a(533, 8, Long.valueOf(2L))
            .a(533, 9, Long.valueOf(8L));
        // z exists only to hold A at field 1.
        z.a(1051, 1, A);
        // Six 548 entries, none with a default.
        A.a(548, 1, null)
            .a(548, 2, null)
            .a(548, 3, null)
            .a(548, 4, null)
            .a(548, 5, null)
            .a(548, 6, null);
        // Fields 8 and 9 are 536 entries with null defaults, while the other 536 entries here
        // default to ap.a.a_4. Field 10 uses code 1045, which t and v also use.
        B.a(533, 1, Long.valueOf(10L))
            .a(533, 2, Long.valueOf(0L))
            .a(536, 3, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 4, Long.valueOf(20160L))
            .a(533, 5, Long.valueOf(10L))
            .a(536, 6, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 7, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 8, null)
            .a(536, 9, null)
            .a(1045, 10, null);
        // Three 536 entries defaulting to ap.a.a_4 around two 533 entries.
        C.a(536, 1, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 2, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 3, Long.valueOf(14L))
            .a(533, 4, Long.valueOf(5L))
            .a(536, 5, com.google.android.m4b.maps.ap.a.a_4);
        // D and E each pair a 548 field 1 that has a null default with a numeric field 2.
        D.a(548, 1, null)
            .a(533, 2, Long.valueOf(1000L));
        E.a(548, 1, null)
            .a(533, 2, Long.valueOf(259200L));
        // A single 530 entry defaulting to 0L.
        F.a(530, 1, Long.valueOf(0L));
        // Its only entry uses code 1060, which aa also uses for fields 12 and 13.
        G.a(1060, 1, null);
        // Every entry uses code 548; fields 1 to 8 have null defaults, while fields 9 to 14 each
        // default to a different fixed string.
        H.a(548, 1, null)
            .a(548, 2, null)
            .a(548, 3, null)
            .a(548, 4, null)
            .a(548, 5, null)
            .a(548, 6, null)
            .a(548, 7, null)
            .a(548, 8, null)
            .a(548, 9, "https://support.google.com/gmm/?p=place_questions")
            .a(548, 10, "https://support.google.com/maps/?p=ios_send_to_phone")
            .a(548, 11, "https://support.google.com/gmm/?p=android_home_sign_in")
            .a(548, 12, "https://history.google.com/history/settings")
            .a(548, 13, "https://support.google.com/gmm/?p=android_home_web_history")
            .a(548, 14, "https://support.google.com/gmm/?p=android_home_set_home");
        // Field 8 is added before field 7, and fields 3 and 4 are 536 entries with null defaults.
        I.a(548, 1, null)
            .a(542, 2, Long.valueOf(0L))
            .a(536, 3, null)
            .a(536, 4, null)
            .a(536, 5, com.google.android.m4b.maps.ap.a.b)
            .a(536, 6, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 8, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 7, com.google.android.m4b.maps.ap.a.a_4);
        // Starts at field 2; no field 1 is added.
        J.a(542, 2, Long.valueOf(0L))
            .a(542, 3, Long.valueOf(0L));
        // A single 533 entry defaulting to 120L.
        K.a(533, 1, Long.valueOf(120L));
        // Field 10 is the only 542 entry in this class with a non-zero default (4L); every other
        // 542 default is 0L or null.
        L.a(533, 1, Long.valueOf(4096L))
            .a(536, 2, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 3, Long.valueOf(25L))
            .a(536, 4, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 5, Long.valueOf(1000L))
            .a(533, 6, Long.valueOf(3L))
            .a(536, 7, com.google.android.m4b.maps.ap.a.a_4)
            .a(548, 8, null)
            .a(536, 9, com.google.android.m4b.maps.ap.a.a_4)
            .a(542, 10, Long.valueOf(4L))
            .a(536, 11, com.google.android.m4b.maps.ap.a.a_4);
        // Code 1054 appears only here and in field 2 of N.
        M.a(533, 1, null)
            .a(1054, 2, null);
        // Field 3 nests M, so N is the only path to M.
        N.a(533, 1, Long.valueOf(2592000L))
            .a(1054, 2, null)
            .a(1051, 3, M);
        // Field 8 is added between fields 2 and 3; every entry uses 533.
        O.a(533, 1, Long.valueOf(172800L))
            .a(533, 2, Long.valueOf(86400L))
            .a(533, 8, Long.valueOf(21600L))
            .a(533, 3, Long.valueOf(30L))
            .a(533, 4, Long.valueOf(432000L))
            .a(533, 5, Long.valueOf(25L))
            .a(533, 6, Long.valueOf(2L))
            .a(533, 7, Long.valueOf(10000L))
            .a(533, 9, Long.valueOf(15000L))
            .a(533, 10, Long.valueOf(100L))
            .a(533, 11, Long.valueOf(60000L))
            .a(533, 12, Long.valueOf(500L));
        // Holds Q as its only field.
        P.a(1051, 1, Q);
        // Fields 2 and 3 default to co.k.a and co.k.b from another class, under code 539.
        Q.a(533, 1, null)
            .a(539, 2, com.google.android.m4b.maps.co.k.a)
            .a(539, 3, com.google.android.m4b.maps.co.k.b);
        // R, S and T are small groups filling d's fields 32 to 34.
        R.a(536, 1, com.google.android.m4b.maps.ap.a.a_4);
        S.a(536, 1, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 2, Long.valueOf(300L));
        T.a(533, 1, Long.valueOf(500L));
        // Fields 7 and 8 are 542 entries defaulting to 0L, after four 533 and two 536 entries.
        U.a(533, 1, Long.valueOf(5000L))
            .a(533, 2, Long.valueOf(2000L))
            .a(533, 3, Long.valueOf(2000L))
            .a(533, 4, Long.valueOf(1000L))
            .a(536, 5, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 6, com.google.android.m4b.maps.ap.a.a_4)
            .a(542, 7, Long.valueOf(0L))
            .a(542, 8, Long.valueOf(0L));
        // Three 533 entries.
        V.a(533, 1, Long.valueOf(500L))
            .a(533, 2, Long.valueOf(50L))
            .a(533, 3, Long.valueOf(1L));
        // Four 533 entries.
        W.a(533, 1, Long.valueOf(180000L))
            .a(533, 2, Long.valueOf(10L))
            .a(533, 3, Long.valueOf(50L))
            .a(533, 4, Long.valueOf(10L));
        // Field 1 nests Y; field 2 is a 548 entry with a null default.
        X.a(1051, 1, Y)
            .a(548, 2, null);
        // Fields are added in the order 1, 2, 5, 6, 3, 7, 8, 4; field 4 is the only entry not
        // under code 548.
        Y.a(548, 1, null)
            .a(548, 2, null)
            .a(548, 5, null)
            .a(548, 6, null)
            .a(548, 3, null)
            .a(548, 7, null)
            .a(548, 8, null)
            .a(542, 4, Long.valueOf(0L));
        // Mixes a 536 entry, a 542 entry, two 533 entries and a 548 entry with a null default.
        Z.a(536, 1, com.google.android.m4b.maps.ap.a.b)
            .a(542, 2, Long.valueOf(0L))
            .a(533, 3, Long.valueOf(0L))
            .a(533, 4, Long.valueOf(30L))
            .a(548, 5, null);
        // Fields 12 and 13 use code 1060 with no default, as G does.
        aa.a(536, 1, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 2, Long.valueOf(0L))
            .a(533, 3, Long.valueOf(0L))
            .a(536, 4, com.google.android.m4b.maps.ap.a.a_4)
            .a(533, 5, Long.valueOf(0L))
            .a(533, 6, Long.valueOf(0L))
            .a(533, 7, Long.valueOf(180000L))
            .a(533, 8, Long.valueOf(500L))
            .a(533, 9, Long.valueOf(4L))
            .a(536, 10, com.google.android.m4b.maps.ap.a.a_4)
            .a(536, 11, com.google.android.m4b.maps.ap.a.a_4)
            .a(1060, 12, null)
            .a(1060, 13, null);
        // Three 533 entries and one 536 entry.
        ab.a(533, 1, Long.valueOf(10000L))
            .a(533, 2, Long.valueOf(30000L))
            .a(533, 3, Long.valueOf(30000L))
            .a(536, 4, com.google.android.m4b.maps.ap.a.a_4);
        // ac, ad, ae and af each hold a single entry and fill d's fields 43 to 46.
        ac.a(536, 1, com.google.android.m4b.maps.ap.a.a_4);
        ad.a(533, 1, Long.valueOf(3L));
        ae.a(536, 1, com.google.android.m4b.maps.ap.a.b);
        af.a(536, 1, com.google.android.m4b.maps.ap.a.a_4);
    }
}
