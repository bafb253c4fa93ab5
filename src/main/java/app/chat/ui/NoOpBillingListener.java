/*
 * Fills the billing setup listener interface with two empty callbacks; the ChatFragment argument
 * is ignored.
 */
package app.chat.ui;

public class NoOpBillingListener implements d.a.a.a.e_2 {
    public NoOpBillingListener(ChatFragment fragment) {
    }

    @Override
    public void a(d.a.a.a.g_2 billingResult) {

    }

    @Override
    public void b() {

    }
}
