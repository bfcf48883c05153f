/*
 * Builds and runs the app's use cases from plain tests. p wraps ready objects as javax.inject
 * Providers for the generated factories, and executor and scheduler supply the app's own
 * threading. run subscribes and waits for the first result by turning the main looper through
 * await. Other helpers check whether use cases are done, read data sources off the main thread,
 * and create empty work files.
 */
package com.calravik.lotus.data;

import android.content.Context;
import android.os.Looper;

import com.calravik.lotus.data.executor.BackgroundExecutorProvider;
import com.calravik.lotus.data.repository.DefaultRepositoryImpl;
import com.calravik.lotus.data.repository.PreferenceRepositoryImpl;
import com.calravik.lotus.data.repository.SelectedItemRepositoryImpl;
import com.calravik.lotus.data.repository.SelectionRepositoryImpl;
import com.calravik.lotus.data.repository.datasource.CatalogDataSourceProvider;
import com.calravik.lotus.data.repository.datasource.SessionSourceProvider;
import com.calravik.lotus.data.repository.datasource.room.DataSourceProvider;
import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.SectionGroup;
import com.calravik.lotus.interactor.FeedUseCaseFactory;
import com.calravik.lotus.interactor.NoOpSubscriber;
import com.calravik.lotus.interactor.UseCase;
import com.calravik.lotus.presentation.ProviderFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import static org.robolectric.Shadows.shadowOf;

/** Hands use cases the app's executor and main-thread scheduler, and waits for their results. */
public final class DataTestSupport {
    private DataTestSupport() {
    }

    /**
     * Returns the same instance on every get.
     */
    public static <T> Provider<T> p(final T value) {
        return new Provider<T>() {
            @Override
            public T get() {
                return value;
            }
        };
    }

    public static Provider<WorkExecutor> executor() {
        return p((WorkExecutor) BackgroundExecutorProvider.getInstance().get());
    }

    public static Provider<SchedulerProvider> scheduler() {
        return p((SchedulerProvider) ProviderFactory.getFactory().get());
    }

    /** Executes the use case and returns its first value; an error fails the test. */
    @SuppressWarnings("unchecked")
    public static <T, P> T run(UseCase<T, P> useCase, P params) {
        // Values and errors share one list; the first entry decides the outcome, and later ones
        // are ignored.
        final List<Object> out = new ArrayList<>();
        useCase.execute(new NoOpSubscriber<T>() {
            @Override
            public void onNext(T value) {
                out.add(value);
            }

            @Override
            public void onError(Throwable error) {
                out.add(error);
            }
        }, params);
        // Results are delivered through the main-thread scheduler, so the looper must turn before
        // onNext can run.
        await(() -> !out.isEmpty());
        if (out.get(0) instanceof Throwable) {
            throw new AssertionError((Throwable) out.get(0));
        }
        // The first entry is not a Throwable, so it came from onNext and has type T.
        return (T) out.get(0);
    }

    /** The catalog as FeedUseCase loads it, joined as the app joins it. */
    public static SectionGroup loadCatalog(Context context) {
        // Each call builds new repositories, so only stored data and SelectionRepositoryImpl's
        // static selection carry over from one call to the next.
        return run(FeedUseCaseFactory.create(MembersInjectors.noOp(),
                p(new SelectedItemRepositoryImpl(new DataSourceProvider(context))),
                p(new SelectionRepositoryImpl()),
                p(new PreferenceRepositoryImpl(new CatalogDataSourceProvider(context))),
                p(new DefaultRepositoryImpl(new SessionSourceProvider(context))),
                executor(), scheduler()).get(), 0);
    }

    /**
     * Whether the callbacks of these use cases have all come back: each one disposes its use case,
     * which drops every request the use case still has running, also a newer one.
     */
    public static boolean settled(UseCase<?, ?>... useCases) {
        try {
            // Reads UseCase's private disposables by reflection; a non-empty composite means a
            // subscription is still held.
            Field field = UseCase.class.getDeclaredField("disposables");
            field.setAccessible(true);
            for (UseCase<?, ?> useCase : useCases) {
                if (((CompositeDisposable) field.get(useCase)).size() > 0) {
                    return false;
                }
            }
            return true;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The first value of a data-source call, made off the main thread as Room requires. */
    public static <T> T first(Observable<T> source) {
        // blockingFirst waits on the test thread while the call runs on an io thread; an empty
        // source throws NoSuchElementException.
        return source.subscribeOn(Schedulers.io()).blockingFirst();
    }

    /** Runs the main looper until done holds, for at most 30 s. */
    public static void await(BooleanSupplier done) {
        // The condition is checked before each turn, so one that already holds returns at once.
        // idle runs every task due now, and the sleep gives background threads time to post more.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The myWorks file of a work, as FileDrawingCache names it. */
    public static File workFile(Context context, long id, String ext) {
        // Example: id 7 with ".svg" gives myWorks/7.svg under the app's external files root.
        return new File(context.getExternalFilesDir(null), "myWorks/" + id + ext);
    }

    /** Writes empty files of the given extensions for a work. */
    public static void touchWork(Context context, long id, String... exts) throws IOException {
        for (String ext : exts) {
            File file = workFile(context, id, ext);
            // Creates myWorks if it is missing; opening and closing the stream creates the file,
            // or truncates it, to zero bytes.
            file.getParentFile().mkdirs();
            new FileOutputStream(file).close();
        }
    }

    public static final String[] ALL_FILES = {".pixels", ".svg", ".png", ".areaInfos", ".undoValues"};
}
