/*
 * Shows one story page with a banner ad, and plays this page's narration in English or Chinese
 * when the matching image is tapped. Each narration has its own MediaPlayer, built on the first
 * tap and kept in a field for later taps. The next and prev arrows release both narration players,
 * play a shared transition sound, and open Page8Activity or Page7Activity. This page stays on the
 * back stack when it does so, and onDestroy frees whatever players are still held.
 */
package com.calbera.coco1;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Page7aActivity extends AppCompatActivity {
    /**
     * Null until the English image is first tapped, and null again after an arrow tap releases it;
     * playercn follows the same rule for Chinese.
     */
    MediaPlayer playeren;
    MediaPlayer playercn;
    /**
     * Transition clip for both arrows. The arrows do not release it, so it is reused on every
     * arrow tap and freed only in onDestroy.
     */
    MediaPlayer player;
    ImageView eng1;
    ImageView chi1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page7a);
        // The completion callback is empty, so the ad request below is sent at once without
        // waiting for initialization.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(R.mipmap.ccicon);
        eng1 = findViewById(R.id.eng1);
        eng1.setOnClickListener(v -> {
            if (playeren == null) {
                // Created once and reused, so repeated taps call start on the same player instead
                // of stacking new ones.
                playeren = MediaPlayer.create(Page7aActivity.this, R.raw.page7a);
            }
            playeren.start();
        });
        chi1 = findViewById(R.id.chi1);
        chi1.setOnClickListener(v -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(Page7aActivity.this, R.raw.page7acn);
            }
            playercn.start();
        });
        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(v -> {
            // Releasing before leaving stops narration that is still playing over the next page.
            // Nulling the field means a later tap, if the reader comes back to this instance,
            // builds a fresh player.
            if (playeren != null) {
                playeren.release();
                playeren = null;
            }
            if (playercn != null) {
                playercn.release();
                playercn = null;
            }
            if (player == null) {
                player = MediaPlayer.create(Page7aActivity.this, R.raw.space);
            }
            player.start();
            // There is no finish call, so this activity stays on the back stack and its onDestroy
            // runs only when it is finished later.
            Intent intent = new Intent(Page7aActivity.this, Page8Activity.class);
            startActivity(intent);
        });
        ImageView prev = findViewById(R.id.prev);
        prev.setOnClickListener(v -> {
            if (playeren != null) {
                playeren.release();
                playeren = null;
            }
            if (playercn != null) {
                playercn.release();
                playercn = null;
            }
            if (player == null) {
                player = MediaPlayer.create(Page7aActivity.this, R.raw.space);
            }
            player.start();
            Intent intent = new Intent(Page7aActivity.this, Page7Activity.class);
            startActivity(intent);

        });

    }

    @Override
    protected void onDestroy() {
        // Back or finish ends this page: stop its clips and free the players it still holds.
        if(playeren != null){
            playeren.release();
        }
        if(playercn != null){
            playercn.release();
        }
        if(player != null){
            player.release();
        }
        super.onDestroy();
    }
}
