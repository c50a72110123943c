/*
 * Unlocks the app by checking a PIN entered on a PinLockView against Constants.MPIN, and opens
 * MainActivity when they match. The indicator dots are attached to the pin view so they follow the
 * entry. A wrong PIN clears the view and shows the error text, and any later key change hides that
 * error again. The change-code link goes back to LogInActivity, whose login saves a new passcode.
 */
package com.miratia.ffExchange.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.miratia.ffExchange.MainActivity;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.utils.Constants;

public class MpinActivity extends AppCompatActivity {
    @BindView(R.id.pinView)
    PinLockView pinView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.indicator_dots)
    IndicatorDots indicatorDots;
    @BindView(R.id.textViewChangeCode)
    TextView textViewChangeCode;
    @BindView(R.id.textViewError)
    TextView textViewError;
    private int count =1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mpin);
        ButterKnife.bind(this);
        // Listeners need the views bound just above.
        clickListeners();
    }

    private void clickListeners() {
        textViewChangeCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This activity is not finished here, so pressing back from the login screen
                // returns to it.
                startActivity(new Intent(MpinActivity.this,LogInActivity.class));
            }
        });
        pinView.attachIndicatorDots(indicatorDots);
        pinView.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String pin) {
                // The comparison uses the in-memory Constants.MPIN. If that is null, equals
                // returns false and every PIN is rejected.
                if (pin.equals(Constants.MPIN)){
                        startActivity(new Intent(MpinActivity.this,MainActivity.class));
                        // Finishing drops the PIN screen, so pressing back from MainActivity does
                        // not return to it.
                        finish();
                }else {
                    pinView.resetPinLockView();
                    textViewError.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onEmpty() {

            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {
                // Hides the mismatch error as soon as the entry changes again.
                textViewError.setVisibility(View.GONE);
            }
        });
    }
}
