/*
 * Declares a public class with no fields, methods or behavior.
 */
package com.jalvator.laca.util;

public class AndroidWorkaroundUtils
{
}
