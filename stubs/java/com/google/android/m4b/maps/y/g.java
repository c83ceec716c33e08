// Stand-in for the m4b SDK's toString helper (y.g): "Name{key=value, ...}".
package com.google.android.m4b.maps.y;

public final class g {
  private final StringBuilder text;
  private String separator = "";

  private g(Object owner) {
    text = new StringBuilder(owner.getClass().getSimpleName()).append('{');
  }

  public static g a(Object owner) {
    return new g(owner);
  }

  public g a(String name, Object value) {
    text.append(separator).append(name).append('=').append(value);
    separator = ", ";
    return this;
  }

  @Override
  public String toString() {
    return text + "}";
  }
}
