/*
 * Attaches the shared director to a new engine view before running the splash scene on it, then
 * posts one callback on the main looper that replaces the splash with a game scene and starts the
 * music.
 */
package com.tordevio.throwShoe;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

/**
 * Starts the game: the engine's view as content, the splash, then a round with the background music.
 */
public class MainActivity extends Activity {

	static final long SPLASH_MILLIS = 3000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);
		CCDirector.sharedDirector().runWithScene(SplashLayer.scene());
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				CCDirector.sharedDirector().replaceScene(GameLayer.scene());
				// The music starts with the round, not with the splash, and loops.
				SoundEngine.sharedEngine().playSound(MainActivity.this, R.raw.back_music, true);
			}
		}, SPLASH_MILLIS);
	}
}
