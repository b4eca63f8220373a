/*
 * Splash screen that shows the app image through Glide, waits one second while visible, then opens
 * MainMenuLocation and finishes itself so Back does not return to it. initDataAwal must run in
 * onCreate before onStart posts the delayed runnable, and onStop removes the pending runnable.
 */
package ixdalor.waktuterbiterbenam.aktivitas;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import ixdalor.waktuterbiterbenam.R;

public class LoadingSplash extends AppCompatActivity {

  @BindView(R.id.gambar_splash) ImageView mImageViewSplash;

  private Handler mHandler;
  private Runnable mRunnableJeda;
  private Unbinder mUnbinder;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_load);
    // Fills mImageViewSplash through LoadingSplash_ViewBinding; it must come before initDataAwal,
    // which loads the image into that view.
    mUnbinder = ButterKnife.bind(this);
    initDataAwal();
  }

  @Override protected void onStart() {
    super.onStart();
    mHandler.postDelayed(mRunnableJeda, 1000L);
  }

  @Override protected void onStop() {
    super.onStop();
    // onStart posts the delay again, so a splash that comes back waits anew and opens one main menu.
    mHandler.removeCallbacks(mRunnableJeda);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    mUnbinder.unbind();
  }

  private void initDataAwal() {
    // Created on the main thread in onCreate, so the Handler uses the main looper and the runnable
    // runs on the UI thread.
    mHandler = new Handler();
    mRunnableJeda = new Runnable() {
      @Override public void run() {
        Intent intent = new Intent(LoadingSplash.this, MainMenuLocation.class);
        startActivity(intent);
        finish();
      }
    };
    Glide.with(LoadingSplash.this).load(R.drawable.web_hi_res_512).into(mImageViewSplash);
  }
}
