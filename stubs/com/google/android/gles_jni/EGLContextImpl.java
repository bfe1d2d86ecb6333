// Stand-in for android-all's EGLContextImpl, for the tests only: EGL10's constants build one, and the real one
// starts the native GLImpl, which does not load on the JVM. This one holds its handle and no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl (long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL () {
		return null;
	}
}
