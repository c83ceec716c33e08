/*
 * Lets the user pick a payment method: an optional direct-bill row followed by one row per saved
 * credit card, with a checkmark on the current selection. Data setters called before the view
 * exists are queued and replayed once onViewCreated has built the list. Tapping a row reports the
 * payment type id and card id to the delegate and closes the dialog. A long press on a card asks
 * for confirmation, starts a network delete and shows a full-screen progress overlay. The success
 * event, received only while the dialog is resumed, removes the card, clears the selection if it
 * was that card, and refreshes the list.
 */
package com.jalvator.laca.activities.main.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.BaseDrawerActivity;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.networking.DeleteCreditCard;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.ImageUtil;
import com.jalvator.laca.views.NoTitleDialogFragment;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class PaymentTypePickerDialog extends NoTitleDialogFragment {
    public interface Delegate {
        void paymentTypeSelected(int paymentTypeId, int creditCardId);
        void addCreditCard();
    }
    /**
     * Sentinel card id for choices that are not a card; after the selected card is deleted it is
     * also sent as the payment type id.
     */
    public static final int NOT_A_CREDIT_CARD_ID = -1;
    private List<CreditCard> creditCards;
    private PaymentType directBillType;
    private PaymentType creditCardType;
    /**
     * Both selection ids are compared against row data in onBindViewHolder to decide which rows
     * show a checkmark.
     */
    private int selectedPaymentTypeId;
    private int selectedCreditCardId;
    private RecyclerView table;
    private View addCreditCardButton;
    private PaymentTypeAdapter recyclerViewAdapter;
    private Delegate delegate;
    private View progressBarView;
    /**
     * False until onViewCreated has built the table and adapter; until then setPaymentTypes and
     * setCreditCards queue themselves in pendingOps.
     */
    private boolean inited = false;

    private ArrayList<Runnable> pendingOps = new ArrayList<>();

    public void setSelectedPaymentTypeId(int selectedPaymentTypeId) {
        this.selectedPaymentTypeId = selectedPaymentTypeId;
    }

    //setSelectedCredit... = NOT_A_CREDIT_CARD_ID, if this payment type is not a credit card
    public void setSelectedCreditCardId(int selectedCreditCardId) {
        this.selectedCreditCardId = selectedCreditCardId;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_payment_type_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        table = (RecyclerView)view.findViewById(R.id.table);

        addCreditCardButton = view.findViewById(R.id.add_credit_card_button);
        addCreditCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCreditCard();
            }
        });
        initRecyclerView();
        inited = true;
        // inited is set before the replay so each queued call passes the check and does its work;
        // otherwise it would queue itself again into the list being iterated.
        executePendingOps();

        CustomizerPipe.customize(this);
    }

    /**
     * Replays queued setter calls in the order they were made, then empties the queue.
     */
    private void executePendingOps() {
        for (Runnable r: pendingOps) {
            r.run();
        }
        pendingOps.clear();
    }

    public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.ViewHolderImpl> {

        public class ViewHolderImpl extends RecyclerView.ViewHolder {
            public ImageView creditCardImage;
            public TextView titleLabel;
            public TextView expDateLabel;
            public View checkmark;
            public View underline;
            public CreditCard creditCard;
            public PaymentType paymentType;

            public ViewHolderImpl(View itemView) {
                super(itemView);
                creditCardImage = (ImageView)itemView.findViewById(R.id.credit_card_image);
                titleLabel = (TextView)itemView.findViewById(R.id.title_label);
                expDateLabel = (TextView)itemView.findViewById(R.id.subtitle_label);
                checkmark = itemView.findViewById(R.id.checkmark);
                underline = itemView.findViewById(R.id.underline);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-null paymentType marks the direct-bill row, which reports
                        // directBillType with no card; any other row is a card and reports the
                        // credit card type with that card's id.
                        if (paymentType != null) {
                            delegate.paymentTypeSelected(directBillType.id, NOT_A_CREDIT_CARD_ID);
                        } else {
                            delegate.paymentTypeSelected(creditCardType.id, creditCard.id);
                        }

                        PaymentTypePickerDialog.this.dismiss();
                    }
                });

                // Only card rows react to a long press; returning true from onLongPressed consumes
                // the event so no click follows.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (creditCard != null) {
                            return onLongPressed(creditCard);
                        }
                        return false;
                    }
                });
            }

            public void setPaymentType(PaymentType pt) {
                this.paymentType = pt;
                this.creditCard = null;
                expDateLabel.setText("");
                titleLabel.setText(pt.name);
                expDateLabel.setVisibility(View.GONE);
                creditCardImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.generic_card));
            }

            public void showUnderline(boolean show) {
                underline.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }

            public void setCreditCard(CreditCard cc) {
                this.creditCard = cc;
                this.paymentType = null;
                titleLabel.setText(cc.lastDigits);
                // Expects a year-month-day string with dashes: the output is the month, a slash
                // and the year's last two digits, e.g. year 2024 with month 07 shows as 07/24.
                String [] expDateStrs = cc.expiresAt.split("-");//e.g. 2018-11-09
                String expForShow = expDateStrs[1] + "/" + expDateStrs[0].subSequence(expDateStrs[0].length() - 2, expDateStrs[0].length());
                expDateLabel.setText(expForShow);
                expDateLabel.setVisibility(View.VISIBLE);
                creditCardImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), ImageUtil.getDrawableIdFromCreditCartType(cc.type)));
            }

            public void setChecked(boolean value) {
                checkmark.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
            }
        }

        @Override
        public ViewHolderImpl onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_credit_card_in_dialog, parent, false);
            return new ViewHolderImpl(v);
        }

        @Override
        public void onBindViewHolder(ViewHolderImpl holder, int position) {
            // With a direct-bill type, row 0 is that type and row p shows card p-1; e.g. 3 cards
            // give 4 rows and row 3, card index 2, is last and drops its underline. Without it,
            // row p shows card p.
            boolean showUnderline = true;
            if (directBillType != null) {
                if (position == 0) {
                    holder.setPaymentType(directBillType);
                    holder.setChecked(selectedPaymentTypeId == directBillType.id);
                } else {
                    holder.setCreditCard(creditCards.get(position - 1));
                    holder.setChecked(selectedCreditCardId == creditCards.get(position - 1).id);

                    if (position - 1 == creditCards.size() - 1) {
                        showUnderline = false;
                    }
                }
            } else {
                holder.setCreditCard(creditCards.get(position));
                holder.setChecked(selectedCreditCardId == creditCards.get(position).id);
                if (position == creditCards.size() - 1) {
                    showUnderline = false;
                }
            }
            holder.showUnderline(showUnderline);
        }

        @Override
        public int getItemCount() {
            // A null card list counts as zero cards, so before setCreditCards the list shows only
            // the direct-bill row, if there is one.
            int size = creditCards != null ? creditCards.size() : 0;
            return directBillType != null ? size + 1 : size;
        }
    }

    private void initRecyclerView() {
        recyclerViewAdapter = new PaymentTypeAdapter();
        table.setLayoutManager(new LinearLayoutManager(getActivity()));
        table.setAdapter(recyclerViewAdapter);
    }

    /**
     * Picks the two known types out of the array by code; when several share a code, the last one
     * wins, and types with other codes are ignored.
     */
    public void setPaymentTypes(final PaymentType[] paymentTypes) {
        if (!inited) {
            pendingOps.add(new Runnable() {
                @Override
                public void run() {
                    setPaymentTypes(paymentTypes);
                }
            });
            return;
        }
        for (PaymentType pmt : paymentTypes) {
            if (pmt.code.equals("BILL")) {
                directBillType = pmt;
            }
            if (pmt.code.equals("CC")) {
                creditCardType = pmt;
            }
        }
        // The add-card button stays hidden until the server offers a credit card payment type.
        addCreditCardButton.setVisibility(creditCardType == null ? View.INVISIBLE : View.VISIBLE);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    public void setCreditCards(final List<CreditCard> creditCards) {
            if (!inited) {
                pendingOps.add(new Runnable() {
                    @Override
                    public void run() {
                        setCreditCards(creditCards);
                    }
                });
            return;
        }

        // Stored by reference, not copied; the delete-success handler removes entries from this
        // same list.
        this.creditCards = creditCards;
        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Asks for confirmation first; on yes it starts the delete request for the card's id and
     * covers the screen with the progress overlay until the success event arrives.
     */
    public boolean onLongPressed(final CreditCard cc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.delete_credit_card_dialog_text);
        builder.setPositiveButton(R.string.delete_credit_card_dialog_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                new DeleteCreditCard(cc.id).execute();
                showProgressBar();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.delete_credit_card_dialog_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        App.showCustomizedAlertDialog(getActivity(), builder.create());
        return true;
    }

    /**
     * The overlay is inflated and added to the activity's content only on the first call, then
     * reused by later show and hide calls.
     */
    public void showProgressBar() {
        if (progressBarView == null) {
            progressBarView = LayoutInflater.from(getActivity()).inflate(getProgressBarLayout(), null);
            getActivity().addContentView(progressBarView, createProgressBarWindowLayoutParams());
        }
        BaseDrawerActivity.showView(progressBarView);
        // Clickable so the overlay absorbs touches to the views beneath while the request runs.
        progressBarView.setClickable(true);
    }

    protected FrameLayout.LayoutParams createProgressBarWindowLayoutParams() {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    }

    @LayoutRes
    protected int getProgressBarLayout() {
        return R.layout.layout_progress_bar;
    }

    public void hideProgressBar() {
        if (progressBarView != null) {
            // Visibility and clickability are reset only after the hide animation ends, so touches
            // stay blocked during the animation.
            BaseDrawerActivity.hideView(progressBarView, new App.AnimationEndCallback() {
                @Override
                public void run() {
                    progressBarView.setVisibility(View.GONE);
                    progressBarView.setClickable(false);
                }
            });
        }
    }

    @App.IBAction
    public void addCreditCard() {
        delegate.addCreditCard();
    }

    @App.IBAction
    public void closePicker() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes to bus events only while resumed; a delete result posted while paused is not
        // received here.
        EventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    @Subscribe
    public void on(NetworkingEvents.DeleteCreditCardSuccess message) {
        hideProgressBar();

        // Removes only the first card whose id matches the deleted id, then stops scanning.
        if (this.creditCards != null) {
            for (int i = 0; i < creditCards.size(); ++i) {
                CreditCard cc = creditCards.get(i);
                if (cc.id == message.content) {
                    this.creditCards.remove(i);
                    break;
                }
            }

            // If the deleted card was selected, the delegate gets NOT_A_CREDIT_CARD_ID for both
            // ids, meaning no payment is chosen.
            if (selectedCreditCardId == message.content) {
                delegate.paymentTypeSelected(NOT_A_CREDIT_CARD_ID, NOT_A_CREDIT_CARD_ID);
            }
            // Passes the same list back in, which just triggers a refresh of the adapter.
            this.setCreditCards(creditCards);
        }
    }
}
