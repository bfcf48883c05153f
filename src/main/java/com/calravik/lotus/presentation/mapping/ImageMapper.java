package com.calravik.lotus.presentation.mapping;

import com.calravik.lotus.domain.model.IntArrayBox;
import com.calravik.lotus.domain.model.ProjectBundle;
import com.calravik.lotus.presentation.image.ImageState;

public class ImageMapper {

    ImageMapper() {
    }

    /**
     * The picture id becomes the bundle id, the pending selection the payload, and the wrapped block
     * map the palette.
     */
    public ProjectBundle mapImage(ImageState image) {
        final ProjectBundle bundle = new ProjectBundle(image.getPictureId());
        bundle.setPayload(image.getPendingSelection());
        bundle.setPalette(new IntArrayBox(image.getBlockMap()));
        bundle.setLayout(image.getPixels());
        return bundle;
    }
}
