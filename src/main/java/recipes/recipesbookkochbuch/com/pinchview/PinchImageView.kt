package recipes.recipesbookkochbuch.com.pinchview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

/**
 * An ImageView that shows its picture fitted to the view and zooms it with a pinch (between 1x
 * and MAX_SCALE) around the fingers; a zoomed picture can be moved with one finger.
 */
class PinchImageView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp(context)
    }

    // Set in setUp: the super constructor may call setImageDrawable before these exist.
    private var zoomMatrix: Matrix? = null
    private var scaleDetector: ScaleGestureDetector? = null
    private var currentScale = 1f
    private var lastX = 0f
    private var lastY = 0f

    private fun setUp(context: Context) {
        zoomMatrix = Matrix()
        scaleType = ImageView.ScaleType.MATRIX
        scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                val newScale = (currentScale * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
                val factor = newScale / currentScale
                currentScale = newScale
                zoomMatrix?.postScale(factor, factor, detector.focusX, detector.focusY)
                applyMatrix()
                return true
            }
        })
        fitImage()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    /** Fits the whole picture into the view, centred, unzoomed. */
    private fun fitImage() {
        val matrix = zoomMatrix ?: return
        val d = drawable
        matrix.reset()
        currentScale = 1f
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0) {
            matrix.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        imageMatrix = matrix
    }

    private fun applyMatrix() {
        // A fresh copy makes ImageView take the change (it compares with its own matrix).
        zoomMatrix?.let { imageMatrix = Matrix(it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                if (scaleDetector?.isInProgress == false && event.pointerCount == 1 && currentScale > MIN_SCALE) {
                    zoomMatrix?.postTranslate(event.x - lastX, event.y - lastY)
                    applyMatrix()
                }
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // Go on from the finger that stays, so the picture does not jump.
                val remaining = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(remaining)
                lastY = event.getY(remaining)
            }
        }
        return true
    }

    companion object {
        private const val MIN_SCALE = 1f
        private const val MAX_SCALE = 5f
    }
}
