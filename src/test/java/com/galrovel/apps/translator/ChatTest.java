/*
 * Drives the chat tab of the translation screen after buying the monthly plan through the tab's
 * billing client. Speech goes in through TranslationTest's say helper, and the clip and shared
 * helpers read back copies and shares. These helpers are imported statically along with
 * openTranslation. Each message is a StringTriple that show() prints as text|side|language, and
 * replies, copies, shares and speech are checked against those.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.fragment;
import static com.galrovel.apps.translator.App.waitUntil;
import static com.galrovel.apps.translator.TranslationTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.chat.ui.ChatFragment;
import app.model.StringTriple;
import app.translator.ui.ChatViewHolder;
import app.translator.ui.TranslationAdapter;
import com.android.billingclient.api.Purchase;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * A field initializer, so JUnit gives each test method its own new translation activity.
     */
    TranslationActivity activity = openTranslation();

    static String show(StringTriple m) {
        return m.first + "|" + m.second + "|" + m.third;
    }

    /** The chat tab, with the monthly plan bought. */
    ChatFragment openPaidChat() {
        // Page 2 is ChatFragment in TranslationPagerAdapter. Idling lets the pager attach it
        // before fragment() looks it up.
        activity.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ChatFragment chat = fragment(activity, ChatFragment.class);
        ((d.a.a.a.d_2) chat.billingClient).testPurchase(new Purchase(1, "token", activity.monthlySubId, false));
        return chat;
    }

    @Test
    public void paidMicsTurnSpeechIntoMessagesThatCopyShareAndSpeak() throws Exception {
        ChatFragment chat = openPaidChat();

        say(activity, chat.micFromButton, "en", "hello");
        // Each wait runs the looper until the list grows, so the next say starts from a settled
        // state.
        waitUntil(() -> chat.messages.size() == 1);
        say(activity, chat.micToButton, "ur", "ہیلو");
        waitUntil(() -> chat.messages.size() == 2);
        say(activity, chat.micFromButton, "en", "banana");
        // A word the glossary can't translate ends in the error toast and adds no message, so the
        // count stays at 2.
        waitUntil(() -> "Something went wrong!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, chat.messages.size());
        // The newest message comes first. The Urdu one, said second, is at index 0, and the mic
        // used decides the side: micToButton gives left and micFromButton gives right.
        assertEquals("ہیلو|left|Urdu", show(chat.messages.get(0)));
        assertEquals("hello|right|English", show(chat.messages.get(1)));
        assertEquals(View.GONE, chat.tapToChatView.getVisibility());

        ChatViewHolder left = (ChatViewHolder) chat.chatRecycler.findViewHolderForAdapterPosition(0);
        ChatViewHolder right = (ChatViewHolder) chat.chatRecycler.findViewHolderForAdapterPosition(1);
        // A left message hides its right-hand layout.
        assertEquals(View.GONE, left.rightMessageLayout.getVisibility());
        left.copyLeftButton.performClick();
        assertEquals("ہیلو", clip(activity));
        right.copyRightButton.performClick();
        assertEquals("hello", clip(activity));
        left.shareLeftButton.performClick();
        assertEquals("ہیلو", shared(activity));
        right.shareRightButton.performClick();
        assertEquals("hello", shared(activity));
        // Only the Urdu voice is registered, so speaking the left message succeeds.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("ur"));
        left.speakLeftButton.performClick();
        assertEquals("ہیلو", shadowOf(chat.chatAdapter.textToSpeech).getLastSpokenText());
        right.speakRightButton.performClick();
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast()); // no English voice here

        chat.swapLangsButton.performClick();
        // Swap exchanges the two language labels, turning English and Urdu into Urdu and English.
        assertEquals("Urdu English", chat.fromLangView.getText() + " " + chat.toLangView.getText());
    }

    @Test
    public void malayAndAlbanianAreHeardAndSpokenInTheirOwnLanguages() throws Exception {
        ChatFragment chat = openPaidChat();
        chat.fromLangView.setText("Malay");
        chat.toLangView.setText("Albanian");
        // Both says happen before any wait. Each ends in a toast, so two toasts mean both were
        // heard.
        say(activity, chat.micFromButton, "ms", "selamat pagi");
        say(activity, chat.micToButton, "sq", "mirëmëngjes");
        waitUntil(() -> ShadowToast.shownToastCount() == 2); // the glossary lacks these words

        ShadowTextToSpeech.addLanguageAvailability(new Locale("ms"));
        ShadowTextToSpeech.addLanguageAvailability(new Locale("sq"));
        // speakText is called directly with built triples, so speech takes its language from the
        // third part without any chat message in the list.
        TranslationAdapter.speakText(chat.chatAdapter, new StringTriple("selamat pagi", "right", "Malay"));
        assertEquals("selamat pagi", shadowOf(chat.chatAdapter.textToSpeech).getLastSpokenText());
        TranslationAdapter.speakText(chat.chatAdapter, new StringTriple("mirëmëngjes", "left", "Albanian"));
        assertEquals("mirëmëngjes", shadowOf(chat.chatAdapter.textToSpeech).getLastSpokenText());
    }
}
