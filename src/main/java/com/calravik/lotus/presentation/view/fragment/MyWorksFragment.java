package com.calravik.lotus.presentation.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calravik.lotus.R;
import com.calravik.lotus.domain.model.TimingRecord;
import com.calravik.lotus.presentation.presenter.MyPicturesPresenter;
import com.calravik.lotus.presentation.view.contract.MyWorksView;
import com.calravik.lotus.presentation.view.fragment.adapter.MyWorksListAdapter;
import com.calravik.lotus.presentation.view.injection.Injector;

import java.util.List;

import javax.inject.Inject;

/**
 * Screen listing saved works. Every user action goes to the presenter, and the presenter drives
 * visibility back through the MyWorksView methods.
 */
public class MyWorksFragment extends BaseFragment implements MyWorksView, MyWorksListAdapter.DeleteListener {

	@Inject MyPicturesPresenter presenter;

	RecyclerView.LayoutManager layoutManager;
	@BindView(R.id.previewList) RecyclerView previewList;
	@BindView(R.id.emptyLayout) LinearLayout emptyLayout;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.defaultTitleTextView) TextView defaultTitleTextView;
	@BindView(R.id.deletionTitleTextView) TextView deletionTitleTextView;
	@BindView(R.id.editModeButton) ImageView editModeButton;
	@BindView(R.id.doneButton) TextView doneButton;
	@BindView(R.id.tileModeButton) ImageView tileModeButton;

	private MyWorksListAdapter adapter;
	/**
	 * Static, so this flag is shared by all instances of the fragment and outlives any one of
	 * them.
	 */
	private static boolean editMode = false;
	private Unbinder unbinder;

	public MyWorksFragment() {
		// Keeps this instance and its injected presenter across configuration changes. The views
		// are still rebuilt, so onCreateView and onViewCreated run again each time.
		setRetainInstance(true);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_works, container, false);
		// Binding has to come before the toolbar field is used below. The returned unbinder is
		// released in onDestroyView.
		unbinder = ButterKnife.bind(this, view);
		((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
		previewList.setLayoutManager(layoutManager);
		adapter = new MyWorksListAdapter(getActivity().getApplicationContext(), this);
		adapter.setFragment(this);
		// This must be set before setAdapter. RecyclerView rejects changes to stable ids once an
		// observer is registered.
		adapter.setHasStableIds(true);
		previewList.setAdapter(adapter);

		// The saved mode (default false) is applied to the presenter, adapter and icon before
		// initialize, so the first list of works already uses it.
		SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
		boolean oneColumn = prefs.getBoolean("ONE_COLUMN_MODE_MY_WORKS_PREF", false);
		presenter.setOneColumnMode(oneColumn);
		adapter.setSingleColumn(oneColumn);
		updateTileModeIcon(oneColumn);
		// The view is attached before initialize so the presenter can call back into it straight
		// away.
		presenter.setView(this);
		presenter.initialize();
	}

	@Override
	public void setOneColumnMode(boolean oneColumn) {
		updateTileModeIcon(oneColumn);
		adapter.setSingleColumn(oneColumn);
		SharedPreferences prefs = getActivity().getApplicationContext().getSharedPreferences("PREFS_FILE", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("ONE_COLUMN_MODE_MY_WORKS_PREF", oneColumn);
		// commit() writes synchronously, so the next onViewCreated reads the new value.
		editor.commit();
	}

	private void updateTileModeIcon(boolean oneColumn) {
		if(oneColumn) {
			tileModeButton.setImageResource(R.drawable.ic_view_gridandcard);
		}
		else {
			tileModeButton.setImageResource(R.drawable.ic_view_card);
		}
	}

	@Override
	public void setEditMode(boolean editMode) {
		// This assigns the static field.
		this.editMode = editMode;
		adapter.setDeleteMode(editMode);
	}

	@Override
	public void showWorks(List<TimingRecord> works) {
		adapter.setWorks(works);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection happens in onCreate. For a retained instance that runs once, and it precedes
		// any use of presenter in onViewCreated.
		Injector.inject(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		presenter.onResume();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		presenter.onPause();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.onDestroyView();
		// Nulls every bound view, so no view method here may run after this point.
		unbinder.unbind();
	}

	@OnClick(R.id.tileModeButton) public void onTileModeButton() {
		presenter.onTileModeClicked();
	}

	@OnClick(R.id.selectPictureButton) void onSelectPictureButtonClicked() {
		presenter.onSelectPictureClicked();
	}

	@OnClick(R.id.editModeButton) public void onEditModeButtonClicked() {
		presenter.onEditModeClicked();
	}

	@OnClick(R.id.doneButton) public void onDoneButtonClicked() {
		presenter.onDoneClicked();
	}

	@Override
	public void showDefaultTitle() {
		defaultTitleTextView.setVisibility(View.VISIBLE);
		deletionTitleTextView.setVisibility(View.GONE);
	}

	@Override
	public void showDeletionTitle() {
		defaultTitleTextView.setVisibility(View.GONE);
		deletionTitleTextView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onDeleteRequested(long workId) {
		presenter.deleteWork(workId);
	}

	@Override
	public void showPreviewList() {
		previewList.setVisibility(View.VISIBLE);
	}

	@Override
	public void hidePreviewList() {
		previewList.setVisibility(View.GONE);
	}

	@Override
	public void showEmptyLayout() {
		emptyLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideEmptyLayout() {
		emptyLayout.setVisibility(View.GONE);
	}

	@Override
	public void showEditModeButton() {
		editModeButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideEditModeButton() {
		editModeButton.setVisibility(View.GONE);
	}

	@Override
	public void showDoneButton() {
		doneButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideDoneButton() {
		doneButton.setVisibility(View.GONE);
	}

	@Override
	public void hideTileModeButton() {
		tileModeButton.setVisibility(View.GONE);
	}

	@Override
	public void showTileModeButton() {
		tileModeButton.setVisibility(View.VISIBLE);
	}
}
