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
        final ProjectBundle mesh = new ProjectBundle(image.getPictureId());
        mesh.setPayload(image.getPendingSelection());
        mesh.setBlockMap(new IntArrayBox(image.getBlockMap()));
        mesh.setPixels(image.getPixels());
        return mesh;
    }
}
