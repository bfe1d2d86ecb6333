// Stand-in for the device's OpenGL ES 2.0 (android.opengl.GLES20), for the tests only: a Robolectric shadow that
// reports shaders compiled and programs linked, and a version string. Nothing is drawn.
package com.mivafen.birdtobird;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowDeviceGLES20 extends ShadowGLES20 {

	@Implementation
	protected static void glGetShaderiv (int shader, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
	}

	@Implementation
	protected static void glGetProgramiv (int program, int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
	}

	@Implementation
	protected static String glGetString (int name) {
		return "OpenGL ES 2.0";
	}
}
