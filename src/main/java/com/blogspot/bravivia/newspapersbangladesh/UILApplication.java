/*
 * Sets up the Universal Image Loader once for the whole process. This happens in
 * Application.onCreate, before any screen asks it to load images.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class UILApplication extends Application {

    // Builds the image loader configuration and initializes the shared loader with it.
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // This is a thread priority on Android's 1 to 10 scale, below the normal 5, so image
        // loading yields to the UI.
        config.threadPriority(3);
        // Only one decoded size of each image is kept in memory. Asking for a new size replaces
        // the cached one.
        config.denyCacheImageMultipleSizesInMemory();
        // Disk cache files are named by the MD5 hash of the image URI, giving a fixed-length name
        // that is safe in the file system.
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // The limit is 10 * 1024 * 1024 = 10,485,760 bytes. The oldest files are dropped beyond
        // it.
        config.diskCacheSize(10 * 1024 * 1024);
        // Images requested last load first, so a quickly scrolled grid fills its visible cells
        // before older requests.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        // ImageLoader throws if used before init, so this must run before any adapter displays an
        // image.
        ImageLoader.getInstance().init(config.build());
    }

    @Override
    @TargetApi(9)
    public void onCreate() {
        super.onCreate();
        initImageLoader(getApplicationContext());
    }
}
