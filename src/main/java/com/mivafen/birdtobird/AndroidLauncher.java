/*
 * Starts the game on Android: when the activity is created, libGDX's Android backend is handed a
 * new Bird2Bird game with default configuration.
 */
package com.mivafen.birdtobird;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

public class AndroidLauncher extends AndroidApplication {

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The default configuration leaves every backend setting at its standard value.
		initialize(new Bird2Bird(), new AndroidApplicationConfiguration());
	}
}
