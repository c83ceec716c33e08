// Stand-in for the m4b SDK's toString helper: builds "Name{key=value, ...}" from an object's class name and the values added.
package com.google.android.m4b.maps.j;

public final class t {
    private final StringBuilder text;
    private String separator = "";

    private t(String name) {
        this.text = new StringBuilder(name).append('{');
    }

    public static t a(Object object) {
        return new t(object.getClass().getSimpleName());
    }

    public t a(String name, float value) {
        text.append(separator).append(name).append('=').append(value);
        separator = ", ";
        return this;
    }

    @Override
    public String toString() {
        return text + "}";
    }
}
