/*
 * Shows a short "Acknowledged!" toast on the fragment's context once the billing client reports an
 * acknowledgement result whose field a is 0; any other result shows nothing.
 */
package app.chat.ui;

import android.widget.Toast;

public class AcknowledgeListener implements d.a.a.a.b_2 {
    public final OcmTranslationFragment fragment;

    public AcknowledgeListener(OcmTranslationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(d.a.a.a.g_2 acknowledgeResult) {
        if (acknowledgeResult.a == 0) {
            Toast.makeText(fragment.getContext(), "Acknowledged!", Toast.LENGTH_SHORT).show();

        }
    }
}
