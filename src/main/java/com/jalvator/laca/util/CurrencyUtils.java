/*
 * Formats amounts as currency with no fractional digits, in a locale whose currency matches the
 * configured company currency code. A null amount gives an empty string.
 */
package com.jalvator.laca.util;

import com.jalvator.laca.model.locator.Data;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class CurrencyUtils
{
    private static Locale locale = null;

    public static String formatCurrency(Double number)
    {
        String string = "";

        if(null != number)
        {
            NumberFormat format = NumberFormat.getCurrencyInstance(localeFromCurrencyCode());

            // With zero fraction digits amounts are rounded, e.g. 12.6 formats as 13 currency
            // units.
            format.setMaximumFractionDigits(0);

            string = format.format(number);
        }
        return string;
    }

    private static Locale localeFromCurrencyCode()
    {
        if(null == locale)
        {
            Locale currentLocale = Locale.getDefault();
            Locale[] locales = Locale.getAvailableLocales();

            int length = locales.length;

            for(int i = 0; i < length; ++i)
            {
                Locale locale = locales[i];

                try
                {
                    // Currency.getInstance throws IllegalArgumentException for locales without a
                    // country, so those are skipped.
                    Currency currency = Currency.getInstance(locale);

                    if(currency.getCurrencyCode().equals(Data.companyConfig.currencyCode))
                    {
                        CurrencyUtils.locale = locale;
                        currentLocale = locale;
                        break;
                    }
                }
                catch (IllegalArgumentException exception)
                { }
            }

            // When no locale matches, the default locale is returned but not cached, so the next
            // call scans again.
            return currentLocale;
        }
        else
            return CurrencyUtils.locale;
    }
}
