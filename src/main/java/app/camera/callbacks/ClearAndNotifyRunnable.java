/*
 * Runnable that empties the camera activity's word list and then tells the owner's adapter to
 * redraw from the now-empty data.
 */
package app.camera.callbacks;

import com.galrovel.apps.translator.Activity.Camera.CameraActivity;

public class ClearAndNotifyRunnable implements Runnable {
    public final CameraActivity.ItemsCallback owner;

    public ClearAndNotifyRunnable(CameraActivity.ItemsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.cameraActivity.wordList.clear();
        owner.adapter.notifyDataSetChanged();
    }
}
