/*
 * Runs the picture editing screen: it reads which picture, project and category to open from its
 * arguments and passes them to the EaselImageView and the EditorScreenPresenter. The presenter
 * then calls back through this class's view methods to show the SVG, palettes, progress and the
 * undo, redo and mode states. Button clicks go either to the presenter (back, fill mode, gradient
 * mode) or straight to the easel or palette adapter (undo, redo, share, palette scrolling). The
 * instance is retained across configuration changes, so ids, the picture and the presenter survive
 * while views are rebuilt between onCreateView and onDestroyView. It also listens on the shared
 * EventBus from view creation to view destruction, so that a purchase granting full access applies
 * any pending palette selection.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.domain.model.EaselWorkSet;
import com.calravik.lotus.presentation.model.ItemModel;
import com.calravik.lotus.presentation.model.LabelModel;
import com.calravik.lotus.presentation.presenter.EditorScreenPresenter;
import com.calravik.lotus.presentation.view.contract.EaselListener;
import com.calravik.lotus.presentation.view.custom.EaselImageView;
import com.calravik.lotus.presentation.view.fragment.adapter.PaletteAdapter;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.AnalyticsReporter;
import com.calravik.lotus.tools.EventBus;

import java.util.List;

/**
 * The presenter is not created here; Injector.inject in onCreate must set it before any view
 * callback uses it.
 */
