/*
 * Pulls JSON arrays from the configured news server and hands each element to NewsDatabaseHelper:
 * the news of one category, which are then trimmed, or every link the server lists. read builds
 * the address from the setting on every call, so a changed server applies to the next fetch.
 * Failures end a fetch quietly: a news timeout raises AppState.connectionSlow, other errors are
 * only logged, and elements already passed to the database helper are not undone here.
 */
package app.net;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import com.blogspot.bravivia.newspapersbangladesh.NewsDatabaseHelper;
import com.blogspot.bravivia.newspapersbangladesh.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;

import app.data.AppState;

/**
 * Reads news and newspaper links from the news server, whose address is the "news_server"
 * setting, and stores them through NewsDatabaseHelper. Runs on a worker thread.
 */
public class NewspaperFetcher {
    private static final int TIMEOUT_MILLIS = 5000;
    // The gallery shows the newest 90 news.
    private static final int GALLERY_SIZE = 90;

    private final Context context;
    private final NewsDatabaseHelper dataSource;

    public NewspaperFetcher(Context context) {
        this.context = context;
        this.dataSource = new NewsDatabaseHelper(context);
    }

    public void fetchNews(String category) {
        try {
            // The category is URL-encoded, so "a&b" goes as "a%26b" and can't split the query.
            JSONArray news = read("/news?category=" + URLEncoder.encode(category, "UTF-8"));
            for (int i = 0; i < news.length(); i++) {
                JSONObject item = news.getJSONObject(i);
                dataSource.saveNews(item.getString("news_id"), item.getString("news_paper"), item.getString("news_cat_id"), item.getString("news_title"), item.getString("news_detail"), item.getString("news_image_url"), item.getString("permalink"), item.getString("pub_time"));
            }
            // Reached only when every element was saved; an error partway through skips the trim.
            dataSource.trimNews(GALLERY_SIZE);
        } catch (SocketTimeoutException e) {
            AppState.connectionSlow = true;
        } catch (IOException | JSONException e) {
            Log.e("NewspaperFetcher", "news not fetched", e);
        }
    }

    public void fetchAll() {
        try {
            JSONArray links = read("/links");
            for (int i = 0; i < links.length(); i++) {
                JSONObject link = links.getJSONObject(i);
                // getString fails with JSONException on a missing key, ending the loop at that
                // element, while the links before it were already passed on.
                dataSource.saveImportantLink(link.getString("paper_id"), link.getString("paperName"), link.getString("paperUrl"), link.getString("category"), link.getString("favorite"), link.getString("imgLogo"), link.getString("serialNo"), link.getString("urlSelector"), link.getString("linkType"), link.getString("extra_1"));
            }
        } catch (IOException | JSONException e) {
            Log.e("NewspaperFetcher", "links not fetched", e);
        }
    }

    private JSONArray read(String path) throws IOException, JSONException {
        String server = PreferenceManager.getDefaultSharedPreferences(context).getString("news_server", context.getString(R.string.news_server_default));
        HttpURLConnection connection = (HttpURLConnection) new URL(server + path).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        // getInputStream throws IOException when the server answers with an error status, so that
        // case reaches the caller like any other read failure.
        try (InputStream input = connection.getInputStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = input.read(buffer)) != -1) {
                body.write(buffer, 0, length);
            }
            // The whole body is buffered before decoding, so a multi-byte UTF-8 character split
            // across two 4096-byte reads still decodes whole.
            return new JSONArray(body.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
    }
}
