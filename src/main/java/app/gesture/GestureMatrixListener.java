package app.gesture;

import com.alexvasilkov.gestures.views.GestureImageView;

import gesturecore.GestureHandler;
import gesturecore.GestureState;

/*
 * Applies current Gestures object transformations to an ImageView
 */
public class GestureMatrixListener implements GestureHandler.StateListener {

    public final GestureImageView imageView;

    public GestureMatrixListener(GestureImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onStateChanged(GestureState gesture) {
        // Runs on every change, so the view follows the latest state's matrix.
        imageView.d.set(gesture.matrix);
        imageView.setImageMatrix(imageView.d);
    }

    @Override
    public void onStateReset(GestureState gesture1, GestureState gesture2) {
        // On reset only the second state's matrix is applied; the first argument is never read.
        imageView.d.set(gesture2.matrix);
        imageView.setImageMatrix(imageView.d);
    }
}
