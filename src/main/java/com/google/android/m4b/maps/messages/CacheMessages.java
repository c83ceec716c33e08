/*
 * Declares message classes on the cr.b base that all follow one pattern. b() starts from super.b()
 * and adds a cr.a term for each field that differs from its default. a(output) makes one output
 * call for the same fields, under the same tests and with the same numbers, and ends with
 * super.a(output). Fields still at their default, such as "", zero, content equal to j.a, or
 * 180000 for timeoutMillis, add no term and no call.
 */
package com.google.android.m4b.maps.messages;

import com.google.android.m4b.maps.cr.f;
import com.google.android.m4b.maps.cr.j;

import java.util.Arrays;

public interface CacheMessages {
  /**
   * Arrays.equals compares contents, so a separate array holding the same bytes as j.a is skipped
   * just like j.a itself.
   */
  public static final class ByteFields extends com.google.android.m4b.maps.cr.b<ByteFields> {
    private byte[] data = j.a;

    protected final int b() {
      int size = super.b();
      return Arrays.equals(this.data, j.a) ? size : size + com.google.android.m4b.maps.cr.a.b(1, this.data);
    }

    public final void a(com.google.android.m4b.maps.cr.a output) {
      if (!Arrays.equals(this.data, j.a)) {
        output.a(1, this.data);
      }
      super.a(output);
    }
  }

  /**
   * b() and a(output) test the same two strings in the same order with the same numbers, 2 and 3,
   * so the terms summed and the calls made match one to one.
   */
  public static final class TextFields extends com.google.android.m4b.maps.cr.b<TextFields> {
    private String first = "";
    private String second = "";

    protected final int b() {
      int size = super.b();
      if (!this.first.equals("")) {
        size += com.google.android.m4b.maps.cr.a.b(2, this.first);
      }
      if (!this.second.equals("")) {
        return size + com.google.android.m4b.maps.cr.a.b(3, this.second);
      }
      return size;
    }

    public final void a(com.google.android.m4b.maps.cr.a output) {
      if (!this.first.equals("")) {
        output.a(2, this.first);
      }
      if (!this.second.equals("")) {
        output.a(3, this.second);
      }
      super.a(output);
    }
  }

  public static final class Entry extends com.google.android.m4b.maps.cr.b<Entry> {
    /**
     * Zero-length array shared by every caller of emptyArray(); volatile lets the unlocked first
     * read in emptyArray() see a fully published array.
     */
    private static volatile Entry[] cachedEmptyArray;
    private String key;
    private String value;

    /**
     * Key and value start as "", so both are skipped by b() and a(output) until they are changed.
     */
    public Entry() {
      this.key = "";
      this.value = "";
      this.k = null;
      this.l = -1;
    }

    /**
     * Double-checked lazy creation: the second null test inside the lock on f.a stops two threads
     * that both saw null from each installing an array. CacheRequest uses the result as its
     * default entries, and its zero length makes the entry loops do nothing.
     */
    public static Entry[] emptyArray() {
      if (cachedEmptyArray == null) {
        synchronized (f.a) {
          if (cachedEmptyArray == null) {
            cachedEmptyArray = new Entry[0];
          }
        }
      }
      return cachedEmptyArray;
    }

    protected final int b() {
      int size = super.b();
      if (!this.key.equals("")) {
        size += com.google.android.m4b.maps.cr.a.b(1, this.key);
      }
      if (!this.value.equals("")) {
        return size + com.google.android.m4b.maps.cr.a.b(2, this.value);
      }
      return size;
    }

    public final void a(com.google.android.m4b.maps.cr.a output) {
      if (!this.key.equals("")) {
        output.a(1, this.key);
      }
      if (!this.value.equals("")) {
        output.a(2, this.value);
      }
      super.a(output);
    }
  }

  public static final class EmptyMessage extends com.google.android.m4b.maps.cr.b<EmptyMessage> {
    protected final int b() {
      return super.b();
    }

