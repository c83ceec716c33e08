/*
 * Gives the activity one CustomizationLayoutInflater, created on first use and cached. It returns
 * that inflater both from getLayoutInflater and for the layout inflater system service, so code
 * that asks this activity for an inflater through either path gets the same customizing instance.
 */
package com.jalvator.laca.activities;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;

import com.jalvator.laca.customizer.CustomizationLayoutInflater;

public class CustomizableActivity extends AppCompatActivity {

    private LayoutInflater layoutInflater;

    @NonNull
    @Override
    public LayoutInflater getLayoutInflater() {
        if (layoutInflater == null) {
            layoutInflater = new CustomizationLayoutInflater(this);
        }
        return layoutInflater;
    }

    @Override
    public Object getSystemService(String name) {
        Object result;
        if (Context.LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (layoutInflater == null) {
                layoutInflater = getLayoutInflater();
            }
            result = layoutInflater;
        } else {
            result = super.getSystemService(name);
        }
        return result;
    }
}
