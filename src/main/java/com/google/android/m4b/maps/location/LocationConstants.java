/*
 * An empty public class with no fields or methods.
 */
package com.google.android.m4b.maps.location;

public class LocationConstants {}
