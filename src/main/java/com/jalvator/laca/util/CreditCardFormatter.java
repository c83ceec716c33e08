package com.jalvator.laca.util;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Formats digits into groups of four, e.g. "41111111" becomes "4111 1111".
 */
public class CreditCardFormatter implements TextWatcher
{
    public CreditCardFormatter(char separator)
    {
        this.separator = separator;
        this.separatorString = String.valueOf(this.separator);
    }
    public CreditCardFormatter()
    {
        this(' ');
    }
    public String getSeparator() { return separatorString; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s)
    {
        // Remove characters not used in a credit card number (an exception for the separating character)
        for (int i=0; i<s.length(); ++i)
        {
            // Indexes 4, 9, 14... are separator slots; index 4 of "41111" gets the separator
            // inserted there.
            if (i % 5 == 4) //separator placement
            {
                if (s.charAt(i) != separator) //place a separator if one doesn't exist
                    s.insert(i, separatorString);
            }
            else if (!Character.isDigit(s.charAt(i)))
            {
                if (s.charAt(i) != separator)
                {
                    // Stepping i back rechecks the character that moved into this slot.
                    s.delete(i, i + 1);
                    --i;
                }
            }
        }

        //Remove a trailing separator
        int length = s.length();
        // Removed so that backspacing over a separator is not blocked.
        if(length > 0 && s.charAt(length - 1) == separator)
        {
            s.delete(length - 1, length);
        }

        //Max length exceeded -- truncate
        if (s.length() >= 19)
            s.delete(18, s.length() - 1);
    }

    private char separator = ' ';
    private String separatorString;
}
