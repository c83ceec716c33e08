package com.google.android.m4b.maps.lifecycle;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Interface which Fragment implementations should implement so that lifecycle
 * methods can be delegated to the underlying implementation.
 *
 */
public interface LifecycleDelegate {
  /**
   * Delegate for {@link Fragment#onInflate(Activity, android.util.AttributeSet, Bundle)}.
   */
  void onInflate(final Activity activity, final Bundle attrs, final Bundle bundle);

  /**
   * Delegate for {@link Fragment#onCreate(Bundle)}.
   */
  void onCreate(final Bundle savedInstanceState);

  /**
   * Delegate for {@link Fragment#onCreateView}.
   */
  View createView(
      final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState);

  /**
   * Delegate for {@link Fragment#onStart()}.
   */
  void onStart();

  /**
   * Delegate for {@link Fragment#onStop()}.
   */
  void onStop();

  /**
   * Delegate for {@link Fragment#onPause()}.
   */
  void onPause();

  /**
   * Delegate for {@link Fragment#onResume()}.
   */
  void onResume();

  /**
   * Delegate for {@link Fragment#onSaveInstanceState(Bundle)}.
   */
  void onSaveInstanceState(Bundle outState);

  /**
   * Delegate for {@link Fragment#onDestroy()}.
   */
  void onDestroy();
}
