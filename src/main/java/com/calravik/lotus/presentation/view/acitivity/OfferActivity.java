/*
 * Shows the paywall in its own activity, passing it an optional picture model, a category id and
 * event parameters that travel as intent extras. Both factories set the params, but only one sets
 * a model. onCreate reads all three back and adds PaywallFragment once, on first creation.
 */
package com.calravik.lotus.presentation.view.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.fragment.PaywallFragment;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.AnalyticsReporter;

public class OfferActivity extends BaseActivity {

    /**
     * Variant that carries a picture model and a category id alongside the params.
     */
    public static Intent createIntent(Context context, ItemModel model, long categoryId, AnalyticsReporter.EventParams params) {
        Intent intent = new Intent(context, OfferActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PICTURE_MODEL_EXTRA_PARAM", model);
        intent.putExtra("CATEGORY_ID_EXTRA_PARAM", categoryId);
        intent.putExtra("PURCHASE_PARAMS_EXTRA_PARAM", params);
        return intent;
    }

    public static Intent createIntent(Context context, AnalyticsReporter.EventParams params) {
        Intent intent = new Intent(context, OfferActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("PURCHASE_PARAMS_EXTRA_PARAM", params);
        // stored as long so that getLong() in onCreate reads it back
        intent.putExtra("CATEGORY_ID_EXTRA_PARAM", -1L);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_layout);
        Injector.inject(this);

        // With the params-only factory there is no model extra, so this yields null and categoryId
        // yields -1.
        ItemModel pictureModel = (ItemModel) getIntent().getExtras().getSerializable("PICTURE_MODEL_EXTRA_PARAM");
        AnalyticsReporter.EventParams startParams = (AnalyticsReporter.EventParams) getIntent()
                .getExtras().getSerializable("PURCHASE_PARAMS_EXTRA_PARAM");
        long categoryId = getIntent().getExtras().getLong("CATEGORY_ID_EXTRA_PARAM");

        // Skipped on restore because the framework re-adds the fragment itself.
        if (savedState == null) {
            addFragment(R.id.fragmentContainer, PaywallFragment.newInstance(pictureModel, categoryId,startParams));
        }
    }

}
