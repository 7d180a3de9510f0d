/*
 * Runs the fourth numbered page, with the same banner ad request and action bar icon as the other
 * pages. Tapping eng1 or chi1 creates that button's MediaPlayer on first use for this page's
 * English or Chinese clip and plays it. Tapping next or prev frees both clip players, plays the
 * transition sound on a third player kept across taps, and opens Page4aActivity or Page3aActivity.
 * onDestroy releases what remains.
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

public class Page4Activity extends AppCompatActivity {
    ImageView chi1,eng1;
    MediaPlayer playeren, playercn ,player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page4);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        ActionBar ac=this.getSupportActionBar();
        ac.setDisplayShowHomeEnabled(true);
        ac.setIcon(R.mipmap.ccicon);

        eng1=findViewById(R.id.eng1);
        eng1.setOnClickListener(view -> {
            // Each clip player is created lazily. Playing the English and Chinese clips uses two
            // separate players, so they can overlap if both are tapped.
            if (playeren == null) {
                playeren = MediaPlayer.create(this, R.raw.page4);
            }
            playeren.start();
        });
        chi1=findViewById(R.id.chi1);
        chi1.setOnClickListener(view -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(this, R.raw.page4cn);
            }
            playercn.start();
        });

        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(view -> {

            // Releasing before starting the next page stops a clip in progress. Nulling keeps the
            // lazy-create checks and onDestroy from touching a released player.
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            // Reused rather than released on each tap. Calling start() after the sound has
            // finished plays it again from the beginning.
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            Intent intent = new Intent(Page4Activity.this, Page4aActivity.class);
            startActivity(intent);
        });

        ImageView prev = findViewById(R.id.prev);
        prev.setOnClickListener(view -> {

            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            // Because this page is neither finished nor flagged, prev creates a new Page3aActivity
            // on top, leaving this page and its transition player alive beneath it.
            Intent intent = new Intent(Page4Activity.this, Page3aActivity.class);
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
