package com.brateren.atlantis.Pojo.MultipleFile_Item;

import com.kbeanie.multipicker.api.entity.ChosenFile;

/**
 * A file picked for a comment or ticket; flag marks it in the picker list.
 */
public class MultipleFileResult {

    private ChosenFile chosenFile;
    private boolean flag;

    public ChosenFile getChosenFile() {
        return chosenFile;
    }

    public void setChosenFile(ChosenFile chosenFile) {
        this.chosenFile = chosenFile;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
