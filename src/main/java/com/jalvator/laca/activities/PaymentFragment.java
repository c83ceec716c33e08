/*
 * Shows the user's payment methods in a RecyclerView: an optional direct-billing row followed by
 * the saved credit cards, with a way to delete cards. onResume registers on the event bus and
 * starts requests for payment types and cards. The Subscribe handlers update the shared
 * creditCards list and the two PaymentType fields, then refresh the adapter, which reads that
 * fragment state directly. A Remove/Done button toggles deleteCardMode, which decides whether
 * cards show a delete control and what a tap or long press does. Deletion goes through a
 * confirmation dialog, a network request and a progress bar that the success or failure handler
 * hides.
 */
package com.jalvator.laca.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.activities.interfaces.TogglesDrawer;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.model.CreditCard;
import com.jalvator.laca.model.PaymentType;
import com.jalvator.laca.networking.DeleteCreditCard;
import com.jalvator.laca.networking.GetCreditCards;
import com.jalvator.laca.networking.GetPaymentTypes;
import com.jalvator.laca.networking.events.EventBus;
import com.jalvator.laca.networking.events.NetworkingEvents;
import com.jalvator.laca.util.DateUtil;
import com.jalvator.laca.util.ImageUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.solovyev.android.views.llm.LinearLayoutManager;

public class PaymentFragment extends Fragment {

    /**
     * Shared by the event handlers and the adapter, which indexes it directly, so it is changed in
     * place and each change is followed by notifyDataSetChanged.
     */
    private List<CreditCard> creditCards = new ArrayList<>();
    /**
     * Non-null once a type with code "BILL" arrives, and then adds an extra row at adapter
     * position 0.
     */
    private PaymentType directBillType;
    private PaymentType creditCardType;
    private RecyclerView table;
    private PaymentTypeAdapter recyclerViewAdapter;

    /**
     * While true, every card row shows its delete control, a tap opens the delete dialog and a
     * long press does nothing.
     */
    private boolean deleteCardMode = false;

    /**
     * Compared against row ids when binding, to decide which row shows the checkmark.
     */
    private int selectedPaymentTypeId;
    private int selectedCreditCardId;

    private TextView removeText;
    /**
     * The action button doubles as the Remove/Done toggle; removeText is its label, and the whole
     * button is hidden while there are no cards.
     */
    private View remove;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        table = (RecyclerView) view.findViewById(R.id.table);

