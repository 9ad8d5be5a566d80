package com.blogspot.bravivia.newspapersbangladesh;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

/**
 * Application.onCreate runs once per process before any activity or receiver is created, so the
 * shared loader is set up before any screen uses it.
 */
public class UILApplication extends Application {

    // Builds the image loader configuration and initializes the shared loader with it.
    public static void initImageLoader(Context context) {
        com.a.a.b.j config = new com.a.a.b.j(context);
        config.a(3);
        config.a();
        config.a(new com.a.a.a.a.b.c());
        config.b(10 * 1024 * 1024);
        config.a(com.a.a.b.a.h.LIFO);
        config.b();
        com.a.a.b.g_2.a().a(config.c());
    }

    @Override
    @TargetApi(9)
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
    }
}
