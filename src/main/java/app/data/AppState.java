/*
 * The values are static fields, so every screen and task in the process sees the same lists and
 * flags, and they keep their values until something assigns them. The tests set them back before
 * each run.
 */
package app.data;

import java.util.ArrayList;

import data.model.NewsItem;
import data.model.PaperLink;

/**
 * State shared by the screens and their load tasks for the life of the process.
 */
public class AppState {
    public static ArrayList<NewsItem> galleryItems = new ArrayList<>();
    public static int selectedCategory;
    public static boolean connectionSlow;
    public static ArrayList<PaperLink> newsPaperLinks = new ArrayList<>();
    public static ArrayList<PaperLink> importantLinks = new ArrayList<>();
    // Set when the user changes which links a tab shows; the newspapers tab reloads on resume.
    public static boolean reloadNewspapers;
}
