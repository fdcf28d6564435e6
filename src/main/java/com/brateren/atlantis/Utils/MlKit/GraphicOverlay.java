package com.brateren.atlantis.Utils.MlKit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The layer laid over the expense picture where text recognition results are drawn. It holds no
 * graphics of its own and draws nothing until results are added.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
