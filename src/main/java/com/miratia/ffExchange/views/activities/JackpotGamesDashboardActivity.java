/*
 * Shows a menu for one bazaar. It reads the bazaar and its display name from the starting intent,
 * sets the title, and wires five tappable views to other screens. The three game views forward the
 * same bazaar object plus a gameName extra to a bidding screen. The Starline and main game views
 * open their screens with no extras.
 */
package com.miratia.ffExchange.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.MainActivity;
import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.BazaarList;

public class JackpotGamesDashboardActivity extends AppCompatActivity {
    @BindView(R.id.leftDigit)
    ImageView leftDigit;
    @BindView(R.id.jodiAnk)
    ImageView jodiAnk;
    @BindView(R.id.rightDigit)
    ImageView rightDigit;
    @BindView(R.id.textViewStarline)
    TextView textViewStarline;
    @BindView(R.id.textViewMainGame)
    TextView textViewMainGame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jackpot_games_dashboard);
        // Binds the five views before listeners attaches click handlers to them.
        ButterKnife.bind(this);
        listeners();
    }

    private void listeners() {
        // Read once and captured by the click handlers below; if the intent has no bazar extra
        // this is null, and that null is forwarded to the game screens.
        BazaarList bazaar = (BazaarList) getIntent().getSerializableExtra("bazar");
        // Falls back to a fixed title when bazarName is absent. JackpotGamesList passes a name
        // built from the close time, so a close time of 21:30 gives the title FF Exchange 2
        // (21:30).
        setTitle(getIntent().getStringExtra("bazarName")==null? "FF Exchange 2" : getIntent().getStringExtra("bazarName"));

        leftDigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left Digit and Right Digit open the same screen class; only the gameName extra
                // tells them apart.
                startActivity(new Intent(JackpotGamesDashboardActivity.this, PlayBidJackpotGamesActivity.class)
                        .putExtra("gameName", "Left Digit").putExtra("bazar", bazaar));
            }
        });

        jodiAnk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jodi Ank uses a separate screen class but the same two extras.
                startActivity(new Intent(JackpotGamesDashboardActivity.this, PlayBidJackpotJodiGameActivity.class)
                        .putExtra("gameName", "Jodi Ank").putExtra("bazar", bazaar));
            }
        });

        rightDigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JackpotGamesDashboardActivity.this, PlayBidJackpotGamesActivity.class)
                        .putExtra("gameName", "Right Digit").putExtra("bazar", bazaar));
            }
        });

        textViewStarline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JackpotGamesDashboardActivity.this, StarLineGamesListActivity.class));
            }
        });

        textViewMainGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with no bazaar extras.
                startActivity(new Intent(JackpotGamesDashboardActivity.this, MainActivity.class));
            }
        });
    }

    private void addAnimation(int anim, ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        imageView.startAnimation(animation);
    }

}
