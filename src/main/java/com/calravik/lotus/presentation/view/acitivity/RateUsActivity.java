/*
 * Runs the rate-us flow. It starts with a pager fragment, and as later intents reach the running
 * instance it swaps in a question or an answer screen chosen by an int type extra. Back presses
 * are ignored, so the back key alone never leaves this flow.
 */
package com.calravik.lotus.presentation.view.acitivity;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.view.fragment.RateUsFragment;
import com.calravik.lotus.presentation.view.fragment.RateUsPagerFragment;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.ScreenTracker;

public class RateUsActivity extends BaseActivity {

    /**
     * The values of the type extra: 0 asks the question, and 1 and 2 show the good and bad
     * answers.
     */
    public static final String  INTENT_EXTRA_PARAM_RATE_US_TYPE = "INTENT_EXTRA_PARAM_RATE_US_TYPE";
    public static final int     INTENT_EXTRA_PARAM_RATE_US_INIT = 0;
    public static final int     INTENT_EXTRA_PARAM_RATE_US_ANSWER_GOOD = 1;
    public static final int     INTENT_EXTRA_PARAM_RATE_US_ANSWER_BAD = 2;


    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_layout);
        Injector.inject(this);

        ScreenTracker.getInstance().attach(this);

        if (savedState == null) {
            addFragment(R.id.fragmentContainer, RateUsPagerFragment.newInstance());
        }
    }

    /**
     * Super is not called, so pressing back neither pops a fragment nor finishes the activity.
     */
    @Override
    public void onBackPressed() {
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RateUsActivity.class);
        // Sets the initial type, which onNewIntent maps to the question screen.
        intent.putExtra(INTENT_EXTRA_PARAM_RATE_US_TYPE, INTENT_EXTRA_PARAM_RATE_US_INIT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getInt returns 0 when the key is missing, so an intent without the type also gets the
        // question screen.
        int type = intent.getExtras().getInt(INTENT_EXTRA_PARAM_RATE_US_TYPE);
        // Example: type 1 slides in the good answer and 2 the bad answer, while 0 or any other
        // number brings in the question without animation.
        if (type == INTENT_EXTRA_PARAM_RATE_US_ANSWER_GOOD) {
            replaceFragmentWithAnimation(R.id.fragmentContainer, RateUsFragment.newAnswerGoodInstance());
        } else if(type == INTENT_EXTRA_PARAM_RATE_US_ANSWER_BAD) {
            replaceFragmentWithAnimation(R.id.fragmentContainer, RateUsFragment.newAnswerBadInstance());
        } else {
            replaceFragment(R.id.fragmentContainer, RateUsFragment.newQuestionInstance());
        }
    }

    @SuppressLint("ResourceType")
    private void replaceFragmentWithAnimation(int container, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // Set before replace so that sliding in from the right and out to the left apply to this
        // transaction.
        transaction.setCustomAnimations(R.animator.slide_in_right, R.animator.slide_out_left);
        transaction.replace(container,  fragment);
        transaction.commit();
    }
}
