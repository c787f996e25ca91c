package j2;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The forecast page: a list that the daily or hourly forecast adapter fills.
 */
public class ForecastView extends RecyclerView {
    public ForecastView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
