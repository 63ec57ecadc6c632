/*
 * Creates or edits a plain note of type 2 made of a title and a body. setupContent binds the
 * fields and registers this activity as their text watcher. Text changes decide whether the form
 * is dirty and whether the counter text shows. loadItem fills the fields from an existing item,
 * and setNextPosition fills a numbered default title for a new one.
 */
package it.wellelix.ui.create;

import android.transition.AutoTransition;
import android.transition.TransitionManager;

import model.Ruppu;

import app.create.BaseCreateActivity;

import billing.BillingState;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.tasks.CodeUtils;

import common.DelayedTask;

import it.wellelix.R;

import java.util.Locale;

public class CreateNoteActivity extends BaseCreateActivity implements TextWatcher {
  public EditText titleField;
  public EditText bodyField;
  public TextView counterText;
  public ViewGroup formContainer;
  public ViewGroup paddedRoot;

  @Override
  public final void setupViews() {
    titleField.clearFocus();
    bodyField.clearFocus();
  }

  @Override
  public final void clearEdits() {
    // Hides the form and shows the root layout.
    formContainer.setVisibility(View.GONE);
    paddedRoot.setVisibility(View.VISIBLE);
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.activity_note_create;
  }

  @Override
  public final void setupContent() {
    paddedRoot = findViewById(R.id.root_layout);
    titleField = findViewById(R.id.edit_title);
    titleField.addTextChangedListener(this);
    bodyField = findViewById(R.id.edit_body);
    bodyField.addTextChangedListener(this);

    // Posted before formContainer and counterText are assigned; the 300 ms delay makes it run
    // after setupContent has finished.
    new Handler(getMainLooper())
      .postDelayed(
              new DelayedTask(22, this), 300L);

    formContainer = findViewById(R.id.form_content);
    counterText = findViewById(R.id.char_count_text);
  }

  @Override
  public final void loadItem(Ruppu item) {
    // setText below fires afterTextChanged, which recomputes the counter's visibility and the
    // dirty flag from the loaded text.
    counterText.setVisibility(View.GONE);
    titleField.setText(item.getTitle());
    bodyField.setText(item.getBody());

    // Move cursor to end
    bodyField.setSelection(bodyField.getText().length());
    // A null transition makes TransitionManager use its default AutoTransition.
    TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), null);
  }

  @Override
  public final Ruppu buildItem() {
    Ruppu rt = new Ruppu(titleField.getText().toString(), bodyField.getText().toString(), null);
    rt.setType(2);
    return rt;
  }

  @Override
  public final void setNextPosition(int position) {
    // The position is formatted into the default_note_title string with the device locale, for
    // example position 3 fills that string's placeholder with 3.
    titleField.setText(String.format(Locale.getDefault(), getString(R.string.default_note_title), Integer.valueOf(position)));
  }

  @Override
  public final void setPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    paddedRoot.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
  }

  @Override
  public final View getContentView() {
    return formContainer;
  }

  @Override
  public final void showPremium(BillingState state) {
    premiumBanner.show(state, paddedRoot);
  }

  @Override
  public final void afterTextChanged(Editable s) {
    // Saveable only when both title and body are non-blank; otherwise the counter text is shown.
    boolean hasText = !CodeUtils.isBlank(titleField) && !CodeUtils.isBlank(bodyField);
    setDirty(hasText);

    int visible = hasText ? View.GONE : View.VISIBLE;
    boolean changed = counterText.getVisibility() != visible;

    // The transition starts before the visibility change, so the change is captured and animated.
    if (changed) {
      TransitionManager.beginDelayedTransition((ViewGroup) getWindow().getDecorView(), new AutoTransition());
    }
    counterText.setVisibility(visible);
  }

  @Override
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // no-op
  }

  @Override
  public final void onTextChanged(CharSequence s, int start, int before, int count) {
    // no-op
  }

  @Override
  public final void setToolbarElevation(float alpha) {
  }

}
