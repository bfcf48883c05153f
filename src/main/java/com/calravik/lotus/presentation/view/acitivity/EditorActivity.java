/*
 * Opens the picture editor full screen and hands it either a whole picture model or a set of
 * project, picture and category ids, depending on which factory built the intent. On first
 * creation onCreate turns those extras into arguments for a new EditorFragment. After a restore it
 * finds the fragment the framework put back, and back presses go to that fragment.
 */
package com.calravik.lotus.presentation.view.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Window;
import android.view.WindowManager;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.view.fragment.EditorFragment;
import com.calravik.lotus.presentation.view.injection.Injector;

/**
 * activity for launching picture editor
 */
public class EditorActivity extends BaseActivity {

    public static final String INTENT_EXTRA_PARAM_PROJECT_ID = "INTENT_EXTRA_PARAM_PROJECT_ID";
    public static final String INTENT_EXTRA_PARAM_PICTURE_ID = "INTENT_EXTRA_PARAM_PICTURE_ID";
    public static final String INTENT_EXTRA_PARAM_CATEGORY_ID = "INTENT_EXTRA_PARAM_CATEGORY_ID";
    public static final String INTENT_EXTRA_PARAM_PICTURE_MODEL = "INTENT_EXTRA_PARAM_PICTURE_MODEL";

    /**
     * return editor intent
     * @param context the base context for the activity
     * @param model optional picture model.
     * @param categoryId the id of category to which picture belongs.
     */
    public static Intent createIntent(Context context, @Nullable ItemModel model, long categoryId) {
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_PICTURE_MODEL, model);
        intent.putExtra(INTENT_EXTRA_PARAM_CATEGORY_ID, categoryId);
        // Starting an activity from a context that is not an activity requires a new task, so this
        // flag lets any context use the intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * return editor intent
     * @param context the base context of the activity
     * @param projectId the id of project which the picture belongs to.
     * @param pictureId the id of picture.
     * @param categoryId the id of category to which the picture belongs.
     */
    public static Intent createIntent(Context context, long projectId, long pictureId, long categoryId) {
        Intent intent = new Intent(context, EditorActivity.class);
        intent.putExtra(INTENT_EXTRA_PARAM_PROJECT_ID, projectId);
        intent.putExtra(INTENT_EXTRA_PARAM_PICTURE_ID, pictureId);
        intent.putExtra(INTENT_EXTRA_PARAM_CATEGORY_ID, categoryId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    ItemModel pictureModel;
    EditorFragment editorFragment;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Injector.inject(this);

        // The flag value and the mask are the same, so only the fullscreen bit is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_editor_layout);

        pictureModel = (ItemModel) getIntent().getSerializableExtra(INTENT_EXTRA_PARAM_PICTURE_MODEL);
        // -1 marks an id extra that was not supplied; the model-based factory leaves out both the
        // project and picture ids.
        long projectId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_PROJECT_ID, -1);
        long pictureId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_PICTURE_ID, -1);
        long categoryId = getIntent().getLongExtra(INTENT_EXTRA_PARAM_CATEGORY_ID, -1);
        if (pictureId == -1 && pictureModel != null) {
            pictureId = pictureModel.getId();
        }


        // A null state means first creation; on a restore the framework re-adds the fragment
        // itself, so creating another would put a duplicate editor in the container.
        if (savedState == null) {
            editorFragment = new EditorFragment();
            Bundle args = new Bundle();
            // Example: createIntent(ctx, model, 5) passes the model and category 5.
            // createIntent(ctx, 3, 7, 5) has no model and project 3, so ids 3, 7 and 5 are passed.
            // With neither, the fragment gets an empty bundle.
            if (pictureModel != null) {
                args.putSerializable("CATALOG_PICTURE_EXTRA", pictureModel);
                args.putLong("CATALOG_CATEGORY_ID_EXTRA", categoryId);
            } else if (projectId >= 0) {
                args.putLong("CATALOG_PROJECT_ID_EXTRA", projectId);
                args.putLong("CATALOG_PICTURE_ID_EXTRA", pictureId);
                args.putLong("CATALOG_CATEGORY_ID_EXTRA", categoryId);
            }
            editorFragment.setArguments(args);
            addFragment(R.id.fragmentContainer, editorFragment);
        } else {
            editorFragment = (EditorFragment) getFragmentManager().findFragmentById(R.id.fragmentContainer);
        }

    }

    /**
     * Super is not called, so the back key never finishes the activity by itself; what happens is
     * up to the fragment.
     */
    @Override
    public void onBackPressed() {
        editorFragment.goBack();
    }
}
