package ltd.zucp.happy.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that rotates the view on the X or Y axis between two specified angles.
 * This animation also adds a translation on the Z axis (depth).
 */
public class Rotate3dAnimation extends Animation {
  /**
   * Maps an animation from fromDegrees to toDegrees on the X axis (axis 1) or Y axis (any other
   * value), with a Z translation between 0 and depth.
   */
  private final float fromDegrees;
  private final float toDegrees;
  private final float centerX;
  private final float centerY;
  private final float depth;
  private final boolean reverse;
  private Camera camera;
  private float density = 1;
  private int axis = 0;

  /**
   * Creates a new 3D rotation. The rotation is defined by its start angle and
   * its end angle. Both angles are in degrees. The rotation is performed around
   * a center point on the 2D space, defined by a pair of X and Y coordinates,
   * called centerX and centerY. While the animation runs, a translation on the
   * Z axis (depth) is performed.
   *
   * @param context     used to read the screen density
   * @param fromDegrees the start angle of the 3D rotation
   * @param toDegrees   the end angle of the 3D rotation
   * @param centerX     the X center of the 3D rotation
   * @param centerY     the Y center of the 3D rotation
   * @param depth       the depth of the 3D rotation
   * @param reverse     true if the translation should be reversed, false otherwise
   * @param axis        1 rotates on the X axis, any other value on the Y axis
   */
  public Rotate3dAnimation(Context context, float fromDegrees, float toDegrees,
      float centerX, float centerY, float depth, boolean reverse, int axis) {
    this.fromDegrees = fromDegrees;
    this.toDegrees = toDegrees;
    this.centerX = centerX;
    this.centerY = centerY;
    this.depth = depth;
    this.reverse = reverse;

    //屏幕密度
    density = context.getResources().getDisplayMetrics().density;
    //哪个轴
    this.axis = axis;
  }

  @Override protected void applyTransformation(float interpolatedTime, Transformation t) {
    final float fromDegrees = this.fromDegrees;
    // Linear blend of the two angles, e.g. 0 to 90 degrees at interpolatedTime 0.5 gives 45.
    float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;

    final float centerX = this.centerX;
    final float centerY = this.centerY;
    final Camera camera = this.camera;

    final Matrix matrix = t.getMatrix();

    // save/restore keeps each frame's translate and rotate from adding onto the previous frame's.
    camera.save();
    // With reverse the Z offset grows from 0 to depth; otherwise it shrinks from depth to 0.
    if (reverse) {
      camera.translate(0.0f, 0.0f, depth * interpolatedTime);
    } else {
      camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
    }
    if (1 == axis) {
      camera.rotateX(degrees);
    } else {
      camera.rotateY(degrees);
    }
    camera.getMatrix(matrix);
    camera.restore();

    float[] values = new float[9];
    matrix.getValues(values);
    // Entries 6 and 7 are the matrix's perspective terms. Dividing them by density weakens the
    // perspective on denser screens, e.g. at density 3 each becomes a third.
    values[6] = values[6] / density;
    values[7] = values[7] / density;
    matrix.setValues(values);

    // Moving the centre to the origin before the camera transform and back after it makes the
    // rotation pivot on (centerX, centerY) instead of the view's top-left.
    matrix.preTranslate(-centerX, -centerY);
    matrix.postTranslate(centerX, centerY);
  }

  @Override public void initialize(int width, int height, int parentWidth, int parentHeight) {
    super.initialize(width, height, parentWidth, parentHeight);
    // applyTransformation reads this camera, so initialize must run before the first frame.
    camera = new Camera();
  }
}
