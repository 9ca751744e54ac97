/*
 * Shows the activity_market_place layout and passes its R.id.main view, with a CompositeCallbacks
 * built from 5, to ViewCompatHelper.applyWindowInsets.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;

import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.ViewRegistry;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.CompositeCallbacks;

public class MarketPlace extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before setContentView, so whatever it changes is already
        // in place when the layout is inflated.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.activity_market_place);
        View contentView = findViewById(R.id.main);
        CompositeCallbacks insetsListener = new CompositeCallbacks(5);
        WeakHashMap viewMap = ViewRegistry.viewMap;
        ViewCompatHelper.applyWindowInsets(contentView, insetsListener);
    }
}
