/*
 * Gives each test a fresh news server, a reset AppState and a paused AsyncTask executor, plus
 * helpers that walk the app through its screens. A test points the app at the server with
 * useServer, starts it with launch and moves on with follow. launch and follow both end with
 * settle, so the screen they return has finished its loads. Work that is queued but never settled
 * is dropped by shutdownNow after the test.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import app.data.AppState;
import newsserver.NewsServer;

/**
 * Starts the news server stand-in and runs the app's AsyncTasks on a paused executor, so that
 * settle() runs them, and what they post, to the end.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    final UILApplication app = (UILApplication) RuntimeEnvironment.getApplication();
    final PausedExecutorService background = new PausedExecutorService();
    NewsServer server;

    @Before
    public void setUpAppAndServer() throws Exception {
        // AsyncTask background work now queues in background until runAll is called, instead of
        // running by itself.
        ShadowPausedAsyncTask.overrideExecutor(background);
        // AppState's fields are static and outlive a test, so each test starts them from empty
        // lists and cleared flags.
        AppState.galleryItems = new ArrayList<>();
        AppState.newsPaperLinks = new ArrayList<>();
        AppState.importantLinks = new ArrayList<>();
        AppState.reloadNewspapers = false;
        AppState.connectionSlow = false;
        server = new NewsServer(0, new File("stubs/data"));
    }

    @After
    public void stopServer() {
        server.stop();
        background.shutdownNow();
    }

    void useServer(String address) {
        // commit writes synchronously, so the setting is stored before the app reads it on another
        // thread.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("news_server", address).commit();
    }

    String serverAddress() {
        return "http://127.0.0.1:" + server.getPort();
    }

    void settle() {
        // A task's result posts to the main looper, where it can start another task. Four rounds
        // of main-then-background work follow such chains four deep, and the last idle delivers
        // whatever the final round posted.
        for (int i = 0; i < 4; i++) {
            shadowOf(getMainLooper()).idle();
            background.runAll();
        }
        shadowOf(getMainLooper()).idle();
    }

    // The splash screen, which copies the bundled database on the first start.
    ActivityController<SplashScreen> startSplash() {
        return Robolectric.buildActivity(SplashScreen.class).setup();
    }

    // Waits out the splash screen and starts the main screen that it opens; its tasks wait.
    ActivityController<MainActivity> startMain(ActivityController<SplashScreen> splash) {
        // Advances the clock by the splash delay so that its posted runnable runs. The asserts
        // then check that it finished the splash screen and started MainActivity.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY_MILLIS));
        assertTrue(splash.get().isFinishing());
        Intent intent = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Only the started intent is recorded, so the main screen is built here from that intent.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    // The main screen after its tasks have run.
    ActivityController<MainActivity> openMain(ActivityController<SplashScreen> splash) {
        ActivityController<MainActivity> main = startMain(splash);
        settle();
        return main;
    }

    ActivityController<MainActivity> launch() {
        return openMain(startSplash());
    }

    // Builds the activity that the given one started last.
    <T extends Activity> ActivityController<T> follow(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup runs create, start and resume, and settle then runs the tasks the new screen
        // queued.
        ActivityController<T> next = Robolectric.buildActivity(expected, intent).setup();
        settle();
        return next;
    }
}
