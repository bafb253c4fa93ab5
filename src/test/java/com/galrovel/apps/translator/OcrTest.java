/*
 * Robolectric tests for the OCR tab of TranslationActivity. A picture is picked from the gallery
 * or taken by the camera, cropped by CropImageActivity and recognised, and the recognised words
 * then open OCMTranslationActivity with their translation. Each test starts from App.firstStart
 * with five OCR points written to the book. The helpers must run in this order: picture draws the
 * image, answerAndCrop answers the fragment's request and then its crop request, and awaitOpened
 * polls until the translation screen starts or the failure toast shows. A successful recognition
 * costs one point, which pointsText shows.
 */
package com.galrovel.apps.translator;

import static com.galrovel.apps.translator.App.fragment;
import static com.galrovel.apps.translator.App.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.provider.MediaStore;

import app.chat.ui.OcmTranslationFragment;

import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;
import com.galrovel.apps.translator.Activity.Translation.TranslationActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import io.paperdb.Paper;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {
    /**
     * The screen that hosts the tabs. It is rebuilt before each test so its queue of started
     * intents starts empty.
     */
    TranslationActivity activity;
    /**
     * The OCR tab inside that activity. Its buttons start the requests the tests answer.
     */
    OcmTranslationFragment ocr;

    @Before
    public void setUp() throws Exception {
        // This resets app state, then seeds five points. The points test counts down from that: 5
        // becomes 4 after the gallery run and 3 after the camera run.
        App.firstStart();
        Paper.book().write("", 5);
        // setup() takes the activity to resumed, so the fragments exist before fragment() looks
        // them up.
        activity = Robolectric.buildActivity(TranslationActivity.class).setup().get();
        ocr = fragment(activity, OcmTranslationFragment.class);
    }

    /** A PNG of large black lines of words on white, drawn with Android's own canvas. */
    static File picture(String... lines) throws Exception {
        // The height grows with the number of lines. For two lines it is 80 + 280 = 360 px, with
        // baselines at 140 and 280, which leaves 80 px below the last line.
        Bitmap bitmap = Bitmap.createBitmap(900, 80 + 140 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(90);
        // Each line's baseline sits 140 px below the previous one, and the 90 px text fits inside
        // that step.
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 40, 140 + 140 * i, paint);
        // The temp file gets a .png suffix, which matches the format written below.
        File file = File.createTempFile("words", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Answers the request the fragment started, runs the crop it asks for and hands back its result. */
    void answerAndCrop(String action, Intent answer) {
        // This takes the oldest for-result intent, which is the pick or capture request the click
        // just started.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, asked.intent.getAction());
        // Answering the request makes the fragment start its crop intent, which the next call
        // takes off the queue.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Only create() is run. That is enough for the cropper to set its result code and result
        // intent, which are then handed back unchanged.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Runs the main looper while the recognition works until something opens or a toast shows. */
    Intent awaitOpened() throws Exception {
        // A one-element array lets the lambda keep the match across polls.
        Intent[] opened = new Intent[1];
        waitUntil(() -> {
            // Each poll takes one started intent off the queue. Intents without a component, or
            // for another screen, are dropped.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().equals(OCMTranslationActivity.class.getName())) opened[0] = next;
            // Polling stops at the first translation screen or at the failure toast. In the toast
            // case null is returned.
            return opened[0] != null || "Something went wrong!".equals(ShadowToast.getTextOfLatestToast());
        });
        return opened[0];
    }

    void assertOpensWithTranslation(String words, String translation) throws Exception {
        // This fails with a NullPointerException if recognition toasted instead of opening the
        // screen.
        Intent opened = awaitOpened();
        assertEquals(words, opened.getStringExtra("word"));
        // The translation screen is built from the exact intent the fragment started, so it gets
        // the same word extra.
        OCMTranslationActivity screen = Robolectric.buildActivity(OCMTranslationActivity.class, opened).setup().get();
        // The translation arrives asynchronously, so this waits until toText has any text before
        // comparing both sides.
        waitUntil(() -> screen.toText.getText().length() > 0);
        assertEquals(words, screen.fromText.getText().toString());
        assertEquals(translation, screen.toText.getText().toString());
    }

    @Test
    public void galleryAndCameraPicturesAreCroppedRecognisedAndTranslatedForOnePointEach() throws Exception {
        ocr.galleryButton.performClick();
        answerAndCrop(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture("hello world"))));
        assertOpensWithTranslation("hello world", "ہیلو دنیا");
        // One point is taken per recognised picture: 5 becomes 4, and the book and the label
        // agree.
        assertEquals(4, (int) Paper.book().read(""));
        assertEquals("4", ocr.pointsText.getText().toString());

        // The camera request is only started once CAMERA is granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ocr.imageButton.performClick();
        Bitmap photo = BitmapFactory.decodeFile(picture("good night").getPath());
        // The camera returns its photo as a Bitmap under the data extra, not as a Uri, so the
        // decoded picture is passed that way.
        answerAndCrop(MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo));
        assertOpensWithTranslation("good night", "اچھا رات");
        // A second recognition takes the count from 4 to 3.
        assertEquals("3", ocr.pointsText.getText().toString());
    }

    @Test
    public void aPhotoTheGalleryCannotStoreToastsSomethingWentWrong() {
        // The gallery's first picture cannot be written, so it is not stored.
        shadowOf(ocr.rootView.getContext().getContentResolver()).registerOutputStreamSupplier(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
                    throw new IllegalStateException("no space left");
                });
        // The camera path is used because its bitmap has to be written to the gallery before it
        // can be cropped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ocr.imageButton.performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // The toast shows synchronously on the result, with no crop request and no wait.
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnreadablePickOrAFailedRecognitionToastsSomethingWentWrong() throws Exception {
        File notAPicture = File.createTempFile("notes", ".png");
        // The file has a .png name but holds plain text, so decoding it fails.
        java.nio.file.Files.write(notAPicture.toPath(), "hello".getBytes());
        ocr.galleryButton.performClick();
        answerAndCrop(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(notAPicture)));
        assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());

        // Without this reset, the first half's toast would end awaitOpened at once.
        ShadowToast.reset();
        System.setProperty("tessdata.dir", notAPicture.getParent()); // no eng.traineddata there
        try {
            ocr.galleryButton.performClick();
            answerAndCrop(Intent.ACTION_PICK, new Intent().setData(Uri.fromFile(picture("hello"))));
            assertNull(awaitOpened());
            assertEquals("Something went wrong!", ShadowToast.getTextOfLatestToast());
        } finally {
            // The property is cleared in finally so a failed assertion cannot leak it into other
            // tests.
            System.clearProperty("tessdata.dir");
        }
    }
}
