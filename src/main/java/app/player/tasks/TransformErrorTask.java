/*
 * Throws an IllegalStateException describing how a circle transformation misused its input bitmap:
 * errorKind 0 means it returned the input after recycling it, and any other value means it mutated
 * the input without recycling the original.
 */
package app.player.tasks;

import app.notification.BitmapCircles;

public final class TransformErrorTask implements Runnable {
    public final int errorKind;
    public final BitmapCircles transformation;

    public TransformErrorTask(BitmapCircles transformation, int errorKind) {
        this.errorKind = errorKind;
        this.transformation = transformation;
    }

    @Override
    public final void run() {
        int kind = this.errorKind;
        switch (kind) {
            case 0:
                throw new IllegalStateException("Transformation circle returned input Bitmap but recycled it.");
            default:
                throw new IllegalStateException("Transformation circle mutated input Bitmap but failed to recycle the original.");
        }
    }
}
