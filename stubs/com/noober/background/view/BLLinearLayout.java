// Stand-in for BackgroundLibrary's BLLinearLayout, which no registry here serves: a plain
// LinearLayout; the library's bl_ background attributes are not read, android:background is.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
