/*
 * Binds a RateUsFragment to its inflated view. The constructor looks up three layouts into the
 * fragment's fields and gives each of seven buttons a click listener that calls one fragment
 * handler. Each button view is kept in a field so unbind can detach its listener later. unbind
 * then drops every reference and can succeed only once.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calravik.lotus.R;

public class RateUsFragment_ViewBinding implements Unbinder {
  /**
   * This holds the fragment from construction until unbind, and null marks the bindings as already
   * cleared.
   */
  private RateUsFragment target;

  private View iLikeItButtonView;
  private View notEnoughButtonView;
  private View dontWantAnswerView;
  private View setFiveStarsButtonView;
  private View sendLetterButtonView;
  private View noButtonView;
  private View skipButtonView;

  public RateUsFragment_ViewBinding(final RateUsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // LinearLayout, and the quoted text names the field in that error.
    target.questionLayout = Utils.findRequiredViewAsType(source, R.id.questionLayout, "field 'questionLayout'", LinearLayout.class);
    target.answerGoodLayout = Utils.findRequiredViewAsType(source, R.id.answerGoodLayout, "field 'answerGoodLayout'", LinearLayout.class);
    target.answerBadLayout = Utils.findRequiredViewAsType(source, R.id.answerBadLayout, "field 'answerBadLayout'", LinearLayout.class);
    // One local variable is reused for every button, and copying it into a field keeps it
    // reachable for unbind.
    view = Utils.findRequiredView(source, R.id.iLikeItButton, "method 'onILikeItButtonClick'");
    iLikeItButtonView = view;
    // The debouncing listener drops taps that arrive before it re-enables itself after an earlier
    // click is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so the button keeps the
        // fragment reachable until unbind removes the listener.
        target.onILikeItButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notEnoughButton, "method 'onNotEnoughClick'");
    notEnoughButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNotEnoughClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dontWantAnswer, "method 'onDontWantAnswer'");
    dontWantAnswerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDontWantAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.setFiveStarsButton, "method 'onSetFiveStarsButton'");
    setFiveStarsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSetFiveStarsButton();
      }
    });
    view = Utils.findRequiredView(source, R.id.sendLetterButton, "method 'onSendLetterButtonClick'");
    sendLetterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendLetterButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.noButton, "method 'onNoAnswer'");
    noButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNoAnswer();
      }
    });
    view = Utils.findRequiredView(source, R.id.skipButton, "method 'onSkipAnswer'");
    skipButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSkipAnswer();
      }
    });
  }

  @Override
  public void unbind() {
    RateUsFragment target = this.target;
    // target is cleared before anything else, so a second call throws here rather than touching
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these steps the fragment's layout fields are null, so the fragment must stop the
    // presenter from using them first.
    target.questionLayout = null;
    target.answerGoodLayout = null;
    target.answerBadLayout = null;

    // Each listener is removed before its field is dropped, because nulling only the field would
    // leave the button still calling into the fragment.
    iLikeItButtonView.setOnClickListener(null);
    iLikeItButtonView = null;
    notEnoughButtonView.setOnClickListener(null);
    notEnoughButtonView = null;
    dontWantAnswerView.setOnClickListener(null);
    dontWantAnswerView = null;
    setFiveStarsButtonView.setOnClickListener(null);
    setFiveStarsButtonView = null;
    sendLetterButtonView.setOnClickListener(null);
    sendLetterButtonView = null;
    noButtonView.setOnClickListener(null);
    noButtonView = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
  }
}
