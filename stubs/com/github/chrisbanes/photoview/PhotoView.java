/*
 * Only the context-and-attributes constructor exists here; the library class also has two others.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for PhotoView 2, which no registry here serves: it hands on to the served PhotoView
 * 1.2.4 (uk.co.senab.photoview), which does the zooming and panning.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
