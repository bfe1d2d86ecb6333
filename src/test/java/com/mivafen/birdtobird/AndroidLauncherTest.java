package com.mivafen.birdtobird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.lang.reflect.Field;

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

	void launch () {
		launch(480, 800);
	}

	/** Starts the app as Android does, playing the GL thread's part: the surface is made, then sized. */
	void launch (int width, int height) {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		graphics = (AndroidGraphics)controller.get().getGraphics();
		graphics.onSurfaceCreated(gl, null);
		graphics.onSurfaceChanged(gl, width, height);
		game = (Bird2Bird)controller.get().getApplicationListener();
	}

	/** Launches the game and taps the start screen: the round is running. */
	void launchRound () {
		launch();
		tap();
		frames(1);
	}

	/** Drops the bird under the floor for one frame: the round ends with the given score. */
	void endRound (int score) {
		game.score = score;
		game.birdY = 100;
		frames(1);
	}

	SharedPreferences highScore () {
		return RuntimeEnvironment.getApplication().getSharedPreferences("High Score", Context.MODE_PRIVATE);
	}

	void frames (int count) {
		for (int i = 0; i < count; i++) graphics.onDrawFrame(gl);
	}

	/** A finger down on the game's view; the game reads it on the next frame. */
	void tap () {
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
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

	@Test
	public void startScreenHoldsTheBirdUntilATapStartsTheRound () {
		launch();
		game.birdY = 10;
		frames(2);
		assertEquals(400, game.birdY, 0);
		assertEquals("Start", game.oyunDurumu);
		tap();
		frames(1);
		assertEquals("Running", game.oyunDurumu);
	}

	@Test
	public void gravityPullsTheBirdDownAndATapMakesItJump () {
		launchRound();
		game.dususHizi = 0;
		float y = game.birdY;
		frames(1);
		assertEquals(game.birdGravity, game.dususHizi, 0);
		assertEquals(y - game.birdGravity, game.birdY, 0.001f);
		game.ziplamaMusic.stop();
		tap();
		frames(1);
		assertEquals(-13, game.dususHizi, 0);
		assertTrue(game.ziplamaMusic.isPlaying());
		y = game.birdY;
		frames(1);
		assertTrue(game.birdY > y);
	}

	@Test
	public void columnsScrollLeftAndComeBackAheadAtANewHeight () {
		launchRound();
		float x = game.colX[1];
		game.colX[0] = -100;
		frames(1);
		assertEquals(x - game.engelHizi, game.colX[1], 0.001f);
		assertEquals(-100 + 3 * game.engelUzakligi, game.colX[0], 0.001f);
		boolean lowered = false;
		for (int i = 0; i < 20; i++) {
			game.colX[0] = -100;
			frames(1);
			assertTrue(Math.abs(game.colYrnd[0]) <= 800 / 4.75f);
			lowered |= game.colYrnd[0] < 0;
		}
		assertTrue(lowered);
		// on a wide screen too, the first columns start within the same heights
		for (int n = 0; n < 2; n++) {
			launch(800, 480);
			for (float y : game.colYrnd) assertTrue(Math.abs(y) <= 480 / 4.75f);
		}
	}

	@Test
	public void passingAColumnScoresAPoint () {
		launchRound();
		game.colX[0] = -50;
		frames(1);
		assertEquals(1, game.score);
		assertEquals(1, game.scoreEngel);
		assertTrue(game.pointMusic.isPlaying());
	}

	@Test
	public void theFloorAndAColumnEachEndTheRound () {
		launchRound();
		endRound(0);
		assertEquals("GameOver", game.oyunDurumu);
		assertTrue(game.deadMusic.isPlaying());
		game.oyunDurumu = "Running";
		game.birdY = 300;
		game.colYrnd[0] = 0;
		game.colX[0] = game.birdX;
		frames(2);
		assertEquals("GameOver", game.oyunDurumu);
	}

	@Test
	public void aNewHighScoreIsSavedAndReadBackOnTheNextLaunch () {
		launchRound();
		endRound(3);
		assertEquals(3, highScore().getInt("score legend", 0));
		launch();
		assertEquals(3, game.MaxScoreLegend);
	}

	@Test
	public void aTapOnGameOverGoesBackToTheStartScreen () {
		launchRound();
		endRound(3);
		tap();
		frames(1);
		assertEquals("Start", game.oyunDurumu);
		assertEquals(0, game.score);
	}

	@Test
	public void closingTheAppDisposesTheGame () throws Exception {
		launch();
		frames(1);
		// Android's GL thread: the activity waits for it to run a frame as it pauses and is destroyed.
		Thread glThread = new Thread(() -> {
			while (!Thread.interrupted()) graphics.onDrawFrame(gl);
		});
		glThread.start();
		controller.get().finish();
		controller.pause().stop().destroy();
		glThread.interrupt();
		glThread.join();
		assertEquals(0, game.bird.getTextureObjectHandle());
		assertEquals(0, game.colUst.getTextureObjectHandle());
		assertEquals(0, game.buttom.getTextureObjectHandle());
		Field highScoreFont = Bird2Bird.class.getDeclaredField("highScoreFont");
		highScoreFont.setAccessible(true);
		assertEquals(0, ((BitmapFont)highScoreFont.get(game)).getRegion().getTexture().getTextureObjectHandle());
	}

	@Test
	public void rulesTheJobsRestOn () {
		highScore().edit().putInt("score legend", 7).commit();
		launchRound();
		// the speed rises by its step once in a score band, not every frame
		float speed = game.engelHizi;
		game.score = 6;
		frames(3);
		assertEquals(speed + 0.48f, game.engelHizi, 0.001f);
		// scoreEngel wraps from the last column back to 0
		game.scoreEngel = 2;
		game.colX[2] = -50;
		frames(1);
		assertEquals(0, game.scoreEngel);
		// a lower score on the game-over screen leaves the stored high score alone
		endRound(2);
		assertEquals("GameOver", game.oyunDurumu);
		assertEquals(7, highScore().getInt("score legend", 0));
	}
}
