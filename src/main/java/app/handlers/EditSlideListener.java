/*
 * Turns a slide offset, 0 at rest and negative while sliding, into alpha, scale, pivot and
 * translation values for EditActivity's title and icon. Each value comes from RangeMapper.map over
 * a range built from view heights read on every call. Once the offset turns negative, focus is
 * also taken from the title field.
 */
package app.handlers;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.core.context.OnSlideListener;
import app.map.tile.RangeMapper;

import it.wellelix.ui.edit.EditActivity;

/** Fades, scales and shifts EditActivity's header views as the slide offset changes. */
public final class EditSlideListener implements OnSlideListener {

    public final EditActivity activity;

    public EditSlideListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSlide(int slideOffset) {
        EditActivity a = activity;
        // Subtracts the title height and twice the app bar height from the content height, e.g.
        // 1200 - 100 - 150 - 150 = 800. The icon reaches scale 0 at minus this value.
        int fullSlideHeight = a.contentLayout.getHeight()
                - a.titleEdit.getHeight()
                - a.appBar.getHeight()
                - a.appBar.getHeight();

        // Title alpha goes from 1 at offset 0 to 0 at minus the icon height.
        float titleAlpha = RangeMapper.map(
                slideOffset, 0f, -a.iconImage.getHeight(), 1f, 0f
        );
        // Icon alpha reaches 0 one app bar height before the icon scale does, because its end
        // point is less negative.
        float iconAlpha = RangeMapper.map(
                slideOffset, 0f, -fullSlideHeight + a.appBar.getHeight(), 1f, 0f
        );
        float iconScale = RangeMapper.map(
                slideOffset, 0f, -fullSlideHeight, 1f, 0f
        );
        // A NaN or infinite scale is replaced by full size 1 before it reaches setScaleX/Y.
        if (Float.isNaN(iconScale)) iconScale = 1f;
        if (Float.isInfinite(iconScale)) iconScale = 1f;

        a.titleEdit.setAlpha(titleAlpha);
        a.iconImage.setAlpha(iconAlpha);
        a.iconImage.setScaleY(iconScale);
        a.iconImage.setScaleX(iconScale);
        // Pivoting at the bottom-left corner makes the icon shrink toward that corner.
        a.iconImage.setPivotY(a.iconImage.getHeight());
        a.iconImage.setPivotX(0f);
        // Uses the guarded scale, so scale 1 gives no shift and scale 0 gives a shift of
        // scrollOffset.
        a.iconImage.setTranslationX(
                RangeMapper.map(iconScale, 0f, 1f, a.scrollOffset, 0f)
        );

        // Hide the keyboard if the title field still has focus
        if (slideOffset < 0) {
            View vw = a.getCurrentFocus();
            if (vw != null && vw == a.titleEdit) {
                InputMethodManager imm = (InputMethodManager) a.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                );
                imm.hideSoftInputFromWindow(vw.getWindowToken(), 0);
                vw.clearFocus();
            }
        }
    }
}
