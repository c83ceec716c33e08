/*
 * Keeps an expiration field in month, separator, year form as the user types: digits only, a
 * separator appended once two characters are present, and at most five characters. addedSeparator
 * records that the separator was just added. Deleting back to two characters then removes the
 * separator instead of adding it again.
 */
package com.jalvator.laca.util;

import android.text.Editable;
import android.text.TextWatcher;

public class ExpirationDateFormatter implements TextWatcher
{
    public ExpirationDateFormatter(char separator)
    {
        this.separator = separator;
    }
    public ExpirationDateFormatter()
    {
        this('/');
    }
    public String getSeparator() { return String.valueOf(separator); }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}
    @Override
    public void afterTextChanged(Editable s)
    {
        // Below two characters no separator stands, e.g. after the field is cleared at once.
        if (s.length() < 2)
            addedSeparator = false;
        if (s.length() == 0)
            return;

        Character c = s.charAt(s.length()-1);
        if (s.length() == 1)
        {
            if (!Character.isDigit(s.charAt(0)))
                removeLast(s);
        }
        else if (s.length() == 2)
        {
            // A non-digit second character such as "1/" rewrites the text as "0" followed by the
            // first digit, padding the month.
            if (!Character.isDigit(s.charAt(1)))
            {
                removeLast(s);
                char first = s.charAt(0);
                s.clear();
                s.append("0");
                s.append(first);
            }

            if (addedSeparator)
            {
                addedSeparator = false;
                // Deleting the separator therefore also drops the second digit, e.g. "12/"
                // backspaced becomes "1".
                removeLast(s);
            }
            else
            {
                s.append(separator);
                addedSeparator = true;
            }
        }
        else if (s.length() == 3 || (Character.isDigit(c) && s.length() <= 5)) {}
        else
            removeLast(s);
    }

    private Editable removeLast(Editable s)
    {
        s.delete(s.length()-1, s.length());
        return s;
    }

    private char separator;
    boolean addedSeparator = false;
}
