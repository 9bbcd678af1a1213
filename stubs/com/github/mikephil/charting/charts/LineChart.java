// Stand-in for MPAndroidChart's LineChart, which no registry here serves: draws each data set as
// a line in its colour over a base line, x and y scaled to fit the view, with a legend of labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(4);
    }

    public void setData(LineData data) {
        this.data = data;
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = 40;
        float width = getWidth() - 2 * pad;
        float bottom = getHeight() - pad;
        float height = bottom - 2 * pad;
        paint.setColor(Color.GRAY);
        canvas.drawLine(pad, bottom, pad + width, bottom, paint);
        // With no data this stub draws only the base line, while MPAndroidChart's chart draws its
        // no-data text instead.
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        for (LineDataSet dataSet : data.getDataSets()) {
            for (Entry entry : dataSet.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        float spanX = maxX > minX ? maxX - minX : 1;
        float spanY = maxY > 0 ? maxY : 1;
        paint.setTextSize(pad * 0.6f);
        float legendX = pad;
        for (LineDataSet dataSet : data.getDataSets()) {
            paint.setColor(dataSet.getColor());
            float lastX = 0;
            float lastY = 0;
            for (int i = 0; i < dataSet.getEntries().size(); i++) {
                Entry entry = dataSet.getEntries().get(i);
                float x = pad + (entry.getX() - minX) / spanX * width;
                float y = bottom - entry.getY() / spanY * height;
                if (i > 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                canvas.drawCircle(x, y, 5, paint);
                lastX = x;
                lastY = y;
            }
            canvas.drawText(dataSet.getLabel(), legendX, pad * 0.8f, paint);
            legendX += paint.measureText(dataSet.getLabel()) + pad;
        }
    }
}
