package com.galrovel.apps.translator.Services;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import com.caverock.androidsvg.SVG;

import app.model.Country;
import app.network.CountryFetcher;

import io.paperdb.Paper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the countries once, renders each SVG flag to a PNG kept as Base64 in flag, and stores
 * the countries whose flag rendered under the Paper key "icons". Then it stops itself.
 */
public class CountriesDownloader extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Paper must be initialised before Paper.book() is used in the worker thread.
        Paper.init(this);
        // Fetching and rendering run on a separate thread because onStartCommand runs on the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Country> loaded = new ArrayList<>();
                for (Country country : new CountryFetcher().fetchCountries()) {
                    String flag = renderFlag(country.flagUrl);
                    // A country whose flag fails to render is dropped rather than stored with an
                    // empty flag.
                    if (flag != null) {
                        country.flag = flag;
                        loaded.add(country);
                    }
                }
                // An empty list means the download failed; nothing is stored so a later start tries again.
                if (!loaded.isEmpty()) {
                    Paper.book().write("icons", loaded);
                }
                // Runs whether or not anything was stored, so the service always ends after one
                // pass.
                stopSelf();
            }
        }).start();
        // If the process is killed, the service is not restarted. A later start runs the whole
        // download again.
        return START_NOT_STICKY;
    }

    /** The flag at the URL as Base64 PNG on a white background, or null when it can't be fetched or rendered. */
    public static String renderFlag(String flagUrl) {
        try {
            InputStream is = ((HttpURLConnection) new URL(flagUrl).openConnection()).getInputStream();
            SVG picture = SVG.getFromInputStream(is);
            is.close();
            // A width of -1 means the SVG has no width, so there is nothing to size the bitmap
            // from.
            if (picture.getDocumentWidth() == -1) {
                return null;
            }
            // Rounds up to whole pixels, for example 640.2 by 480.7 gives a 641 by 481 bitmap.
            Bitmap b = Bitmap.createBitmap((int) Math.ceil(picture.getDocumentWidth()),
                    (int) Math.ceil(picture.getDocumentHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            // Transparent areas of the flag end up white in the PNG.
            canvas.drawRGB(255, 255, 255);
            picture.renderToCanvas(canvas);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, png);
            return Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            Log.v("CountriesDownloader", "Flag not rendered: " + flagUrl, e);
            return null;
        }
    }
}
