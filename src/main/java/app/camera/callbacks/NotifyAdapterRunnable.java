/*
 * Runnable that only tells the owner's adapter its data set changed, so the bound list redraws
 * from its current data without altering it.
 */
package app.camera.callbacks;

import com.galrovel.apps.translator.Activity.Camera.CameraActivity;

public class NotifyAdapterRunnable implements Runnable {
    public final CameraActivity.ItemsCallback owner;

    public NotifyAdapterRunnable(CameraActivity.ItemsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.adapter.notifyDataSetChanged();
    }
}
