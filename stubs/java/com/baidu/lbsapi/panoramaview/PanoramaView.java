// Stand-in for the Baidu panorama SDK (not served): the panorama view, a plain View that renders no
// panorama; its settings change nothing.
package com.baidu.lbsapi.panoramaview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class PanoramaView extends View {
    public enum ImageDefinition { ImageDefinitionMiddle }

    public PanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowTopoLink(boolean show) { }

    public void setPanoramaImageLevel(ImageDefinition definition) { }

    public void setPanorama(double longitude, double latitude) { }

    public void setPanoramaViewListener(PanoramaViewListener listener) { }

    public void destroy() { }
}
