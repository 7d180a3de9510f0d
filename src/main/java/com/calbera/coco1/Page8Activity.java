/*
 * Plays one page of the story: it loads a banner ad, and two image buttons play this page's
 * English and Chinese narration through separate MediaPlayer fields built on first use. The arrows
 * link the page chain, going forward to Page8aActivity or back to Page7aActivity. Before either
 * move, both narration players are released and set to null, while the transition player is kept
 * and started again. Anything still held when the activity is destroyed is released there.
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

public class Page8Activity extends AppCompatActivity {
    MediaPlayer playeren;
    MediaPlayer playercn;
    /**
     * Holds the space transition clip for both arrows. It survives navigation and is released only
     * in onDestroy.
     */
    MediaPlayer player;
    ImageView eng1;
    ImageView chi1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page8);
        // Nothing is done on completion, so loadAd below runs right after this call returns.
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
            // The null check keeps one player per language, so a second tap calls start on the
            // existing player instead of creating another.
            if (playeren == null) {
                playeren = MediaPlayer.create(Page8Activity.this, R.raw.page8);
            }
            playeren.start();
        });
        chi1 = findViewById(R.id.chi1);
        chi1.setOnClickListener(v -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(Page8Activity.this, R.raw.page8cv);
            }
            playercn.start();
        });
        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(v -> {
            // Releasing first stops any narration still playing, so it cannot overlap the next
            // page. Setting the field to null stops onDestroy from releasing it a second time and
            // lets a later tap create a new player.
            if (playeren != null) {
                playeren.release();
                playeren = null;
            }
            if (playercn != null) {
                playercn.release();
                playercn = null;
            }
            if (player == null) {
                player = MediaPlayer.create(Page8Activity.this, R.raw.space);
            }
            player.start();
            // startActivity alone leaves this page beneath the new one, so pressing Back returns
            // to it with its transition player still held.
            Intent intent = new Intent(Page8Activity.this, Page8aActivity.class);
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
            // These are the same steps as the next arrow; only the target page differs.
            if (player == null) {
                player = MediaPlayer.create(Page8Activity.this, R.raw.space);
            }
            player.start();
            Intent intent = new Intent(Page8Activity.this, Page7aActivity.class);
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
