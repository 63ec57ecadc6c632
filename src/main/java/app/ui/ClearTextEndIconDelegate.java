/*
 * Clear-text end icon for a text field, shown only while the field or icon has focus and the text
 * is not empty; it fades and scales in and fades out. createAnimators must run before
 * animateEndIcon because it builds showAnimator and hideAnimator, which setUp and
 * onEditTextFocusChanged then drive.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

import common.DelayedTask;

import easing.Easings;

import motion.Tasks;

import it.wellelix.R;

public final class ClearTextEndIconDelegate extends EndIconDelegate {
	public final ClickHandler clearClickListener;
	public final int shortDuration;
	public final int longDuration;
	public final TimeInterpolator fadeOutInterpolator;
	public final TimeInterpolator fadeInInterpolator;
	public EditText editText;
	public AnimatorSet showAnimator;
	public ValueAnimator hideAnimator;
	/**
	 * The same listener instance is returned by both focus-listener getters.
	 */
	public final com.google.android.material.datepicker.e_2 focusChangeListener;

	public ClearTextEndIconDelegate(EndIconHost endIconHost) {
		super(endIconHost);
		this.clearClickListener = new ClickHandler(0, this);
		this.focusChangeListener = new com.google.android.material.datepicker.e_2(1, this);
		this.shortDuration = Tasks.resolveInt(endIconHost.getContext(), R.attr.motionDurationShort3, 100);
		this.longDuration = Tasks.resolveInt(endIconHost.getContext(), R.attr.motionDurationShort3, 150);
		this.fadeOutInterpolator = Tasks.resolveInterpolator(endIconHost.getContext(), R.attr.motionEasingLinearInterpolator, Easings.FADE_INTERPOLATOR);
		this.fadeInInterpolator = Tasks.resolveInterpolator(endIconHost.getContext(), R.attr.motionEasingEmphasizedInterpolator, Easings.SCALE_INTERPOLATOR);
	}

	@Override
	public final void createAnimators() {
		// Show set: scale 0.8→1 on the emphasized curve and alpha 0→1 on the linear one, played
		// together; listener kind 1 applies scale, kind 0 alpha.
		ValueAnimator scaleAnimator = ValueAnimator.ofFloat(0.8f, 1);
		scaleAnimator.setInterpolator(fadeInInterpolator);
		scaleAnimator.setDuration(longDuration);
		scaleAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
		ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
		alphaAnimator.setInterpolator(fadeOutInterpolator);
		alphaAnimator.setDuration(shortDuration);
		alphaAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
		showAnimator = new AnimatorSet();
		showAnimator.playTogether(scaleAnimator, alphaAnimator);
		// Kind 0 marks the host as animating when the show set starts.
		showAnimator.addListener(new StateAnimatorListener(this, 0));
		ValueAnimator alphaAnimator2 = ValueAnimator.ofFloat(1.0f, 0.0f);
		alphaAnimator2.setInterpolator(fadeOutInterpolator);
		alphaAnimator2.setDuration(shortDuration);
		alphaAnimator2.addUpdateListener(new AnimationUpdateListener(this, 0));
		// Hide only fades alpha 1→0; scale stays where the show left it.
		hideAnimator = alphaAnimator2;
		alphaAnimator2.addListener(new StateAnimatorListener(this, 1));
	}

	@Override
	public final int getIconContentDescriptionRes() {
		return R.string.clear_text_end_icon_content_description;
	}

	@Override
	public final int getIconRes() {
		return R.drawable.mtrl_ic_cancel;
	}

	@Override
	public final View.OnFocusChangeListener getOnFocusChangeListener() {
		return focusChangeListener;
	}

	@Override
	public final View.OnClickListener getOnClickListener() {
		return clearClickListener;
	}

	@Override
	public final void postReset() {
		if (editText != null) {
			// Deferred to the field's message queue; nothing happens while no field is attached.
			editText.post(new DelayedTask(11, this));
		}
	}

	@Override
	public final View.OnFocusChangeListener getEditTextFocusChangeListener() {
		return focusChangeListener;
	}

	@Override
	public final void setEditText(EditText editText) {
		this.editText = editText;
		// Visibility is recomputed at once so the icon matches the new field's focus and text.
		endIconLayout.setEndIconVisible(isEndIconVisible());
	}

	@Override
	public final void setUp() {
		// setUp animates only when host.endIconMode is null, while focus changes animate only when
		// it is non-null.
		if (host.endIconMode == null) {
			animateEndIcon(isEndIconVisible());
		}
	}

	@Override
	public final void onEditTextFocusChanged(boolean hasFocus) {
		if (host.endIconMode != null) {
			animateEndIcon(hasFocus);
		}
	}

	public final void animateEndIcon(boolean shouldFadeIn) {
		boolean cancel;
		// When the host is already in the target state, the animation is started and then ended at
		// once, jumping to final values while its listeners still fire; fading in with the icon
		// already active snaps alpha and scale to 1.
		cancel = host.isEndIconActive() == shouldFadeIn;
		// A show already running is left alone, while a hide is always restarted.
		if (shouldFadeIn && !showAnimator.isRunning()) {
			hideAnimator.cancel();
			showAnimator.start();
			if (cancel) {
				showAnimator.end();
			}
		} else if (!shouldFadeIn) {
			showAnimator.cancel();
			hideAnimator.start();
			if (cancel) {
				hideAnimator.end();
			}
		}
	}

	public final boolean isEndIconVisible() {
		// True only with a field attached, focus on the field or the icon, and at least one
		// character.
		return editText != null && (editText.hasFocus() || endIconView.hasFocus()) && editText.getText().length() > 0;
	}
}
