package com.brateren.atlantis.Pojo.MultipleFile_Item;

import com.kbeanie.multipicker.api.entity.ChosenFile;

/**
 * An image or video picked for a comment; flag marks it in the picker grid.
 */
public class MultipleImageResult {

    private ChosenFile chosenImage;
    private boolean flag;

    public ChosenFile getChosenImage() {
        return chosenImage;
    }

    public void setChosenImage(ChosenFile chosenImage) {
        this.chosenImage = chosenImage;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
