package app.country.details;

import d.a.a.a.e_2;
import d.a.a.a.g_2;

// Billing connection listener for the currency converter; ignores all events
public class ConverterCallback implements e_2 {
    /**
     * The fragment argument is accepted but not kept.
     */
    public ConverterCallback(CurrencyConverterFragment fragment) {
    }

    @Override
    public void a(g_2 billingResult) {

    }

    @Override
    public void b() {

    }
}
