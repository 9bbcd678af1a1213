package app.trend.percentage.model;

import java.util.ArrayList;
import java.util.List;

import app.trend.ui.page.data.RankEntry;

public class TrendItem {
    /**
     * Starts at zero with an empty, non-null list, so readers need no null check before it is
     * filled.
     */
    public float title = 0;
    public List<RankEntry> iconRes = new ArrayList<>();

    public TrendItem() {
    }
}
