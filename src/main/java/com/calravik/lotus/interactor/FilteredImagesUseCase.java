/*
 * Turns the stored regions of one item into flood-filled tile cursors. createRequest loads the
 * cursor list for FilterParams.id from CategoryRepository. For each cursor it runs
 * ImageProcessor.floodFill from that cursor's tile index over the pixel buffer in FilterParams,
 * then copies the old position onto the new cursor.
 */
package com.calravik.lotus.interactor;

import com.calravik.lotus.domain.executor.SchedulerProvider;
import com.calravik.lotus.domain.executor.WorkExecutor;
import com.calravik.lotus.domain.model.TileCursor;
import com.calravik.lotus.domain.repository.CategoryRepository;
import com.calravik.lotus.presentation.image.ImageProcessor;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class FilteredImagesUseCase extends UseCase<List<TileCursor>, FilteredImagesUseCase.FilterParams>{
    private final CategoryRepository repository;

    public FilteredImagesUseCase(final CategoryRepository repository, WorkExecutor subscribeScheduler, SchedulerProvider observeScheduler) {
        super(subscribeScheduler, observeScheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<List<TileCursor>> createRequest(final FilterParams params) {
        // Because of the map step, the emitted list always has the same size and order as the
        // repository's list; an empty list maps to an empty list.
        return repository.getRegions(params.id)
                .map(new Function<List<TileCursor>, List<TileCursor>>() {
                    @Override
                    public List<TileCursor> apply(List<TileCursor> cursors) {
                        List<TileCursor> updated = new ArrayList<>();
                        for(TileCursor tileCursor : cursors) {
                            // Every call reads the same pixels array with the same width and
                            // height. Only the tile index changes per cursor.
                            TileCursor cursor = ImageProcessor.floodFill(tileCursor.tileIndex,
                                    params.pixels, params.width, params.height);
                            // floodFill's cursor does not carry the original position, so it is
                            // copied from the source cursor here.
                            cursor.setPosition(tileCursor.getPosition());
                            updated.add(cursor);
                        }
                        return updated;
                    }
                });
    }

    public static class FilterParams{
        /**
         * id is package-private, and the other fields are private but still readable from the
         * enclosing class, which is how createRequest reaches all four.
         */
        Long id;
        private int[] pixels;
        private int width;
        private int height;

        public FilterParams(Long id, int[] pixels, int width, int height){
            this.id = id;
            this.pixels = pixels;
            this.width = width;
            this.height = height;
        }
    }
}
