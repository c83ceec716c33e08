/*
 * Collects a free-text note for the driver in a dialog and hands it to the delegate when the
 * publish button is pressed, then closes the dialog and hides the keyboard. The soft keyboard is
 * brought up on every resume. A prefill text can be set, but only once the view exists.
 */
package com.jalvator.laca.activities.main.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvator.laca.App;
import com.jalvator.laca.R;
import com.jalvator.laca.customizer.CustomizerPipe;
import com.jalvator.laca.views.NoTitleDialogFragment;

public class NoteToDriverDialogFragment extends NoTitleDialogFragment {
    public interface Delegate {
        void noteToDriverAdded(String note);
    }

    private Delegate delegate;
    private View publishButton;
    private TextView noteText;

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_note_to_driver, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        publishButton = view.findViewById(R.id.publish_button);
        noteText = (TextView)view.findViewById(R.id.note_text);

        publishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's text is turned into a String before it goes to the delegate; the
                // delegate must be set before the button is pressed, since it is called without a
                // null check.
                delegate.noteToDriverAdded(String.valueOf(noteText.getText()));
                dismiss();
                App.hideSoftKeyboard(noteText);
            }
        });

        CustomizerPipe.customize(this);
    }

    /**
     * Takes effect only after onViewCreated; before that noteText is null and the text is dropped,
     * not stored for later.
     */
    public void setNodeText(String text) {
        if (noteText != null) {
            noteText.setText(text);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focuses the note field through a simulated touch so the keyboard opens each time the
        // dialog resumes.
        App.showSoftKeyboardBySimulatingTouchEvent(noteText);
    }

    @Override
    protected boolean useDefaultSize() {
        return false;
    }
}
