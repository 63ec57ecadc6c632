// Stand-in for Play Core's review service calls: kind 0 connects and runs the next call, kind 2
// requests the review flow, which the stand-in service completes at once.
package app.review.service;

import app.play.CompletionSource;

public class ReviewRunnable implements Runnable {
    private final Object owner;
    private final CompletionSource source;
    private final Object next;
    private final int kind;

    public ReviewRunnable(Object owner, CompletionSource source, Object next, int kind) {
        this.owner = owner;
        this.source = source;
        this.next = next;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ((ReviewServiceClient) owner).logger.info("Connected to the review service", new Object[0]);
            ((Runnable) next).run();
            return;
        }
        // The review flow finished (the stand-in store shows nothing).
        source.setResult(Boolean.TRUE);
    }
}
