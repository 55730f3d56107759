/*
 * Prebuilds three shared matrices for X-axis rotations of 0, 90 and 180 degrees from a single
 * shared Camera. configureMatrix locks that camera because save, rotate and restore change its
 * internal state, so concurrent calls would mix rotations.
 */
package app.view.transform;

import android.graphics.Camera;
import android.graphics.Matrix;

public class RotationMatrices {

    public static final Camera camera = new Camera();

    public static final Matrix rotate180Matrix = new Matrix();
    public static final Matrix rotate0Matrix = new Matrix();
    public static final Matrix rotate90Matrix = new Matrix();

    public static void configureMatrix(Matrix matrix, int rotation, int index) {
        synchronized (camera) {
            camera.save();
            camera.rotateX(rotation);
            camera.getMatrix(matrix);

            // Each branch pairs a pre-scale s with a post-scale 1/s (0.5 and 2, 0.25 and 4, 0.4
            // and 2.5). With rotation 0 the camera matrix is identity, so the result stays
            // identity, for example 0.5 times 2 gives 1.
            if (index == 0) {
                matrix.preScale(0.5F, 0.5F);
                matrix.postScale(2.0F, 2.0F);
            } else if (index == 2) {
                matrix.preScale(0.25F, 0.25F);
                matrix.postScale(4.0F, 4.0F);
            } else {
                matrix.preScale(0.40f, 0.40f);
                matrix.postScale(2.5f, 2.5f);
            }

            // Undoes rotateX so the shared camera returns to its saved state for the next call.
            camera.restore();
        }
    }

    static {
        // All three matrices use index 1, so each gets the 0.40 and 2.5 scales.
        configureMatrix(rotate180Matrix, 180, 1);
        configureMatrix(rotate0Matrix, 0, 1);
        configureMatrix(rotate90Matrix, 90, 1);
    }
}
