/*
 * Lets the user pick a picture from the gallery or take one with the camera, crops it, runs ML Kit
 * text recognition on the crop and opens OCMTranslationActivity with the recognised text. Results
 * of the gallery pick, camera capture and crop come back through onActivityResult, told apart by
 * request code: 2342 and 9201 lead to launchCrop, whose 203 result runs the recognition. A point
 * count kept in Paper drops by one on every crop result and rises by 100 for each pro OCR purchase
 * reported to e. onCreateView sets up the native ad, billing client and pro OCR panel.
 */
package app.chat.ui;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.ads.AdLoader;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.galrovel.apps.translator.Activity.Camera.CameraActivity;
import com.galrovel.apps.translator.Activity.OCMTranslation.OCMTranslationActivity;
import com.galrovel.apps.translator.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import d.e.b.c.h.a.bk2;
import d.e.b.c.h.a.ek2;
import d.e.b.c.h.a.f5;
import d.e.b.c.h.a.kj2;
import d.e.b.c.h.a.km2;
import d.e.b.c.h.a.na;
import d.e.b.c.h.a.nm2;
import d.e.b.c.h.a.sk2;
import d.e.b.c.h.a.vj2;
import d.e.b.c.l.n;
import d.e.b.c.l.o;
import d.e.b.c.l.q;
import d.e.b.c.l.t;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Executor;

