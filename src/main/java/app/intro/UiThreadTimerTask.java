/*
 * Rotates the onboarding slides from a Timer. run executes on the timer's thread, so it posts
 * showNext to the main thread, which updates OnBoardingActivity's slide index, title, page views
 * and indicator dots.
 */
package app.intro;

import android.view.View;

import java.util.TimerTask;

import it.wellelix.ui.intro.OnBoardingActivity;

/** The welcome screen's slide timer: each tick shows the next of the four slides, on the main thread. */
public final class UiThreadTimerTask extends TimerTask {
    public final OnBoardingActivity activity;
    /**
     * Read and written only in showNext, so only on the main thread.
     */
    private boolean started;

    public UiThreadTimerTask(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(this::showNext);
    }

    private void showNext() {
        OnBoardingActivity a = activity;
        // Ticks before the titles exist do nothing and leave started false, so the first real tick
        // still shows the current slide.
        if (a.slideTitles == null) return;
        // The first tick shows the current slide; later ticks move on, wrapping after the fourth.
        if (started) a.currentSlide = (a.currentSlide + 1) % a.slideTitles.length;
        started = true;
        a.slideTitle.setText(a.slideTitles[a.currentSlide]);
        // Pages are fixed at four: with four titles and currentSlide 3, the next tick gives (3 +
        // 1) % 4 = 0, showing the first page and hiding the rest; null pages are skipped.
        View[] pages = {a.firstPageView, a.secondPageView, a.thirdPageView, a.fourthPageView};
        for (int i = 0; i < pages.length; i++) {
            if (pages[i] != null) pages[i].setVisibility(i == a.currentSlide ? View.VISIBLE : View.GONE);
        }
        if (a.indicatorLayout != null) {
            for (int i = 0; i < a.indicatorLayout.getChildCount(); i++) {
                // Indicator children are matched by index, so only the dot at currentSlide is
                // selected.
                a.indicatorLayout.getChildAt(i).setSelected(i == a.currentSlide);
            }
        }
    }
}
