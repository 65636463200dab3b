/*
 * Evaluator that interpolates linearly between two Double values for a ValueAnimator. The field it
 * stores is not used in the calculation.
 */
package app.progress;

import android.animation.TypeEvaluator;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class DoubleEvaluator implements TypeEvaluator {
    public final CircularProgressIndicator indicator;

    public DoubleEvaluator(CircularProgressIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        double startDouble = ((Double) startValue).doubleValue();
        // Returns start + (end - start) * fraction; for example start 10, end 50 and fraction 0.25
        // give 20.0. Values that are not Double throw ClassCastException.
        return Double.valueOf(startDouble + ((((Double) endValue).doubleValue() - startDouble) * fraction));
    }
}
