/*
 * Shows one catalog category as a vertical list of picture previews. onCreate injects the
 * presenter and reads the CollectionModel stored under "CATEGORY_MODEL" in the arguments.
 * onCreateView wires the presenter, fills the list adapter with the category's items, applies the
 * saved one-column preference and subscribes to the shared subject for later changes.
 * onDestroyView disposes that subscription, unbinds the views and detaches the presenter. The
 * image memory cache is cleared on trim, pause and view destruction.
 */
package com.calravik.lotus.presentation.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.presentation.model.CollectionModel;
import com.calravik.lotus.presentation.presenter.PictureItemPresenter;
import com.calravik.lotus.presentation.view.contract.Marker;
import com.calravik.lotus.presentation.view.fragment.adapter.PreviewListAdapter;
import com.calravik.lotus.presentation.view.fragment.helpers.LazySubjectHolder;
import com.calravik.lotus.presentation.view.injection.Injector;
import com.calravik.lotus.tools.LotusLog;
import com.calravik.lotus.tools.RequestManagerProvider;
import io.reactivex.observers.DisposableObserver;

public class CategoryFragment extends BaseFragment implements Marker{

    PictureItemPresenter presenter;
    CollectionModel category;
    RecyclerView.LayoutManager layoutManager;
    private PreviewListAdapter adapter;
    private Unbinder unbinder;
    @BindView(R.id.previewList)
    RecyclerView previewList;
    DisposableObserver<Boolean> oneColumnModeSubscriber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Injector.inject(this);
        // Requires arguments that hold a CollectionModel under this key.
        category = (CollectionModel) getArguments().getSerializable("CATEGORY_MODEL");
        if(category.getId()==53){
            LotusLog.logDebug("fragment for zodiacs created with pictures: "+Integer.toString(category.getItems().size()));
        }
    }
    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Frees the image loader's in-memory cache when the system asks for memory.
        RequestManagerProvider.getGlide(getActivity()).clearMemory();
    }
    @Override public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, view);
        presenter.setFragment(this);
        presenter.setView(this);
        presenter.setCatalogId(category.getId());
        presenter.start();
        layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());

        previewList.setLayoutManager(layoutManager);
        adapter = new PreviewListAdapter(getActivity().getApplicationContext(),presenter );
        adapter.setActivity(getActivity());
        adapter.setItems(category.getItems());
        previewList.setAdapter(adapter);
        // Only forwards new values to the adapter; errors and completion are ignored.
        oneColumnModeSubscriber = new DisposableObserver<Boolean>() {
            @Override
            public void onNext(Boolean oneColumn) {
                onColumnModeChanged(oneColumn);
            }

            private void onColumnModeChanged(Boolean oneColumn) {
                applyColumnMode(oneColumn);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The starting mode comes from the preference that CatalogFragment writes, and the subject
        // delivers later changes.
        boolean oneColumn = getActivity().getApplicationContext().getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE).getBoolean("ONE_COLUMN_MODE_PREF", false);
        adapter.setSimpleLayout(oneColumn);

        LazySubjectHolder.getSubject().subscribe(oneColumnModeSubscriber);
        return view;
    }

    private void applyColumnMode(Boolean oneColumn) {
        adapter.setSimpleLayout(oneColumn);
    }

    @Override public void onResume() {
        super.onResume();
        presenter.stop();
    }

    @Override public void onPause() {
        super.onPause();
        presenter.pause();
        RequestManagerProvider.getGlide(getActivity()).clearMemory();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The observer is disposed with the view so a dead adapter no longer gets column updates.
        if(oneColumnModeSubscriber!=null){
            oneColumnModeSubscriber.dispose();
        }
        unbinder.unbind();
        presenter.detach();
        RequestManagerProvider.getGlide(getActivity()).clearMemory();
    }

}
