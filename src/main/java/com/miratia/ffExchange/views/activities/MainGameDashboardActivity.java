/*
 * Shows game tiles for one bazaar and starts the matching play screen when a tile is tapped.
 * getIntentData reads the serialized BazaarList and the title from the launching intent, picks the
 * full or the reduced tile set, and hands the bazaar and the chosen play activity to listeners.
 * Each tile sends its game name under "gameName" and the same bazaar object under "bazar".
 */
package com.miratia.ffExchange.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miratia.ffExchange.R;
import com.miratia.ffExchange.models.BazaarList;

public class MainGameDashboardActivity extends AppCompatActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; getIntentData and listeners rely on these fields
     * being set.
     */
    @BindView(R.id.singleDigitGame)
    ImageView singleDigitGame;
    @BindView(R.id.jodiAnk)
    ImageView jodiAnk;
    @BindView(R.id.singlePana)
    ImageView singlePana;
    @BindView(R.id.doublePana)
    ImageView doublePana;
    @BindView(R.id.triplePana)
    ImageView triplePana;
    @BindView(R.id.halfSangam)
    ImageView halfSangam;
    @BindView(R.id.fullSanagam)
    ImageView fullSanagam;
    @BindView(R.id.spMotor)
    ImageView spMotor;
    @BindView(R.id.dpMotor)
    ImageView dpMotor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_game_dashboard);
        // Binding must come before getIntentData, which hides tiles and attaches listeners to
        // them.
        ButterKnife.bind(this);
        getIntentData();
    }

    /**
     * If a "dashboard2" extra is present, whatever its value, five tiles are hidden and the single
     * digit, jodi, single panna and triple panna tiles open PlayBidStarlineActivity. Otherwise all
     * nine tiles show and those tiles open PlayBidMainGameActivity.
     */
    private void getIntentData() {
        // This is null when the launching intent has no "bazar" extra, and it is then forwarded as
        // null in every launch.
        BazaarList bazar = (BazaarList) getIntent().getSerializableExtra("bazar");
        // Falls back to the fixed title when no "bazarName" extra is given.
        setTitle(getIntent().getStringExtra("bazarName") == null ? "FF Exchange 2" : getIntent().getStringExtra("bazarName"));
        if (getIntent().getStringExtra("dashboard2") != null) {
            doublePana.setVisibility(View.GONE);
            halfSangam.setVisibility(View.GONE);
            fullSanagam.setVisibility(View.GONE);
            spMotor.setVisibility(View.GONE);
            dpMotor.setVisibility(View.GONE);
            listeners(bazar, PlayBidStarlineActivity.class);
        } else {
            listeners(bazar, PlayBidMainGameActivity.class);
        }
    }

    /**
     * bazar and playScreen are final so the anonymous listeners can capture them. Only the first
     * five tiles use playScreen: the two sangam tiles always open PlayBidMainGameActivity and the
     * two motor tiles always open SpDpMotorActivity.
     */
    private void listeners(final BazaarList bazar, final Class playScreen) {
        singleDigitGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainGameDashboardActivity.this, playScreen).
                        putExtra("gameName", "Single Digit").putExtra("bazar", bazar));
            }
        });
        jodiAnk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainGameDashboardActivity.this, playScreen).
                        putExtra("gameName", "Jodi Digit").putExtra("bazar", bazar));
            }
        });
        singlePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainGameDashboardActivity.this, playScreen).
                        putExtra("gameName", "Single Panna").putExtra("bazar", bazar));
            }
        });
        // Uses playScreen, but the reduced dashboard hides this tile, so it can be tapped only on
        // the full dashboard, where playScreen is PlayBidMainGameActivity.
        doublePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainGameDashboardActivity.this, playScreen).
                        putExtra("gameName", "Double Panna").putExtra("bazar", bazar));
            }
        });
        triplePana.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainGameDashboardActivity.this, playScreen).
                        putExtra("gameName", "Triple Panna").putExtra("bazar", bazar));
            }
        });
        halfSangam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens PlayBidMainGameActivity no matter what playScreen is; this tile is hidden
                // on the reduced dashboard.
                startActivity(new Intent(MainGameDashboardActivity.this, PlayBidMainGameActivity.class).
                        putExtra("gameName", "Half Sangam").putExtra("bazar", bazar));
            }
        });
        fullSanagam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainGameDashboardActivity.this, PlayBidMainGameActivity.class).
                        putExtra("gameName", "Full Sangam").putExtra("bazar", bazar));
            }
        });
        spMotor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two motor tiles open the same activity and differ only in the gameName value
                // they send.
                startActivity(new Intent(MainGameDashboardActivity.this, SpDpMotorActivity.class).
                        putExtra("gameName", "SP Motor").putExtra("bazar", bazar));
            }
        });
        dpMotor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainGameDashboardActivity.this, SpDpMotorActivity.class).
                        putExtra("gameName", "DP Motor").putExtra("bazar", bazar));
            }
        });
    }

    /**
     * anim is an animation resource id, loaded through AnimationUtils and started on imageView
     * straight away.
     */
    private void addAnimation(int anim, ImageView imageView) {
        Animation animation = AnimationUtils.loadAnimation(this, anim);
        imageView.startAnimation(animation);
    }
}
