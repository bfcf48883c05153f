/*
 * Shows one rate-us page, picked by an integer argument, and forwards every button click to an
 * injected RateUsPresenter. The presenter calls back through the QuestionAnswerListener methods to
 * hide or show the three bound layouts. A factory stores the page type in the arguments, onCreate
 * injects the presenter, and onCreateView binds the views. onViewCreated then hands the type and
 * the view to the presenter and asks it to update, and onDestroyView detaches the presenter before
 * releasing the bindings.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.presenter.RateUsPresenter;
import com.calravik.lotus.presentation.view.contract.QuestionAnswerListener;
import com.calravik.lotus.presentation.view.injection.Injector;

public class RateUsFragment extends BaseFragment implements QuestionAnswerListener {

    @BindView(R.id.questionLayout)
    LinearLayout questionLayout;
    @BindView(R.id.answerGoodLayout)
    LinearLayout answerGoodLayout;
    @BindView(R.id.answerBadLayout)
    LinearLayout answerBadLayout;

    @Inject
    RateUsPresenter presenter;
    Unbinder unbinder;

    public static RateUsFragment newQuestionInstance() {
        RateUsFragment fragment = new RateUsFragment();
        Bundle argument = new Bundle();
        // getViewType reads this key back, where 0 is the question page, 1 the good answer and 2
        // the bad answer.
        argument.putInt("FRAGMENT_TYPE_ARGUMENT", 0);
        fragment.setArguments(argument);
        return fragment;
    }

    public static RateUsFragment newAnswerGoodInstance() {
        RateUsFragment fragment = new RateUsFragment();
        Bundle argument = new Bundle();
        argument.putInt("FRAGMENT_TYPE_ARGUMENT", 1);
        fragment.setArguments(argument);
        return fragment;
    }

    public static RateUsFragment newAnswerBadInstance() {
        RateUsFragment fragment = new RateUsFragment();
        Bundle argument = new Bundle();
        argument.putInt("FRAGMENT_TYPE_ARGUMENT", 2);
        fragment.setArguments(argument);
        return fragment;
    }

    public ViewType getViewType() {
        ViewType viewType;
        // This needs arguments set by a factory, because with the bare constructor getArguments()
        // is null and this throws. A missing key reads as 0.
        int type = getArguments().getInt("FRAGMENT_TYPE_ARGUMENT");
        // Only 0 and 2 are matched, so 1 or any other value, such as 5, falls through to
        // ANSWER_GOOD_VIEW_TYPE.
        if (type == 0) viewType = ViewType.QUESTION_VIEW_TYPE;
        else if (type == 2) viewType = ViewType.ANSWER_BAD_VIEW_TYPE;
        else viewType = ViewType.ANSWER_GOOD_VIEW_TYPE;
        return viewType;
    }

    public RateUsFragment() {
        // A retained instance survives activity recreation, so onCreate and the injection run once
        // while the view callbacks repeat for each new view.
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_rate_us, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type and the view are handed over before updateAnswerView, so the presenter has both
        // when it changes the layouts.
        presenter.setViewType(getViewType());
        presenter.setView(this);
        presenter.updateAnswerView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's view is cleared first so it cannot call the layout methods after unbind
        // has nulled the bound layouts.
        presenter.clearView();
        unbinder.unbind();
    }

    @OnClick(R.id.iLikeItButton)
    void onILikeItButtonClick() {
        presenter.onLikeItClicked();
    }

    @OnClick(R.id.notEnoughButton)
    void onNotEnoughClick() {
        presenter.onNotEnoughClicked();
    }

    @OnClick(R.id.dontWantAnswer)
    void onDontWantAnswer() {
        presenter.onNoAnswerClicked();
    }

    @OnClick(R.id.setFiveStarsButton)
    void onSetFiveStarsButton() {
        presenter.onFiveStarsClicked();
    }

    @Override
    public void hideQuestionLayout() {
        questionLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAnswerGoodLayout() {
        answerGoodLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAnswerBadLayout() {
        answerBadLayout.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.sendLetterButton)
    void onSendLetterButtonClick() {
        presenter.onWriteLetterClicked();
    }

    @OnClick(R.id.noButton)
    void onNoAnswer(){
        // The no button and the skip button below both end in onNotNowClicked.
        presenter.onNotNowClicked();
    }

    @OnClick(R.id.skipButton)
    void onSkipAnswer(){
        presenter.onNotNowClicked();
    }
}