    public final void a(com.google.android.m4b.maps.cr.a output) {
      super.a(output);
    }
  }

  /**
   * Each handled field is tested against the default the constructor assigns, so a fresh instance
   * adds only super.b() in b() and writes only through super.a(output).
   */
  public static final class CacheRequest extends com.google.android.m4b.maps.cr.b<CacheRequest> {
    public long id;
    private String name;
    public int code;
    private int status;
    private boolean enabled;
    private Entry[] entries;
    private TextFields textFields;
    public byte[] data;
    private byte[] extraData;
    private byte[] auxData;
    private EmptyMessage emptyMessage;
    private String label;
    public long timeoutMillis;
    private ByteFields byteFields;

    public CacheRequest() {
      this.id = 0;
      this.name = "";
      this.code = 0;
      this.status = 0;
      this.enabled = false;
      this.entries = Entry.emptyArray();
      this.textFields = null;
      this.data = j.a;
      this.extraData = j.a;
      this.auxData = j.a;
      this.emptyMessage = null;
      this.label = "";
      // b() and a(output) both test against 180000; any other value, such as 60000, adds a
      // number-15 term via cr.a.d and is written with output.b.
      this.timeoutMillis = 180000;
      this.byteFields = null;
      this.k = null;
      this.l = -1;
    }

    protected final int b() {
      int size = super.b();
      if (this.id != 0) {
        size += com.google.android.m4b.maps.cr.a.c(1, this.id);
      }
      if (!this.name.equals("")) {
        size += com.google.android.m4b.maps.cr.a.b(2, this.name);
      }
      if (this.entries != null && this.entries.length > 0) {
        // The loop reuses size as its index, so the running sum is kept in total and copied back
        // afterwards. Null entries add nothing, so two non-null entries plus one null entry add
        // exactly two cr.a.b(3, entry) terms.
        int total = size;
        for (size = 0; size < this.entries.length; size++) {
          Entry entry = this.entries[size];
          if (entry != null) {
            total += com.google.android.m4b.maps.cr.a.b(3, entry);
          }
        }
        size = total;
      }
      if (!Arrays.equals(this.data, j.a)) {
        size += com.google.android.m4b.maps.cr.a.b(6, this.data);
      }
      if (!Arrays.equals(this.extraData, j.a)) {
        size += com.google.android.m4b.maps.cr.a.b(8, this.extraData);
      }
      if (this.code != 0) {
        size += com.google.android.m4b.maps.cr.a.b(11, this.code);
      }
      if (!Arrays.equals(this.auxData, j.a)) {
        size += com.google.android.m4b.maps.cr.a.b(13, this.auxData);
      }
      if (!this.label.equals("")) {
        size += com.google.android.m4b.maps.cr.a.b(14, this.label);
      }
      return this.timeoutMillis != 180000 ? size + com.google.android.m4b.maps.cr.a.d(15, this.timeoutMillis) : size;
    }

    public final void a(com.google.android.m4b.maps.cr.a output) {
      if (this.id != 0) {
        output.a(1, this.id);
      }
      if (!this.name.equals("")) {
        output.a(2, this.name);
      }
      // This null test matches the one in b(), so each entry written under 3 is one that b()
      // counted.
      if (this.entries != null && this.entries.length > 0) {
        for (int i = 0; i < this.entries.length; i++) {
          Entry entry = this.entries[i];
          if (entry != null) {
            output.a(3, entry);
          }
        }
      }
      if (!Arrays.equals(this.data, j.a)) {
        output.a(6, this.data);
      }
      if (!Arrays.equals(this.extraData, j.a)) {
        output.a(8, this.extraData);
      }
      if (this.code != 0) {
        output.a(11, this.code);
      }
      if (!Arrays.equals(this.auxData, j.a)) {
        output.a(13, this.auxData);
      }
      if (!this.label.equals("")) {
        output.a(14, this.label);
      }
      if (this.timeoutMillis != 180000) {
        output.b(15, this.timeoutMillis);
      }
      super.a(output);
    }
  }
}
