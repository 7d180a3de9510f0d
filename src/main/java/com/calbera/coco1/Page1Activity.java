/*
 * Shows the page after the opening one, with the same banner ad and action bar icon setup. The
 * eng1 and chi1 taps each build a MediaPlayer for this page's English or Chinese clip on first use
 * and play it. The next and prev taps both free those two players, play the shared transition
 * sound on a third player and open Page2Activity or MainActivity. onDestroy releases whatever
 * players are still held.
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

public class Page1Activity extends AppCompatActivity {
    ImageView chi1,eng1;
    MediaPlayer playeren, playercn ,player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page1);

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
            // This player is created only when null, so repeated taps replay through one instance.
            // It goes back to null when next or prev frees it.
            if (playeren == null) {
                playeren = MediaPlayer.create(this, R.raw.page1);
            }
            playeren.start();
        });
        chi1=findViewById(R.id.chi1);
        chi1.setOnClickListener(view -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(this, R.raw.page1cn);
            }
            playercn.start();
        });

        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(view -> {

            // Releasing before the page change silences a clip that is still playing, so it won't
            // overlap the next page's audio.
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            // Unlike the clip players, this one is kept and reused across taps. A finished player
            // restarts from the beginning on start().
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            Intent intent = new Intent(Page1Activity.this, Page2Activity.class);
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
            // No intent flags are set and this page isn't finished, so prev stacks a new
            // MainActivity on top instead of going back to the earlier one. This page stays alive,
            // along with its transition player.
            Intent intent = new Intent(Page1Activity.this, MainActivity.class);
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
