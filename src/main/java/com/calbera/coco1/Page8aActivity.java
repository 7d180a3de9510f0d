/*
 * This is the last page in the chain, and its next arrow leads back to MainActivity. It loads a
 * banner ad and plays the page's English or Chinese narration when the matching image is tapped.
 * Narration players are built on first use and kept in fields, and the transition player is shared
 * by both arrows. Tapping next releases the narration and opens MainActivity, while prev does the
 * same and opens Page8Activity. Players still held when the activity is destroyed are released in
 * onDestroy.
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

public class Page8aActivity extends AppCompatActivity {
    /**
     * Null means no English narration player exists yet, or an arrow tap has released it; playercn
     * works the same way for Chinese.
     */
    MediaPlayer playeren;
    MediaPlayer playercn;
    MediaPlayer player;
    ImageView eng1;
    ImageView chi1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page8a);
        // The listener is empty, so the ad below is requested without waiting for initialization
        // to finish.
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
                playeren = MediaPlayer.create(Page8aActivity.this, R.raw.page8a);
            }
            playeren.start();
        });
        chi1 = findViewById(R.id.chi1);
        chi1.setOnClickListener(v -> {
            // Built from page8acn on the first tap only; later taps reuse this player.
            if (playercn == null) {
                playercn = MediaPlayer.create(Page8aActivity.this, R.raw.page8acn);
            }
            playercn.start();
        });
        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(v -> {
            if (playeren != null) {
                playeren.release();
                playeren = null;
            }
            if (playercn != null) {
                playercn.release();
                playercn = null;
            }
            // Created once per activity instance. Tapping next, returning with Back and tapping
            // next again replays this same player.
            if (player == null) {
                player = MediaPlayer.create(Page8aActivity.this, R.raw.space);
            }
            player.start();
            // This activity is not finished, so MainActivity is pushed on top of the page stack
            // instead of replacing it.
            Intent intent = new Intent(Page8aActivity.this, MainActivity.class);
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
                player = MediaPlayer.create(Page8aActivity.this, R.raw.space);
            }
            player.start();
            Intent intent = new Intent(Page8aActivity.this, Page8Activity.class);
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
