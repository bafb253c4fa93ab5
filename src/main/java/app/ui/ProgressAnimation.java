/*
 * Moves a NumberProgressBar's value in a straight line from one number to another as the animation
 * framework reports elapsed time.
 */
package app.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.daimajia.numberprogressbar.NumberProgressBar;

public class ProgressAnimation extends Animation {
    public final NumberProgressBar progressBar;
    public final float from;
    public final float to;

    public ProgressAnimation(NumberProgressBar progressBar, float from, float to) {
        super();
        this.progressBar = progressBar;
        this.from = from;
        this.to = to;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        // Linear interpolation, truncated by the cast: going from 20 to 80, time 0.99 gives 79.4,
        // shown as 79, and 80 is reached only at time 1.0.
        float value = from + (to - from) * interpolatedTime;
        progressBar.setProgress((int) value);
    }
}
