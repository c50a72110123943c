/*
 * Shows a grid of game tiles for one bazar and opens the screen for the tapped choice. onCreate
 * binds the views, enables the up arrow and reads the serializable bazar and its name from the
 * launching intent. It then sets six click listeners. The four image tiles all open
 * PlayBidStarlineActivity with a fixed game name plus the same bazar, and the two text links open
 * the jackpot list and the main screen.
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

import java.util.Objects;

public class StarLineGamesDashboardActivity extends AppCompatActivity {

    @BindView(R.id.singleDigitGame)
    ImageView singleDigitGame;
    @BindView(R.id.singlePana)
    ImageView singlePana;
    @BindView(R.id.doublePana)
    ImageView doublePana;
    @BindView(R.id.triplePana)
    ImageView triplePana;
    @BindView(R.id.textViewJackpotGame)
    TextView textViewJackpotGame;
    @BindView(R.id.textViewMainGame)
    TextView textViewMainGame;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_line_games_dashboard);
        ButterKnife.bind(this);

        // requireNonNull turns a theme without an action bar into an immediate
        // NullPointerException here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Captured once as final so every listener forwards the same object; if the extra is
        // absent it is null and is passed on as null.
        final BazaarList bazar = (BazaarList) getIntent().getSerializableExtra("bazar");
        // Falls back to a fixed title when no "bazarName" extra is supplied.
        setTitle(getIntent().getStringExtra("bazarName") == null ? "FF Exchange 2" : getIntent().getStringExtra("bazarName"));

        textViewJackpotGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The jackpot list, where a slot is chosen before its dashboard opens.
                startActivity(new Intent(StarLineGamesDashboardActivity.this, JackpotGamesList.class));
            }
        });
        textViewMainGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarLineGamesDashboardActivity.this, MainActivity.class));
            }
        });

        singleDigitGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "gameName" string is the only thing that differs between the four tiles; the
                // next screen receives it together with the bazar.
                startActivity(new Intent(StarLineGamesDashboardActivity.this, PlayBidStarlineActivity.class).putExtra("gameName", "Single Digit").putExtra("bazar", bazar));
            }
        });

        doublePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarLineGamesDashboardActivity.this, PlayBidStarlineActivity.class).putExtra("gameName", "Double Panna").putExtra("bazar", bazar));
            }
        });

        singlePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarLineGamesDashboardActivity.this, PlayBidStarlineActivity.class).putExtra("gameName", "Single Panna").putExtra("bazar", bazar));
            }
        });

        triplePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StarLineGamesDashboardActivity.this, PlayBidStarlineActivity.class).putExtra("gameName", "Triple Panna").putExtra("bazar", bazar));
            }
        });

    }

    /**
     * Loads the animation resource with the given id and starts it on imageView at once; anim must
     * be an animation resource id, or loadAnimation throws.
     */
    private void addAnimation(int anim, ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        imageView.startAnimation(animation);
    }

}
