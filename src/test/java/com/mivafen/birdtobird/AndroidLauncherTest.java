package com.mivafen.birdtobird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.SharedPreferences;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL10;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDeviceGLES20.class)
public class AndroidLauncherTest {
	final GL10 gl = (GL10)EGLContext.getEGL();
	ActivityController<AndroidLauncher> controller;
	AndroidGraphics graphics;
	Bird2Bird game;

	@Before
	public void setUp () {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Starts the app as Android does, playing the GL thread's part: the surface is made, then sized 480x800. */
	void launch () {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		graphics = (AndroidGraphics)controller.get().getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, 480, 800);
		game = (Bird2Bird)controller.get().getApplicationListener();
	}

	SharedPreferences highScore () {
		return RuntimeEnvironment.getApplication().getSharedPreferences("High Score", Context.MODE_PRIVATE);
	}

	@Test
	public void launchCreatesTheGameOnTheStartScreenWithTheSavedHighScore () {
		highScore().edit().putInt("score legend", 7).commit();
		launch();
		assertEquals("Start", game.oyunDurumu);
		assertEquals(7, game.MaxScoreLegend);
		assertNotNull(game.colAlt);
		assertNotNull(game.deadMusic);
	}
}
