/*
 * Dagger factory for OnboardingPresenter. It holds one provider per constructor argument and, on
 * every get, pulls a fresh value from each in constructor order and passes them to a new
 * presenter, so nothing is cached between calls. The asserts reject null providers only when Java
 * assertions are enabled; otherwise a null provider surfaces as a NullPointerException at the
 * first get.
 */
package com.calravik.lotus.presentation.presenter;

import android.content.Context;

import com.calravik.lotus.interactor.FeedUseCase;
import com.calravik.lotus.interactor.SectionPipelineTask;
import com.calravik.lotus.interactor.SectionSaveTask;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds an OnboardingPresenter from its providers, a new one per get().
 */
public final class OnboardingPresenter_Factory implements Factory<OnboardingPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<SectionPipelineTask> updateSourceProvider;

  private final Provider<SectionSaveTask> imageDownloaderProvider;

  private final Provider<FeedUseCase> catalogSourceProvider;

  public OnboardingPresenter_Factory(
      Provider<Context> contextProvider,
      Provider<SectionPipelineTask> updateSourceProvider,
      Provider<SectionSaveTask> imageDownloaderProvider,
      Provider<FeedUseCase> catalogSourceProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert updateSourceProvider != null;
    this.updateSourceProvider = updateSourceProvider;
    assert imageDownloaderProvider != null;
    this.imageDownloaderProvider = imageDownloaderProvider;
    assert catalogSourceProvider != null;
    this.catalogSourceProvider = catalogSourceProvider;
  }

  @Override
  public OnboardingPresenter get() {
    // Argument order must match the presenter's constructor: context, update check task, image
    // download task, catalog load task.
    return new OnboardingPresenter(
        contextProvider.get(),
        updateSourceProvider.get(),
        imageDownloaderProvider.get(),
        catalogSourceProvider.get());
  }

  /**
   * Static entry point that wraps the four providers in a new factory.
   */
  public static Factory<OnboardingPresenter> create(
      Provider<Context> contextProvider,
      Provider<SectionPipelineTask> updateSourceProvider,
      Provider<SectionSaveTask> imageDownloaderProvider,
      Provider<FeedUseCase> catalogSourceProvider) {
    return new OnboardingPresenter_Factory(
        contextProvider, updateSourceProvider, imageDownloaderProvider, catalogSourceProvider);
  }
}