public class OcmTranslationFragment extends Fragment implements View.OnClickListener, d.a.a.a.h {
    public Button galleryButton;
    public Button imageButton;
    public Button liveButton;
    /**
     * Created in onCreateView with this fragment as its purchase listener; used by
     * BillingSetupListener, by the buy button and for acknowledgement in e.
     */
    public d.a.a.a.c_2 billingClient;
    public View rootView;
    public SwitchCompat proOcrSwitch;
    public TextView pointsText;
    /**
     * Read from Paper once in onCreateView and not changed afterwards in this class; onResume
     * unchecks the pro switch when it is 0.
     */
    public int ocrPoints;
    /**
     * Comes from the proOcr_Billing_Id string resource; it is the only entry in skuIds, and both
     * SKU details and purchases are matched against it.
     */
    public String proOcrSkuId;
    public List<String> skuIds = new ArrayList<>();
    /**
     * Set by SkuDetailsListener once the query returns details for proOcrSkuId; while it is null
     * the buy button only shows "Product not ready!".
     */
    public SkuDetails skuDetails;
    /**
     * The order matters: onRequestPermissionsResult and requestCameraPermissions check entries 0
     * to 2 by position.
     */
    public final String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Gallery pick: the chosen image's content URI goes straight to the cropper; a cancelled
        // pick or a null intent does nothing.
        if (requestCode == 2342) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    launchCrop(data.getData());
                }
            }
        }
        // Camera capture: the "data" extra holds the captured bitmap, which is saved to MediaStore
        // so the cropper gets a URI. A missing intent, extras or bitmap throws
        // NullPointerException here.
        if (requestCode == 9201) {
            if (resultCode == Activity.RESULT_OK) {
                Objects.requireNonNull(data);
                Bundle extras = data.getExtras();
                Objects.requireNonNull(extras);
                Bitmap imageBitmap = (Bitmap) extras.get("data");
                ContentResolver inContext = rootView.getContext().getContentResolver();
                Objects.requireNonNull(imageBitmap);
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                Random rn = new Random();
                // The title is this number plus "Title", so 4217 gives "4217Title";
                // nextInt(999999) yields 0 to 998.
                int answer = rn.nextInt(999999);
                String path = MediaStore.Images.Media.insertImage(inContext, imageBitmap, answer + "Title", "sample image");
                // insertImage gives null when the gallery refuses the picture.
                if (path != null) {
                    launchCrop(Uri.parse(path));
                } else {
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }
        }

        // Crop result: the stored count drops by one whatever the result code, so a cancelled crop
        // costs a point too; a stored 5 becomes 4 and the label shows "4".
        if (requestCode == 203) {
            int points = Paper.book().read("");
            Paper.book().write("", points - 1);
            int newPoints = Paper.book().read("");
            pointsText.setText("" + newPoints);
            CropImageView.CropResult result = null;
            if (data != null) {
                // The cropper returns its result under "CROP_IMAGE_EXTRA_RESULT"; with no intent,
                // result stays null and the RESULT_OK branch throws on requireNonNull.
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            if (resultCode == Activity.RESULT_OK) {
                Objects.requireNonNull(result);
                Uri resultUri = result.uri;
                try {
                    // fromFilePath reads the cropped file and may throw IOException, which the
                    // catch below turns into a toast.
                    InputImage image = InputImage.fromFilePath(Objects.requireNonNull(getContext()), resultUri);
                    TextRecognizer recognizer = TextRecognition.getClient();
                    d.e.b.c.l.f_2<Text> recognition = recognizer.process(image);
                    // On success the whole recognised text goes as the "word" extra to a new
                    // OCMTranslationActivity.
                    d.e.b.c.l.d_2 onSuccess = new d.e.b.c.l.d_2() {
                        @Override
                        public void a(Object value) {
                            Text text = (Text) value;
                            Bundle bundle = new Bundle();
                            bundle.putString("word", text.text);
                            Intent intent = new Intent(rootView.getContext(), OCMTranslationActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    };
                    // The recognition task is cast to t to reach its listener queue b directly;
                    // each listener is wrapped with mainExecutor and queued, and task.h() follows
                    // each registration.
                    t task = (t) recognition;
                    Objects.requireNonNull(task);
                    // both listeners run on the main thread executor
                    Executor mainExecutor = d.e.b.c.l.h.a;
                    q listenerQueue = task.b;
                    listenerQueue.b(new o<>(mainExecutor, onSuccess));
                    task.h();
                    // A recognition failure only shows a toast; the point taken above is not given
                    // back.
                    d.e.b.c.l.c_2 onFailure = new d.e.b.c.l.c_2() {
                        @Override
                        public void a(Exception e) {

                            Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    };
                    task.b.b(new n<>(mainExecutor, onFailure));
                    task.h();

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            } else if (resultCode == 204) {
                Toast.makeText(getContext(), "Something went wrong!", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 12345, sent by requestCameraPermissions, is handled; grantResults must
        // hold three granted entries in the order of permissions.
        if (requestCode == 12345) {
            if (grantResults.length == 3
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED)
                Toast.makeText(getContext(), "Permission granted!!!", Toast.LENGTH_LONG).show();
            // Asks again only while the system would still show the dialog, so a permanent denial
            // or a permission the system never grants ends the asking.
            else if (shouldShowRequestPermissionRationale(this.permissions[0])
                    || shouldShowRequestPermissionRationale(this.permissions[1])
                    || shouldShowRequestPermissionRationale(this.permissions[2])) {
                requestCameraPermissions();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // ocrPoints is the value read in onCreateView, so points spent while this view lives don't
        // uncheck the switch here. Unchecking calls the switch listener with false, which does
        // nothing.
        if (ocrPoints == 0) {
            proOcrSwitch.setChecked(false);
        }
    }

    @Override
    public void e(d.a.a.a.g_2 billingResult, List<Purchase> purchases) {
        if (billingResult.a != 0 || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Only a purchase whose c() equals proOcrSkuId and whose a() is 1 is handled; if its
            // d() is false, it is first acknowledged with its token b() through
            // AcknowledgeListener.
            if (purchase.c().equals(proOcrSkuId) &&
                    purchase.a() == 1) {
                if (!purchase.d()) {
                    String purchaseToken = purchase.b();
                    if (purchaseToken == null) {
                        // A null token throws IllegalArgumentException, which ends the loop before
                        // any points are added.
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    d.a.a.a.a p2Con = new d.a.a.a.a();
                    p2Con.a = purchaseToken;
                    AcknowledgeListener p2Viewmodel = new AcknowledgeListener(this);
                    billingClient.a(p2Con, p2Viewmodel);
                }

                // The 100 points are added each time a matching purchase is reported, whether or
                // not it needed acknowledging; a stored 3 becomes 103. ocrPoints is not updated.
                Toast.makeText(getContext(), "Purchased OCR coins!", Toast.LENGTH_SHORT).show();
                int points = Paper.book().read("");
                Paper.book().write("", points + 100);
                pointsText.setText("" + (points + 100));

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_o_c_m, container, false);
        Context adContext = rootView.getContext();
        String adUnitId = getString(R.string.native_ad_id);
        d.e.b.c.d.p.o.h(adContext, "context cannot be null");
        vj2 adClientFactory = ek2.j.b;
        na adapterCreator = new na();
        Objects.requireNonNull(adClientFactory);
        // The builder from bk2 gets NativeAdLoadedListener through B5 and yields the loader's
        // argument through J5; a RemoteException in either step is only logged.
        sk2 builder = (sk2) new bk2(adClientFactory, adContext, adUnitId, adapterCreator).b(adContext, false);
        NativeAdLoadedListener adListener = new NativeAdLoadedListener(this);
        try {
            builder.B5(new f5(adListener));
        } catch (RemoteException e) {
            d.e.b.c.d.k.k3("Failed to add google native ad listener", e);
        }

        AdLoader adLoader;
        try {
            adLoader = new AdLoader(adContext, builder.J5());
        } catch (RemoteException e) {
            d.e.b.c.d.k.b3("Failed to build AdLoader.", e);
            adLoader = null;
        }
        nm2 builder2 = new nm2();
        builder2.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        km2 request = new km2(builder2);
        try {
            adLoader.loader.z5(kj2.a(adLoader.context, request));
        } catch (RemoteException e) {
            d.e.b.c.d.k.b3("Failed to load ad.", e);
        }

        // The SKU id must be in skuIds before the billing client exists, because
        // BillingSetupListener queries skuIds when setup succeeds.
        proOcrSkuId = getString(R.string.proOcr_Billing_Id);
        skuIds.add(proOcrSkuId);


        Context billingContext = getContext();
        Objects.requireNonNull(billingContext);
        // This fragment is the purchase listener, so purchase updates arrive in e; g is given a
        // BillingSetupListener, whose success path queries the SKU details.
        d.a.a.a.d_2 client = new d.a.a.a.d_2(null, billingContext, this);
        billingClient = client;
        client.g(new BillingSetupListener(this));

        Context paperContext = getContext();
        Objects.requireNonNull(paperContext);
        // Paper must be initialised before the book reads below.
        Paper.init(paperContext);
        // requestCameraPermissions casts getContext() to Activity, so the host context must be an
        // Activity.
        requestCameraPermissions();

        pointsText = rootView.findViewById(R.id.proOcrPoints);
        // The count is read only here; later changes update only pointsText.
        ocrPoints = Paper.book().read("");
        pointsText.setText(ocrPoints + "");

        galleryButton = rootView.findViewById(R.id.galleryTranslate);
        imageButton = rootView.findViewById(R.id.imageTranslate);
        liveButton = rootView.findViewById(R.id.liveTranslate);
        proOcrSwitch = rootView.findViewById(R.id.proOCRswitch);

        galleryButton.setOnClickListener(this);
        imageButton.setOnClickListener(this);
        liveButton.setOnClickListener(this);

        // This is checked before the listener is attached, so the first check does not open the
        // pro OCR panel.
        proOcrSwitch.setChecked(true);

        proOcrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows proOCRLay and makes untouchTrans consume every touch. Unchecking
                // does nothing in this listener; the cross button below undoes both.
                if (isChecked) {

                    Objects.requireNonNull(getActivity()).findViewById(R.id.proOCRLay).setVisibility(View.VISIBLE);
                    getActivity().findViewById(R.id.untouchTrans).setOnTouchListener(new View.OnTouchListener() {

                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }

                    });
                }
            }

        });

        // These views are looked up in the activity, not in rootView, so the host activity's
        // layout must hold crossProOCR, getProOcr, proOCRLay and untouchTrans.
        ImageView cross = Objects.requireNonNull(getActivity()).findViewById(R.id.crossProOCR);

        cross.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closing hides the panel, lets untouchTrans pass touches on again and unchecks
                // the switch, so the next check opens the panel again.
                Objects.requireNonNull(getActivity()).findViewById(R.id.proOCRLay).setVisibility(View.GONE);
                getActivity().findViewById(R.id.untouchTrans).setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return false;
                    }

                });
                proOcrSwitch.setChecked(false);
            }

        });

        Button getOcr = getActivity().findViewById(R.id.getProOcr);

        getOcr.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // skuDetails goes through flowParamsBuilder.b, and the built params go to
                // billingClient.d together with the host activity.
                if (skuDetails != null) {

                    d.a.a.a.f_2.a flowParamsBuilder = new d.a.a.a.f_2.a();
                    flowParamsBuilder.b(skuDetails);
                    d.a.a.a.f_2 flowParams = flowParamsBuilder.a();
                    d.a.a.a.c_2 billingResult = billingClient;
                    Activity act = getActivity();
                    Objects.requireNonNull(act);
                    billingResult.d(act, flowParams);

                } else {
                    Toast.makeText(getContext(), "Product not ready!", Toast.LENGTH_SHORT).show();
                }

            }

        });

        // If a colour is stored, it tints the background, the pro OCR panel and the three buttons;
        // each of these backgrounds must be a GradientDrawable.
        if (Paper.book().read("0") != null) {
            int color = Paper.book().read("0");
            tintBackground(color, rootView.findViewById(R.id.backgroundOCM));
            tintBackground(color, rootView.findViewById(R.id.proOCR));
            tintBackground(color, liveButton);
            tintBackground(color, imageButton);
            tintBackground(color, galleryButton);
        }

        return rootView;
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity, so a click runs at most one branch.
        if (view == galleryButton) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 2342);
        }
        if (view == imageButton) {
            Context context = getContext();
            Objects.requireNonNull(context);
            // Without camera permission, image and live only request it under code 19909; after
            // granting, the user taps again to go on.
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 19909);
            } else {
                // ACTION_IMAGE_CAPTURE with no output URI returns a bitmap in the "data" extra,
                // which the 9201 branch reads.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent, 9201);
            }
        }
        if (liveButton == view) {
            Context context = getContext();
            Objects.requireNonNull(context);
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 19909);
            } else {
                startActivityForResult(new Intent(view.getContext(), CameraActivity.class), 32123);
            }


        }

    }

    /**
     * Start crop image activity for the given image.
     */
    public final void launchCrop(Uri uri) {
        CropImageOptions options = new CropImageOptions();
        Context inContext = getContext();
        Objects.requireNonNull(inContext);
        options.validate();

        // The intent is built by hand with the cropper's extra keys; its result returns under
        // request code 203, where a point is taken and the text is recognised.
        Intent intent = new Intent();
        intent.setClass(inContext, CropImageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
        startActivityForResult(intent, 203);
    }

    public final void requestCameraPermissions() {
        // Asks for all three permissions together under code 12345 if any one is missing; if all
        // are granted, nothing happens.
        if (androidx.core.content.ContextCompat.checkSelfPermission(getContext(), permissions[0]) != PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(getContext(), permissions[1]) != PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(getContext(), permissions[2]) != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions((Activity) getContext(), permissions, 12345);
        }
    }

    /**
     * mutate() gives this view its own drawable state, so the colour doesn't spread to other views
     * that share the background resource; a background that isn't a GradientDrawable throws
     * ClassCastException.
     */
    public final void tintBackground(int color, View view) {
        ((GradientDrawable) view.getBackground().mutate()).setColor(color);

    }
}
