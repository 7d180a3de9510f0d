/*
 * Runs the opening page of a chain of two-language pages: it requests a banner ad, sets the action
 * bar icon and wires three image buttons. Tapping eng1 or chi1 creates that button's own
 * MediaPlayer on first use, for an English or a Chinese clip, and plays it. Tapping next frees
 * both of those players, plays a shared transition sound on a third player and opens
 * Page1Activity.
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

public class MainActivity extends AppCompatActivity {
    ImageView chi1,eng1;
    MediaPlayer playeren, playercn , player;
    int english;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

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

        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(view -> {

            // Releasing the two players before leaving stops any clip still playing, so it won't
            // run over the next page. Setting them to null lets a later tap here build them again.
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            // The transition player is kept and reused across taps. Calling start() on a player
            // that has finished plays the sound again from the beginning.
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();

            // This page isn't finished here, so it stays on the back stack and the transition
            // sound keeps playing while the next page opens.
            Intent intent = new Intent(MainActivity.this, Page1Activity.class);
            startActivity(intent);
        });

        // Onclick is for only one paticular element
        eng1=findViewById(R.id.eng1);
        eng1.setOnClickListener(view -> {
            // Later taps reuse this player. The English and Chinese players are separate, so both
            // clips can play at once.
            if (playeren == null) {
                playeren = MediaPlayer.create(this, R.raw.english);
                playeren.setVolume(1,1);
            }
            playeren.start();
        });
        chi1=findViewById(R.id.chi1);
        chi1.setOnClickListener(view -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(this, R.raw.chinese);
                playercn.setVolume(1,1);
            }
            playercn.start();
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
