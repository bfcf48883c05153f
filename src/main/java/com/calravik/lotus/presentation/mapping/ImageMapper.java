package com.calravik.lotus.presentation.mapping;

import com.calravik.lotus.domain.model.IntArrayBox;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.presentation.image.ImageState;

public class ImageMapper {

    ImageMapper() {
    }

    /**
     * The picture id becomes the pictureId, the pending selection the payload, and the wrapped
     * block map the blockMap.
     */
    public ProjectBundle mapImage(ImageState image) {
        final ProjectBundle bundle = new ProjectBundle(image.getPictureId());
        bundle.setPayload(image.getPendingSelection());
        bundle.setBlockMap(new IntArrayBox(image.getBlockMap()));
        bundle.setPixels(image.getPixels());
        return bundle;
    }
}
