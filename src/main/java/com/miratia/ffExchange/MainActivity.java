/*
 * Shows one of four tab fragments in a single frame and keeps the wallet balance view in the
 * action bar. A bottom navigation selection goes to showTab, which builds a new fragment for the
 * chosen item and swaps it into the frame. The options menu finds the balance view, publishes it
 * through a static field for other code to write to, and starts it at the last stored balance.
 */
package com.miratia.ffExchange;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.miratia.ffExchange.utils.Constants;
import com.miratia.ffExchange.views.fragments.HistoryFragment;
import com.miratia.ffExchange.views.fragments.MainFragment;
import com.miratia.ffExchange.views.fragments.ProfileFragment;
import com.miratia.ffExchange.views.fragments.WalletFragment;

/**
 * The home screen after the MPIN: four tabs (home, wallet, history, profile) and the wallet
 * balance in the action bar, which MainFragment fills when the balance arrives.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Null until onCreateOptionsMenu finds the action view. Being static, it points at the view of
     * whichever activity instance last built its menu, so any writer must check it for null first.
     */
    public static TextView textViewWalletBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setOnItemSelectedListener(this::showTab);
        // Only on a fresh start. After recreation the fragment manager restores the shown
        // fragment, and selecting the item again would swap in a new home fragment.
        if (savedInstanceState == null) {
            bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }
    }

    private boolean showTab(MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.navigation_wallet) {
            fragment = new WalletFragment();
        } else if (id == R.id.navigation_history) {
            fragment = new HistoryFragment();
        } else if (id == R.id.navigation_profile) {
            fragment = new ProfileFragment();
        } else {
            fragment = new MainFragment();
        }
        // replace removes the current fragment, so each tab switch builds its fragment anew, and
        // nothing goes on the back stack.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameLayout, fragment).commit();
        // Returning true lets the bar mark the item as selected.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main1, menu);
        View actionView = menu.findItem(R.id.action_wallet).getActionView();
        // The action view is null when the menu item defines none; the balance field then stays
        // unset.
        if (actionView != null) {
            textViewWalletBalance = actionView.findViewById(R.id.textWalletBalance);
            textViewWalletBalance.setText(Constants.WALLET_BALANCE);
        }
        return super.onCreateOptionsMenu(menu);
    }
}
