/*
 * Holds a text label that ItemAdapter shows as each row's title.
 */
package app.trend.percentage.model;

import android.view.View;

public class Account{

    public String label;

    public Account(int r, String label, View.OnClickListener listener) {
        this.label = label;
    }
}
