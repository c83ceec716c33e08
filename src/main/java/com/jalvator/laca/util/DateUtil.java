/*
 * Checks whether a card expiration date falls in the current month or later. It takes either a
 * Date or a string in the shared formatter's date-time pattern.
 */
package com.jalvator.laca.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil
{
    private static SimpleDateFormat standardSdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");


    /**
     * Month granularity: a card expiring in the current month stays valid to the end of it.
     */
    public static boolean isExpirationDateInFuture(Date date)
    {
        Calendar cal = Calendar.getInstance();
        int currentYear = cal.get(Calendar.YEAR);
        int currentMonth = cal.get(Calendar.MONTH); // January is 0
        cal.setTime(date);
        if (currentYear > cal.get(Calendar.YEAR))
            return false;
        // E.g. in the same year, current Calendar month 5 and card month 4 give false, while card
        // month 5 gives true.
        if (currentYear == cal.get(Calendar.YEAR) && currentMonth > cal.get(Calendar.MONTH))
            return false;
        return true;
    }

    public static boolean isExpirationDateInFuture(String date)
    {
        boolean result = false;
        try
        {
            Date cardExpirationDate = standardSdf.parse(date);
            result = isExpirationDateInFuture(cardExpirationDate);
        }
        catch (ParseException e) { }
        return result;
    }
}
