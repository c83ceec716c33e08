/*
 * Records GL10 calls through a dynamic proxy so overlay tests can compare them as strings, each
 * method name followed by its arguments separated by spaces.
 */
package com.google.android.m4b.maps.overlay;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/** A GL10 that logs each call made on it as "name arg1 arg2 ...". */
final class GlLog implements InvocationHandler {
  final List<String> calls = new ArrayList<String>();
  final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
      new Class<?>[] {GL10.class}, this);

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    StringBuilder call = new StringBuilder(method.getName());
    for (Object arg : args == null ? new Object[0] : args) {
      call.append(' ').append(arg);
    }
    calls.add(call.toString());
    // Every call returns null, so only GL10 methods with void or object return types can be used
    // through this log.
    return null;
  }

  /** The logged calls of one GL method. */
  List<String> of(String name) {
    List<String> found = new ArrayList<String>();
    for (String call : calls) {
      // Matching the bare name or the name plus a space keeps a name such as glScale from also
      // picking up glScalef calls.
      if (call.equals(name) || call.startsWith(name + " ")) {
        found.add(call);
      }
    }
    return found;
  }
}
