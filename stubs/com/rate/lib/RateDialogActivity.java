// Stand-in for the rating library com.rate.lib: a rating screen. "Rate" with at least one star
// records the rating as done (KEY_RATING_DONE in the PREFS_NAME preferences) and closes;
// "Later" closes and records nothing.
package com.rate.lib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;

public class RateDialogActivity extends Activity {

    public static final String PREFS_NAME = "rate_lib_prefs";
    public static final String KEY_RATING_DONE = "rating_done";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        final RatingBar stars = new RatingBar(this);
        stars.setNumStars(5);
        stars.setStepSize(1f);
        layout.addView(stars, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        final Button rate = new Button(this);
        rate.setText("Rate");
        rate.setOnClickListener(v -> {
            if (stars.getRating() < 1f) return;
            getSharedPreferences(PREFS_NAME, MODE_PRIVATE).edit().putBoolean(KEY_RATING_DONE, true).apply();
            finish();
        });
        layout.addView(rate);
        final Button later = new Button(this);
        later.setText("Later");
        later.setOnClickListener(v -> finish());
        layout.addView(later);
        setContentView(layout);
    }
}
