/*
 * Shows the general terms screen from its XML layout: theme first, then the layout, then ads
 * attached, then an insets listener set on the root view with id main.
 */
package tellalin.malipo.activities;

import android.os.Bundle;
import android.view.View;

import java.util.WeakHashMap;

import tellalin.malipo.R;

import unnamed.al5;
import unnamed.BaseActivity;
import unnamed.ThemeHelper;
import unnamed.ViewCompatHelper;
import unnamed.AdManager;
import unnamed.ErrorFallback;

public class GeneralTermsActivity extends BaseActivity {
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); ThemeHelper.apply(this); setContentView(R.layout.activity_general_terms); AdManager.attach(this);
        View main = findViewById(R.id.main);
        ErrorFallback edgeToEdgeInsets = new ErrorFallback(20);
        WeakHashMap weakHashMap = al5.a;
        ViewCompatHelper.setInsetsListener(main, edgeToEdgeInsets);
    }
}
