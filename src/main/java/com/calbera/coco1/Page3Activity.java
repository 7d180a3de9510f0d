/*
 * Runs the third numbered page, with the same ad load and action bar icon setup as the other
 * pages. The eng1 and chi1 buttons each build a MediaPlayer for this page's English or Chinese
 * clip on their first tap and play it. The next and prev buttons free both clip players, play the
 * transition sound on a third, reused player and open Page3aActivity or Page2Activity. onDestroy
 * releases any players left.
 */
package com.calbera.coco1;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Page3Activity extends AppCompatActivity {
    ImageView chi1,eng1;
    int english,chinese;
    SoundPool mySounds;
    MediaPlayer playercn,playeren, player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3);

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
        // Created on the first tap and reused after that. It stays null until then, which the
        // navigation handlers and onDestroy check for.
        eng1.setOnClickListener(view -> {
            if (playeren == null) {
                playeren = MediaPlayer.create(this, R.raw.page3);
            }
            playeren.start();
        });
        chi1=findViewById(R.id.chi1);
        chi1.setOnClickListener(view -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(this, R.raw.page3cn);
            }
            playercn.start();
        });

        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(view -> {

            // Clips are stopped and freed before switching pages so they don't keep playing behind
            // the next one. The null resets let the buttons create them again.
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            // The transition player survives navigation taps and is reused. start() on a completed
            // player plays the sound from the start again.
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            // This page is left running on the back stack, so the transition sound can still be
            // heard after Page3aActivity appears.
            Intent intent = new Intent(Page3Activity.this, Page3aActivity.class);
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
            // Going back this way pushes a new Page2Activity instance on top of this one rather
            // than finishing this page.
            Intent intent = new Intent(Page3Activity.this, Page2Activity.class);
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
