/*
 * Runs the page between Page3Activity and Page4Activity, with the same banner ad and action bar
 * icon setup. Taps on eng1 and chi1 create, on first use, a MediaPlayer for this page's English or
 * Chinese clip and play it. Taps on next or prev free those two players, play the shared
 * transition sound on a reused third player and open Page4Activity or Page3Activity. onDestroy
 * releases the players still held.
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

public class Page3aActivity extends AppCompatActivity {
    ImageView chi1,eng1;
    MediaPlayer playeren, playercn ,player;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page3a);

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
            // Because of the null check, only one English player exists per page instance.
            // Repeated taps call start() on it again.
            if (playeren == null) {
                playeren = MediaPlayer.create(this, R.raw.page3a);
            }
            playeren.start();
        });

        chi1=findViewById(R.id.chi1);
        chi1.setOnClickListener(view -> {
            if (playercn == null) {
                playercn = MediaPlayer.create(this, R.raw.page3acn);
            }
            playercn.start();
        });

        ImageView next = findViewById(R.id.next);
        next.setOnClickListener(view -> {

            // Both clip players are released and nulled so no clip continues into the next page. A
            // later tap on this page recreates them as needed.
            if(playeren != null){
                playeren.release();
                playeren = null;
            }
            if(playercn != null) {
                playercn.release();
                playercn=null;
            }
            // Built on the first navigation tap and kept after that, so next and prev share one
            // player. Its sound restarts from the beginning once it has finished.
            if(player == null){
                player =MediaPlayer.create(this, R.raw.space);
            }
            player.start();
            Intent intent = new Intent(Page3aActivity.this, Page4Activity.class);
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
            // With no intent flags set and no finish() call, this adds a new Page3Activity above
            // this page instead of returning to the one below it.
            Intent intent = new Intent(Page3aActivity.this, Page3Activity.class);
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