        view.findViewById(R.id.side_menu_toggle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer opens only when the host activity implements TogglesDrawer; otherwise
                // the click is ignored.
                if (getActivity() instanceof TogglesDrawer) {
                    ((TogglesDrawer) getActivity()).toggleDrawer();
                }
            }
        });

        view.findViewById(R.id.add_credit_card_button).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onAddCreditCard();
            }
        });

        remove = view.findViewById(R.id.action_button);
        removeText = (TextView) remove.findViewById(R.id.action_button_text);

        remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onRemoveClicked();
            }
        });

        // The adapter must exist before onResume runs, because every handler calls
        // notifyDataSetChanged on it.
        initRecyclerView();
    }

    /**
     * Flips delete mode, relabels the button Done while on and Remove while off, and rebinds every
     * row so showDelete picks up the new mode.
     */
    private void onRemoveClicked() {
        deleteCardMode = !deleteCardMode;

        String newText;
        if(deleteCardMode) {
            newText = getString(R.string.payment_method_done);
        } else {
            newText = getString(R.string.payment_method_remove);
        }

        removeText.setText(newText);
        recyclerViewAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        recyclerViewAdapter = new PaymentTypeAdapter();
        this.table.setLayoutManager(new LinearLayoutManager(getActivity()));
        table.setAdapter(recyclerViewAdapter);
    }

    /**
     * Returning from that activity runs onResume again, which refetches the card list.
     */
    private void onAddCreditCard() {
        Intent intent = new Intent(getActivity(), AddCreditCardActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only between resume and pause, so events posted while the fragment is paused
        // are not handled here.
        EventBus.register(this);

        // Both requests run on every resume, so the list is reloaded each time the screen comes
        // back.
        new GetPaymentTypes().execute();
        new GetCreditCards().execute();
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.unregister(this);
    }

    @Subscribe
    public void on(NetworkingEvents.PaymentTypesSuccess message) {
        setPaymentTypes(message.content);
    }

    @Subscribe
    public void on(NetworkingEvents.CreditCardsSuccess message) {
        // Clears and refills the existing list instead of replacing it, because the adapter reads
        // this same list object.
        creditCards.clear();
        Collections.addAll(creditCards, message.content);
        setCreditCards(creditCards);
    }

    @Subscribe
    public void on(NetworkingEvents.AddCreditCardSuccess message) {
        // Appends the new card at the end; the next full reload replaces the list anyway.
        creditCards.add(message.content);
        setCreditCards(creditCards);
    }

    @Subscribe
    public void on(NetworkingEvents.DeleteCreditCardSuccess message) {
        ((BaseDrawerActivity) getActivity()).hideProgressBar();


        // Removes only the first card whose id matches the deleted id; if none matches, the list
        // is unchanged but still refreshed.
        for(int i = 0; i < creditCards.size(); i++) {
            CreditCard card = creditCards.get(i);
            if(card.id == message.content){
                creditCards.remove(i);
                break;
            }
        }
        setCreditCards(creditCards);
    }

    @Subscribe
    public void on(NetworkingEvents.ApiFailure message) {
        ((BaseDrawerActivity) getActivity()).hideProgressBar();
        App.showAlertDialog(getActivity(), -1, message.content, R.string.ok);
    }


    /**
     * The adapter always reads the creditCards field; this argument only decides whether the
     * Remove button is shown. Callers here pass that same field.
     */
    public void setCreditCards(List<CreditCard> creditCards) {
        recyclerViewAdapter.notifyDataSetChanged();

        if(creditCards.size() > 0){
            BaseDrawerActivity.showView(remove);
            remove.setClickable(true);
        } else {
            // With no cards left, delete mode is reset so the next added card is not shown with
            // its delete control, and the button reads Remove again.
            deleteCardMode = false;
            removeText.setText(getString(R.string.payment_method_remove));
            BaseDrawerActivity.hideView(remove);
            remove.setClickable(false);
        }
    }

    /**
     * Keeps the last type with code "BILL" and the last with code "CC". Other codes are ignored,
     * and the fields are never cleared, so a billing type seen earlier stays even if a later
     * response lacks it.
     */
    public void setPaymentTypes(PaymentType[] paymentTypes) {

        for (PaymentType pmt : paymentTypes) {
            if (pmt.code.equals("BILL")) {
                directBillType = pmt;
            }
            if (pmt.code.equals("CC")) {
                creditCardType = pmt;
            }
        }

        recyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * A plain tap on a card acts only in delete mode.
     */
    public void clickedOn(CreditCard cc, int id) {

        if (deleteCardMode) showDeleteCardDialog(cc);
    }

    /**
     * Taps on the direct-billing row have no effect.
     */
    public void clickedOn(PaymentType pt, int id) {
    }

    /**
     * Outside delete mode a long press opens the dialog and returns true to consume it; in delete
     * mode it returns false, so the press is not consumed as a long click.
     */
    public boolean longClickedOn(CreditCard cc, int id) {
        if (!deleteCardMode) showDeleteCardDialog(cc);

        return !deleteCardMode;
    }

    /**
     * Yes starts the DeleteCreditCard request and shows the progress bar; the row disappears only
     * when DeleteCreditCardSuccess arrives. No just closes the dialog. The host activity is cast
     * to BaseDrawerActivity.
     */
    private void showDeleteCardDialog(final CreditCard cc) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.delete_credit_card_dialog_text);
        builder.setPositiveButton(R.string.delete_credit_card_dialog_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                (new DeleteCreditCard(cc.id)).execute();
                ((BaseDrawerActivity) getActivity()).showProgressBar();
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.delete_credit_card_dialog_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        App.showCustomizedAlertDialog(getActivity(), builder.create());
    }


    /**
     * An inner class, so it reads the fragment's list, types, selection ids and delete mode
     * directly. Both kinds of row use the same layout.
     */
    public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.ViewHolderImpl> {

        @Override
        public ViewHolderImpl onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.layout_credit_card, parent, false);
            return new ViewHolderImpl(v);
        }

        @Override
        public void onBindViewHolder(ViewHolderImpl holder, int position) {
            // When direct billing is available it occupies the first row, followed by the cards
            if (directBillType != null) {
                // Example: with a billing type and 3 cards the count is 4; position 0 is billing,
                // position 2 binds creditCards.get(1), and only position 3 (the last card) hides
                // its underline. The billing row never shows a delete control and always shows its
                // underline.
                if (position == 0) {
                    holder.setPaymentType(directBillType);
                    holder.showDelete(false, false);
                    holder.setChecked(selectedPaymentTypeId == directBillType.id);
                    holder.showUnderline(true);
                } else {
                    // Card positions are shifted by one because of the billing row.
                    CreditCard ccToSet = creditCards.get(position - 1);
                    holder.setCreditCard(ccToSet);
                    holder.setChecked(selectedCreditCardId == ccToSet.id);
                    holder.showDelete(deleteCardMode, false);
                    holder.showUnderline(position - 1 != creditCards.size() - 1);
                }
            } else {
                // Without a billing row, positions map straight to list indexes.
                holder.setCreditCard(creditCards.get(position));
                holder.setChecked(selectedCreditCardId == creditCards.get(position).id);
                holder.showDelete(deleteCardMode, false);
                holder.showUnderline(position != creditCards.size() - 1);
            }
        }

        @Override
        public int getItemCount() {
            // Cards plus one for the billing row, e.g. 2 cards with billing gives 3, and no cards
            // without billing gives 0.
            return (creditCards != null ? creditCards.size() : 0) + (directBillType != null ? 1 : 0);
        }


        /**
         * A holder carries either a card or a payment type, never both, since each setter nulls
         * the other; click dispatch depends on which field is set.
         */
        public class ViewHolderImpl extends RecyclerView.ViewHolder {

            public ImageView creditCardImage;
            public TextView titleLabel;
            public TextView expDateLabel;
            public View checkmark;
            public View delete;

            public CreditCard creditCard;
            public PaymentType paymentType;
            public View underline;

            public ViewHolderImpl(View itemView) {
                super(itemView);

                creditCardImage = (ImageView) itemView.findViewById(R.id.credit_card_image);
                titleLabel = (TextView) itemView.findViewById(R.id.title_label);
                expDateLabel = (TextView) itemView.findViewById(R.id.subtitle_label);
                checkmark = itemView.findViewById(R.id.checkmark);
                underline = itemView.findViewById(R.id.underline);
                delete = itemView.findViewById(R.id.delete_card);

                // Billing rows pass -1 as id; card rows pass the card's id.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (paymentType != null) {
                            PaymentFragment.this.clickedOn(paymentType, -1);
                        } else {
                            PaymentFragment.this.clickedOn(creditCard, creditCard.id);
                        }
                    }
                });

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Only card rows react to a long press; the billing row returns false.
                        return creditCard != null ? PaymentFragment.this.longClickedOn(creditCard, creditCard.id) : false;
                    }
                });
            }

            public void setPaymentType(PaymentType paymentType) {
                this.paymentType = paymentType;
                // Clears the card left over from a recycled row, so clicks are routed as a
                // payment-type row.
                creditCard = null;
                // Tags are reset to "label" on every bind because a recycled row may still carry
                // "labelError" from an expired card.
                titleLabel.setTag(R.id.customization_class, "label");
                expDateLabel.setTag(R.id.customization_class, "label");

                // The billing row has no expiry, so the subtitle is emptied and removed from the
                // layout.
                expDateLabel.setText("");
                titleLabel.setText(paymentType.name);
                expDateLabel.setVisibility(View.GONE);
                creditCardImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.generic_card));

                CustomizerPipe.customize(itemView);
            }

            public void showUnderline(boolean show) {
                underline.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            }

            public void setCreditCard(CreditCard creditCard) {
                this.creditCard = creditCard;
                // Clears any recycled payment type, so clicks go to clickedOn(CreditCard, ...).
                paymentType = null;
                titleLabel.setTag(R.id.customization_class, "label");
                expDateLabel.setTag(R.id.customization_class, "label");

                titleLabel.setText(creditCard.lastDigits);

                // Expects expiresAt as year-month separated by '-', and shows it as month/last two
                // year digits. A value with no '-' or a year shorter than two characters throws
                // here.
                String[] expDateStrs = creditCard.expiresAt.split("-");
                String expForShow = expDateStrs[1] + "/" + expDateStrs[0].subSequence(expDateStrs[0].length() - 2, expDateStrs[0].length());
                expDateLabel.setText(expForShow);
                expDateLabel.setVisibility(View.VISIBLE);

                creditCardImage.setImageDrawable(ContextCompat.getDrawable(getActivity(), ImageUtil.getDrawableIdFromCreditCartType(creditCard.type)));

                // Cards whose expiry is not in the future get "labelError" on both labels before
                // the customizer runs.
                if (!DateUtil.isExpirationDateInFuture(creditCard.expiresAt)) {
                    titleLabel.setTag(R.id.customization_class, "labelError");
                    expDateLabel.setTag(R.id.customization_class, "labelError");
                }

                CustomizerPipe.customize(itemView);
            }

            /**
             * For card rows onBindViewHolder calls setChecked before this, so showing the delete
             * control hides a checkmark set just before. Hiding the delete control does not bring
             * the checkmark back; only setChecked controls it.
             */
            public void showDelete(boolean show, boolean animated) {
                if (show){
                    if(animated) {
                        BaseDrawerActivity.hideView(checkmark);
                        BaseDrawerActivity.showView(delete);
                    } else {
                        // Cancels any running animation first, so it does not keep playing over
                        // the visibility set next.
                        Animation animation = checkmark.getAnimation();
                        if ( animation != null)
                            animation.cancel();
                        checkmark.setVisibility(View.INVISIBLE);


                        animation = delete.getAnimation();
                        if ( animation != null)
                            animation.cancel();
                        delete.setVisibility(View.VISIBLE);
                    }
                } else {
                    if(animated) {
                        BaseDrawerActivity.hideView(delete);
                    } else {
                        Animation animation = delete.getAnimation();
                        if ( animation != null)
                            animation.cancel();
                        delete.setVisibility(View.INVISIBLE);
                    }
                }
            }

            public void setChecked(boolean checked) {
                checkmark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

}
