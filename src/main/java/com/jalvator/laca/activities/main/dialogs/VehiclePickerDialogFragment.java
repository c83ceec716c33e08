/*
 * Holds the vehicle types in an array that the adapter reads directly, so setVehicleTypes only
 * swaps the array and notifies the adapter, whether or not the list is attached yet. onViewCreated
 * attaches that same adapter to the RecyclerView, which creates a holder per visible row and binds
 * each type by its position. Each holder keeps the type it currently shows, so its click listener,
 * set once when the holder is created, reports the right id after rows are recycled.
 */
package com.jalvator.laca.activities.main.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.VehicleTypeWithRate;
import com.jalvator.laca.util.CurrencyUtils;
import com.jalvator.laca.views.NoTitleDialogFragment;
import com.squareup.picasso.Picasso;

import org.solovyev.android.views.llm.LinearLayoutManager;

/**
 * Lists the vehicle types of the last rate lookup with image, capacities and price. A tap hands
 * the delegate the rate result id (VehicleTypeWithRate.id) and closes the dialog. The types may be
 * set before the dialog is shown.
 */
public class VehiclePickerDialogFragment extends NoTitleDialogFragment {
    public interface Delegate {
        void vehicleTypeSelected(int id);
    }

    private Delegate delegate;
    /**
     * Never null, so getItemCount reads the length without a check.
     */
    private VehicleTypeWithRate[] vehicleTypes = new VehicleTypeWithRate[0];
    /**
     * Created with the fragment, so it exists before the view and can be notified early.
     */
    private Adapter adapter = new Adapter();

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setVehicleTypes(VehicleTypeWithRate[] vehicleTypes) {
        this.vehicleTypes = vehicleTypes != null ? vehicleTypes : new VehicleTypeWithRate[0];
        adapter.notifyDataSetChanged();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_vehicle_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView table = (RecyclerView) view.findViewById(R.id.table);
        // This LinearLayoutManager is the org.solovyev class imported above, not the support
        // library's.
        table.setLayoutManager(new LinearLayoutManager(getActivity()));
        table.setAdapter(adapter);
    }

    class ViewHolderImpl extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView name;
        private TextView capacity;
        private TextView price;
        /**
         * Replaced on every bind and read by the click listener set in the constructor.
         */
        private VehicleTypeWithRate vehicleType;

        ViewHolderImpl(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.vehicle_image);
            name = (TextView) itemView.findViewById(R.id.vehicle_name);
            capacity = (TextView) itemView.findViewById(R.id.vehicle_capacity);
            price = (TextView) itemView.findViewById(R.id.vehicle_price);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.vehicleTypeSelected(vehicleType.id);
                    }
                    // The dialog closes on a tap even when no delegate is set.
                    dismiss();
                }
            });
            // Styles are applied once, when the holder is created; bind only changes content.
            CustomizerPipe.customize(itemView);
        }

        void bind(VehicleTypeWithRate vehicleType) {
            this.vehicleType = vehicleType;
            name.setText(vehicleType.name);
            // The capacity string takes the passenger and luggage capacities as its two format
            // arguments.
            capacity.setText(getString(R.string.vehicle_picker_capacity, vehicleType.passengerCapacity, vehicleType.luggageCapacity));
            price.setText(CurrencyUtils.formatCurrency(vehicleType.totalAmount));
            // Cleared first, so a recycled row doesn't keep the previous type's image while the
            // new one loads or when this type has none.
            image.setImageDrawable(null);
            if (vehicleType.image != null && !vehicleType.image.isEmpty()) {
                Picasso.with(getActivity()).load(vehicleType.image).into(image);
            }
        }
    }

    class Adapter extends RecyclerView.Adapter<ViewHolderImpl> {
        @Override
        public ViewHolderImpl onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolderImpl(LayoutInflater.from(getActivity()).inflate(R.layout.layout_vehicle_type, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolderImpl holder, int position) {
            holder.bind(vehicleTypes[position]);
        }

        @Override
        public int getItemCount() {
            return vehicleTypes.length;
        }
    }
}
