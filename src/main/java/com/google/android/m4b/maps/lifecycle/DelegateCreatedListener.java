package com.google.android.m4b.maps.lifecycle;

/**
 * Listener which informs the creator when the delegate has been created by an
 * underlying implementation.
 *
 */
public interface DelegateCreatedListener<T extends LifecycleDelegate> {
  /**
   * Called when the delegate is created and the lifecycle instance is
   * prepared for delegation.
   */
  void onDelegateCreated(T delegate);
}
