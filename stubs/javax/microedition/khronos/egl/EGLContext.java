// Stand-in for the device's EGL (javax.microedition.khronos.egl.EGLContext), for the tests only: Robolectric never
// loads javax.* into its sandbox, so this class, earlier on the test class path, replaces the one in android-all.
// Its EGL reports success and one config from eglChooseConfig; the same object is the device's GL10, whose
// glGetString answers an OpenGL ES 2.0 version. No drawing is done.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL)Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
		new Class<?>[] {EGL10.class, GL10.class}, (proxy, method, args) -> {
			if (method.getName().equals("eglChooseConfig")) ((int[])args[4])[0] = 1;
			if (method.getName().equals("glGetString")) return "OpenGL ES 2.0";
			Class<?> type = method.getReturnType();
			return type == boolean.class ? true : type == int.class ? 0 : null;
		});

	public static EGL getEGL () {
		return EGL_INSTANCE;
	}

	public abstract GL getGL ();
}
