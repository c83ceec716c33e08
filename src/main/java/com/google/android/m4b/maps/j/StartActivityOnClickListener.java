/*
 * A dialog click handler that starts an intent for a result from either an activity or a support
 * fragment, whichever the constructor was given, and then dismisses the dialog.
 */
package com.google.android.m4b.maps.j;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

public final class StartActivityOnClickListener implements DialogInterface.OnClickListener {
  private final Activity activity;
  private final Fragment fragment;
  private final Intent intent;
  private final int requestCode;

  public StartActivityOnClickListener(Activity activity, Intent intent, int requestCode) {
    this.activity = activity;
    this.fragment = null;
    this.intent = intent;
    this.requestCode = requestCode;
  }

  public StartActivityOnClickListener(Fragment fragment, Intent intent, int requestCode) {
    this.activity = null;
    this.fragment = fragment;
    this.intent = intent;
    this.requestCode = requestCode;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    try {
      // The fragment wins when set, and a null intent starts nothing but still dismisses. If no
      // activity handles the intent, the exception is swallowed before dismiss runs, so the dialog
      // stays open.
      if (this.intent != null && this.fragment != null) {
        this.fragment.startActivityForResult(this.intent, this.requestCode);
      } else if (this.intent != null) {
        this.activity.startActivityForResult(this.intent, this.requestCode);
      }
      dialog.dismiss();
    } catch (ActivityNotFoundException e) {
    }
  }
}
