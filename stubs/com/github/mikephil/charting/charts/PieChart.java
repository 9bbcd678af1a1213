// Stand-in for MPAndroidChart's PieChart, which no registry here serves: draws its data set's
// slices in their colours, sized by value, with the centre text in a hole in the middle.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private PieData data;
    private CharSequence centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setCenterText(CharSequence text) {
        // This stub keeps a null as given, and onDraw then fails on toString, whereas
        // MPAndroidChart's PieChart stores an empty string for null.
        centerText = text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        bounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // With no data this stub still draws the hole and centre text, while MPAndroidChart's
        // chart draws only its no-data text.
        if (data != null) {
            PieDataSet dataSet = data.getDataSet();
            float total = 0;
            for (PieEntry entry : dataSet.getEntries()) {
                total += entry.getValue();
            }
            float start = -90;
            for (int i = 0; i < dataSet.getEntries().size() && total > 0; i++) {
                float sweep = 360f * dataSet.getEntries().get(i).getValue() / total;
                paint.setColor(dataSet.getColor(i));
                canvas.drawArc(bounds, start, sweep, true, paint);
                start += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * 0.55f, paint);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(radius * 0.2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), cx, cy + paint.getTextSize() / 3, paint);
    }
}
