/*
 * Keeps a GestureImageView's image in step with gesture state by acting as the controller's state
 * listener. On a state change or a reset it copies that state's transformation into a fresh Matrix
 * and sets it as the view's image matrix. The view is fixed at construction.
 */
package app.gesture;

import android.graphics.Matrix;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.State;
import com.alexvasilkov.gestures.views.GestureImageView;

/*
 * Applies current Gestures object transformations to an ImageView
 */
public class GestureMatrixListener implements GestureController.OnStateChangeListener {

    public final GestureImageView imageView;

    public GestureMatrixListener(GestureImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onStateChanged(State gesture) {
        Matrix matrix = new Matrix();
        gesture.get(matrix);
        imageView.setImageMatrix(matrix);
    }

    /**
     * On reset only the second state is applied; the first is ignored.
     */
    @Override
    public void onStateReset(State gesture1, State gesture2) {
        Matrix matrix = new Matrix();
        gesture2.get(matrix);
        imageView.setImageMatrix(matrix);
    }
}
