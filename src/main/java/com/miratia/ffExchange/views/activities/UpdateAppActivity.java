/*
 * Offers a single action that opens a fixed download address. onCreate binds the views and wires
 * the update button. A tap sends an ACTION_VIEW intent for that address to whichever installed app
 * handles it.
 */
package com.miratia.ffExchange.views.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.utility.Utils;

public class UpdateAppActivity extends AppCompatActivity {

    TextView updateNow;
    TextView version;
    LinearLayout updateInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        ButterKnife.bind(this);
        listeners();
    }

    private void listeners() {
        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                update();
            }
        });
    }

    private void update() {
        try {
            Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://downloads.example/landing/app.apk"));
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            Utils.showToast(this, "No application can handle this request.");
            e.printStackTrace();
        }
    }
}
