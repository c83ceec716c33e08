/*
 * Keeps the charges and the total in fields and draws them through showPrice, which both setters
 * and onViewCreated call. Before the view exists the setters only store the values, and
 * onViewCreated draws them once it is created. Every draw rebuilds the rows from the fields and
 * then applies the configured styles.
 */
package com.jalvator.laca.activities.main.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.Charge;
import com.jalvator.laca.util.CurrencyUtils;
import com.jalvator.laca.views.NoTitleDialogFragment;

/**
 * Lists the charges of a price, one row each, and the total. The setters may be called before or
 * after the view exists; an instance is reused and refilled before each show.
 */
public class PriceDetailsDialogFragment extends NoTitleDialogFragment {
    /**
     * Never null: setCharges turns null into an empty array, so the loop in showPrice needs no
     * check.
     */
    private Charge[] charges = new Charge[0];
    private double amount;

    public void setCharges(Charge[] charges) {
        this.charges = charges != null ? charges : new Charge[0];
        showPrice();
    }

    public void setAmount(double amount) {
        this.amount = amount;
        showPrice();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_price_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.ok_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        showPrice();
    }

    private void showPrice() {
        // Null before onCreateView and after the view is destroyed, so calls then only store the
        // values.
        View view = getView();
        if (view == null) {
            return;
        }
        ViewGroup rows = (ViewGroup) view.findViewById(R.id.charges);
        // Cleared first, so refilling a reused instance doesn't add the new rows after the old
        // ones.
        rows.removeAllViews();
        for (Charge charge : charges) {
            View row = LayoutInflater.from(getActivity()).inflate(R.layout.layout_price_details_row, rows, false);
            ((TextView) row.findViewById(R.id.charge_name)).setText(charge.name);
            ((TextView) row.findViewById(R.id.charge_value)).setText(CurrencyUtils.formatCurrency(charge.value));
            rows.addView(row);
        }
        ((TextView) view.findViewById(R.id.total_amount)).setText(CurrencyUtils.formatCurrency(amount));
        // Runs after the rows are added, so the new rows get the configured colours too.
        CustomizerPipe.customize(this);
    }
}