public class EditorFragment extends BaseFragment implements EaselListener, EventBus.PurchaseListener {
    EditorScreenPresenter presenter;
    private final int minWidth = 1200;
    private final int minHeight = minWidth;
    private final int maxWidth = 2400;
    private final int maxHeight = maxWidth;
    @BindView(R.id.svgImage)
    EaselImageView easelImageView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.undoButton)
    ImageView undoButton;
    @BindView(R.id.redoButton)
    ImageView redoButton;
    @BindView(R.id.shareButton)
    ImageView shareButton;
    @BindView(R.id.paletteRecyclerView)
    RecyclerView paletteRecyclerView;
    @BindView(R.id.gradientModeButtonImage)
    ImageView gradientModeButtonImage;
    @BindView(R.id.drawModeButtonImage)
    ImageView drawModeButtonImage;
    @BindView(R.id.easelLoading)
    ProgressBar progressBar;
    PaletteAdapter paletteAdapter;
    ItemModel picture = null;
    private Unbinder unbinder;
    /**
     * Kept across view rebuilds because the instance is retained; loadCategoryArgument overwrites
     * it only when arguments exist.
     */
    private long categoryId;
    private long projectId;
    private long pictureId;
    int tabTintActive;
    int tabTintInactive;
    int tabTintHighlight;

    /**
     * Retaining the instance keeps non-view fields such as picture, the ids and presenter when the
     * activity is recreated; only the bound views are replaced.
     */
    public EditorFragment() {
        setRetainInstance(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes first so that presenter is set before onCreateView and onViewCreated
        // call it.
        Injector.inject(this);
        loadTabColors();
    }

    private void loadTabColors() {
        tabTintActive = getResources().getColor(R.color.editor_tab_tint_active);
        tabTintInactive = getResources().getColor(R.color.editor_tab_tint_inactive);
        tabTintHighlight = getResources().getColor(R.color.editor_tab_tint_highlight);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_editor, container, false);
        // Binding must happen before the argument loaders, because both call methods on
        // easelImageView.
        unbinder = ButterKnife.bind(this, view);
        // Picture arguments are read before the category so that the easel already has its picture
        // id when it gets the category.
        loadPictureArguments();
        loadCategoryArgument();
        easelImageView.registerView();
        presenter.setEaselView(easelImageView);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Paired with removeListener in onDestroyView, so the bus only calls onFullAccessGranted
        // while views are bound.
        EventBus.getInstance().addListener(this);
        return view;
    }

    private void loadCategoryArgument() {
        // Defaults to -1 when the extra is absent; without arguments it keeps its previous value.
        if (getArguments() != null) {
            categoryId = getArguments().getLong("CATALOG_CATEGORY_ID_EXTRA", -1L);
        }
        easelImageView.setCategoryId(categoryId);
    }

    /**
     * An absent project extra reads as 0, and an absent picture id extra reads as -1. For example,
     * with no picture id extra and a picture whose id is 42, pictureId becomes 42. With neither,
     * it stays -1 and the easel gets -1.
     */
    private void loadPictureArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            picture = (ItemModel) arguments.getSerializable("CATALOG_PICTURE_EXTRA");
            projectId = arguments.getLong("CATALOG_PROJECT_ID_EXTRA");
            pictureId = arguments.getLong("CATALOG_PICTURE_ID_EXTRA", -1L);
            if (pictureId < 0 && picture != null) {
                pictureId = picture.getId();
            }
            easelImageView.setPictureId(pictureId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.setView(this);

        // A project id of 0, the default when the extra is missing, skips this block. In that case
        // the easel keeps the ids set during onCreateView.
        if (projectId > 0) {
            easelImageView.setProjectId(projectId);
            easelImageView.setPictureId(pictureId);
            easelImageView.setCategoryId(categoryId);
        }
        // A full serialized picture takes precedence; otherwise the presenter gets only the
        // numeric ids to look the picture up by.
        if (picture != null) {
            presenter.setItem(picture);
        } else {
            presenter.setProjectIds(projectId, pictureId);
        }
        // The adapter is created before presenter.start so that showPalettes, applyColor and
        // setGradientMode, which all use paletteAdapter, have an instance to work on.
        paletteAdapter = new PaletteAdapter(getActivity().getApplicationContext(), paletteRecyclerView);
        presenter.start();
        AnalyticsReporter.logEvent(1, AnalyticsReporter.EventType.EDITOR_SCREEN_FIRST_TIME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On resume the easel refreshes before the presenter resumes; on pause the easel saves
        // before the presenter pauses.
        easelImageView.refresh();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        easelImageView.onSave();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is released before the views are unbound. After unbind the bound fields
        // are null, so no view callback should arrive after this point.
        presenter.release();
        unbinder.unbind();
        EventBus.getInstance().removeListener(this);
    }

    @Override
    public void showPalettes(List<LabelModel> labels) {
        paletteAdapter.setPalettes(labels);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.backButton)
    void onBackButtonClick() {
        presenter.onBack();
    }

    @Override
    public void clearEasel() {
        easelImageView.clearImage();
    }

    @Override
    public void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void applyColor(int palette, int position, int color, boolean gradient) {
        setGradientMode(gradient);
        paletteAdapter.select(color, palette, position);
    }

    @OnClick(R.id.undoButton)
    void onUndoButtonClick() {
        easelImageView.undo();
    }

    @OnClick(R.id.redoButton)
    void onRedoButtonClick() {
        easelImageView.redo();
    }

    @OnClick(R.id.drawModeButton)
    void onDrawModeClick() {
        presenter.toggleFillMode();
    }

    @OnClick(R.id.shareButton)
    void onShareButtonClick() {
        easelImageView.share();
    }

    @Override
    public void setDrawMode(boolean fill) {
        drawModeButtonImage.setImageResource(fill ? R.drawable.ic_brushmody_active : R.drawable.ic_brushmody_inactive);
        easelImageView.setDrawMode(fill);
    }

    @OnClick(R.id.gradientModeButton)
    void onGradientModeClick() {
        presenter.toggleGradientMode();
    }

    @Override
    public void setGradientMode(boolean gradient) {
        gradientModeButtonImage.setImageResource(gradient ? R.drawable.ic_gradientmode_active : R.drawable.ic_gradientmode_inactive);
        easelImageView.setGradientMode(gradient);
        paletteAdapter.setInvertColors(gradient);
    }

    @Override
    public void showSvg(EaselWorkSet easelWorkSet) {
        // The easel receives the work set's timestamp, duration, three bitmaps and SVG name in a
        // single call.
        easelImageView.setupImages(easelWorkSet.getTimestamp(), easelWorkSet.getDuration(), easelWorkSet.getSmallBitmap(), easelWorkSet.getSourceBitmap(), easelWorkSet.getLargeBitmap(), easelWorkSet.getSvgName());
        // Images are set up before the SVG data is applied.
        easelImageView.setSvgData(easelWorkSet.getSvgData());
    }

    @Override
    public void enableUndo() {
        undoButton.setClickable(true);
        undoButton.setImageResource(R.drawable.ic_undo_active);
    }

    @Override
    public void disableUndo() {
        undoButton.setClickable(false);
        undoButton.setImageResource(R.drawable.ic_undo_inactive);
    }

    @Override
    public void enableRedo() {
        redoButton.setClickable(true);
        redoButton.setImageResource(R.drawable.ic_redo_active);
    }

    @Override
    public void disableRedo() {
        redoButton.setClickable(false);
        redoButton.setImageResource(R.drawable.ic_redo_inactive);
    }

    @Override
    public void applyPendingPaletteSelection() {
        paletteAdapter.applyPendingSelection();
    }

    @Override
    public void onFullAccessGranted() {
        applyPendingPaletteSelection();
    }

    @OnClick(R.id.previousPaletteButton)
    void onPreviousPaletteButtonClick() {
        paletteAdapter.scrollToPrevious();
    }

    @OnClick(R.id.nextPaletteButton)
    void onNextPaletteButtonClick() {
        paletteAdapter.scrollToNext();
    }

    /**
     * Public entry point for the host, taking the same presenter path as the back button.
     */
    public void goBack() {
        presenter.onBack();
    }
}
