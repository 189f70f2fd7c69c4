package com.solridor.shiliuqishi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.solridor.shiliuqishi.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command, not a test: starts the manifest's app to resumed, then runs each step of
 * -Dsteps in turn: "what,arg1,arg2,obj" is sent to AppConfig.mainHandler as the native game sends
 * it, a name (pause, stop, restart, start, resume, destroy) is that lifecycle step. After each
 * step the main looper and the timers run; the log, toasts, started intents and whether the
 * activity finished are printed.
 */
@RunWith(RobolectricTestRunner.class)
public class GameLauncher {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			if (step.isEmpty()) {
				continue;
			}
			System.out.println("> " + step);
			if (Character.isLetter(step.charAt(0))) {
				ActivityController.class.getMethod(step).invoke(controller);
			} else {
				String[] m = step.split(",", 4);
				AppConfig.mainHandler.obtainMessage(Integer.parseInt(m[0]), m.length > 1 ? Integer.parseInt(m[1]) : 0,
						m.length > 2 ? Integer.parseInt(m[2]) : 0, m.length > 3 ? m[3] : null).sendToTarget();
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(1100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		for (Toast toast : shadowOf(app).getShownToasts()) {
			System.out.println("toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
		}
		for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null;) {
			System.out.println("started: " + intent.getDataString());
		}
		System.out.println("activity finished: " + controller.get().isFinishing());
	}
}
