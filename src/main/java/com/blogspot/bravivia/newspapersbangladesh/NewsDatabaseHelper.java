/*
 * Reads and writes the app's SQLite database, whose tables arrive in a prebuilt file copied from
 * the assets rather than being created in onCreate. copyDatabaseIfUpdated uses a counter in shared
 * preferences to decide whether to copy that file over the device's copy. After that, the query
 * methods map rows by column position into NewsItem or PaperLink lists, and the save, favourite
 * and trim methods change rows in place. Most methods open a connection through
 * getReadableDatabase or getWritableDatabase and close it before returning, which also closes the
 * helper's cached connection until the next call reopens it.
 */
package com.blogspot.bravivia.newspapersbangladesh;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import data.model.NewsItem;
import data.model.PaperLink;

public class NewsDatabaseHelper extends SQLiteOpenHelper
{

    /**
     * Directory of the database file, with a trailing slash. The constructor fills it, and
     * copyDatabaseFromAssets joins it with DATABASE_NAME to get the file to overwrite.
     */
    private static String databasePath = "";

    /**
     * Passed to SQLiteOpenHelper. A change makes the helper call onUpgrade, which does nothing, so
     * the copied file's tables and rows stay as they are.
     */
    public static final int DATABASE_VERSION = 3;
    /**
     * Serves both as the on-device database file name and as the asset name read in
     * copyDatabaseFromAssets, so the two files must share this name.
     */
    public static final String DATABASE_NAME = "temp29";


    private final Context context;
    public static SQLiteDatabase database;

    public NewsDatabaseHelper(Context context)
    {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        databasePath = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        this.context = context;
    }

    /**
     * Empty: the tables queried below are not created here but come in with the file copied from
     * assets.
     */
    @Override
    public void onCreate(SQLiteDatabase db)
    {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

    /**
     * Streams the asset in 1024-byte chunks over the device's database file, replacing whatever it
     * held. read returns -1 at the end, which stops the loop. The caller closes any open
     * connection first, as copyDatabaseIfUpdated does.
     */
    private void copyDatabaseFromAssets() throws IOException
    {
        InputStream input = context.getAssets().open(DATABASE_NAME);
        String outputFileName = databasePath + DATABASE_NAME;
        OutputStream output = new FileOutputStream(outputFileName);
        byte[] buffer = new byte[1024];
        int length;
        while ((length = input.read(buffer)) > 0)
        {
            output.write(buffer, 0, length);
        }
        output.flush();
        output.close();
        input.close();
    }


    /**
     * Returns at most the 90 newest news rows, newest first, as NewsItem objects; an empty table
     * gives an empty list.
     */
    public ArrayList loadNewsByCategory(int cat_id)
    {

        String selectQuery_info = "SELECT * FROM tbl_newspapers_news WHERE news_cat_id='" + cat_id + "' ORDER BY pub_time DESC";
        selectQuery_info = "SELECT * FROM tbl_newspapers_news ORDER BY pub_time DESC LIMIT 90";

        Log.e("Asim98------", "" + selectQuery_info);

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cur = db.rawQuery(selectQuery_info, null);

        ArrayList news = new ArrayList();

        // looping through all rows and adding to list
        if (cur != null && cur.getCount() > 0)
        {
            // getCount is checked first because the do-while reads a row before it tests
            // moveToNext, which would fail on an empty cursor.
            cur.moveToFirst();
            do
            {
                // Each setter reads a fixed column index, so the table's column order decides
                // which field gets which value; a reordered table would fill the wrong fields.
                NewsItem model = new NewsItem();

                model.setNewsId(cur.getString(0));
                model.setNewsPaper(cur.getString(1));
                model.setNewsCatId(cur.getString(2));

                model.setNewsTitle(cur.getString(3));
                Log.e("Asim99------", cur.getString(3));
                model.setNewsDetail(cur.getString(4));
                model.setNewsImageUrl(cur.getString(5));
                model.setPermalink(cur.getString(6));
                // Concatenating with "" turns a null pub_time into the text "null" instead of
                // passing null.
                model.setPubTime("" + cur.getString(7));
                model.setFavoriteValue(cur.getString(8));
                news.add(model);

            } while (cur.moveToNext());
        }

        cur.close();
        db.close();
        return news;
    }

    /**
     * Favourite links of type 1, sorted by serialNo as a number. Multiplying by 1 makes SQLite put
     * "9" before "10", where text order would put "10" first.
     */
    public ArrayList getNewsPaperLinks()
    {

        String selectQuery_info = "SELECT * FROM tbl_newspapers_imp_link WHERE linkType ='1' AND favorite ='1' ORDER BY serialNo * 1 ASC";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cur = db.rawQuery(selectQuery_info, null);

        ArrayList links = new ArrayList();

        // looping through all rows and adding to list
        if (cur != null && cur.getCount() > 0)
        {
            cur.moveToFirst();
            do
            {
                PaperLink model = new PaperLink();
                // Column 0 is skipped; columns 1 to 7 fill the link in table order.
                model.setPaperName(cur.getString(1));
                model.setPaperUrl(cur.getString(2));
                model.setCategory(cur.getString(3));
                model.setFavorite(cur.getString(4));
                model.setImgLogo(cur.getString(5));
                model.setSerialNo(cur.getString(6));
                model.setUrlSelector(cur.getString(7));

                links.add(model);
                Log.e("Asim36--------", cur.getString(1) + "s");

            } while (cur.moveToNext());
        }

        cur.close();
        db.close();
        return links;
    }

    /**
     * Same query and mapping as getNewsPaperLinks, but for favourite links of type 2.
     */
    public ArrayList getImportantLinks()
    {

        String selectQuery_info = "SELECT * FROM tbl_newspapers_imp_link WHERE linkType ='2' AND favorite ='1' ORDER BY serialNo * 1 ASC";

        Log.e("Asim33--------", "query: "+selectQuery_info);

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cur = db.rawQuery(selectQuery_info, null);

        ArrayList links = new ArrayList();

        // looping through all rows and adding to list
        if (cur != null && cur.getCount() > 0)
        {
            cur.moveToFirst();
            do
            {
                PaperLink model = new PaperLink();
                model.setPaperName(cur.getString(1));
                model.setPaperUrl(cur.getString(2));
                model.setCategory(cur.getString(3));
                model.setFavorite(cur.getString(4));
                model.setImgLogo(cur.getString(5));
                model.setSerialNo(cur.getString(6));
                model.setUrlSelector(cur.getString(7));

                links.add(model);
                Log.e("Asim36--------", cur.getString(1) + "s");

            } while (cur.moveToNext());
        }

        cur.close();
        db.close();
        return links;
    }

    /**
     * Selects every link of one type, favourite or not, with only id, name and favourite. Any
     * linkType other than 1, such as 0 or 3, yields the type 2 links.
     */
    public ArrayList getLinksByType(int linkType){

        String selectQuery_info = "";
        if (linkType == 1){
            selectQuery_info = "SELECT paper_id,paperName,favorite FROM tbl_newspapers_imp_link WHERE linkType ='1' ORDER BY serialNo * 1 ASC";
        } else {
            selectQuery_info = "SELECT paper_id,paperName,favorite FROM tbl_newspapers_imp_link WHERE linkType ='2' ORDER BY serialNo * 1 ASC";
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cur = db.rawQuery(selectQuery_info, null);
        ArrayList links = new ArrayList();

        // looping through all rows and adding to list
        if (cur != null && cur.getCount() > 0)
        {
            cur.moveToFirst();
            do
            {
                PaperLink model = new PaperLink();
                Log.d("PaperId----------", cur.getString(0));
                Log.d("PaperName----------", cur.getString(1));
                Log.d("PaperFavorite----------", cur.getString(2));

                // These indices follow the SELECT list here, not the table layout.
                model.setPaperId(cur.getString(0));
                model.setPaperName(cur.getString(1));
                model.setFavorite(cur.getString(2));

                links.add(model);

            } while (cur.moveToNext());
        }

        cur.close();
        db.close();
        return links;
    }

    /**
     * Closes the helper's own connection. The query methods close the connections they open
     * themselves.
     */
    @Override
    public void close() {
        super.close();
    }

    /**
     * Copies every news row with this title into tbl_favorite_news. SELECT * inserts by position,
     * so both tables need the same column count and order.
     */
    public void addFavorite(String title){

        String INSERT_SQL = "INSERT INTO tbl_favorite_news SELECT * FROM tbl_newspapers_news WHERE news_title=?;";

        Log.e("Saving in------------", INSERT_SQL);
        Log.e("Saving in------------", title);

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(INSERT_SQL, new Object[]{title});
        db.close();
    }

    /**
     * Deletes every favourite row with this title; a title with no match changes nothing.
     */
    public void removeFavorite(String title){

        String REMOVE_SQL = "DELETE FROM tbl_favorite_news WHERE news_title=?;";

        Log.e("Removed news----------", title);

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(REMOVE_SQL, new Object[]{title});
        db.close();
    }

    /**
     * Same column mapping as loadNewsByCategory, read from the favourites table, newest first and
     * with no row limit.
     */
    public ArrayList getFavoriteNews()
    {

        String selectQuery_info = "SELECT * FROM tbl_favorite_news ORDER BY pub_time DESC";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cur = db.rawQuery(selectQuery_info, null);

        ArrayList news = new ArrayList();

        // looping through all rows and adding to list
        if (cur != null && cur.getCount() > 0)
        {
            cur.moveToFirst();
            do
            {
                NewsItem model = new NewsItem();

                model.setNewsId(cur.getString(0));
                model.setNewsPaper(cur.getString(1));
                model.setNewsCatId(cur.getString(2));

                model.setNewsTitle(cur.getString(3));
                Log.e("Asim97------", cur.getString(3));
                model.setNewsDetail(cur.getString(4));
                model.setNewsImageUrl(cur.getString(5));
                model.setPermalink(cur.getString(6));
                model.setPubTime("" + cur.getString(7));
                model.setFavoriteValue(cur.getString(8));
                news.add(model);

            } while (cur.moveToNext());
        }

        cur.close();
        db.close();
        return news;
    }

    /**
     * Changes favorite_value on every news row with this title. The argument array follows the
     * placeholders, with the value first and the title second.
     */
    public void updateNewsFavorite(String title, String favoriteValue){
        String UPDATE_SQL = "UPDATE tbl_newspapers_news SET favorite_value = ? WHERE news_title = ?";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(UPDATE_SQL, new Object[]{favoriteValue, title});
        db.close();
    }

    /**
     * Inserts one news row unless a row with the same news_id already exists. A duplicate is
     * skipped with only a log line, and an insert error is logged and swallowed. favorite_value is
     * not in the column list, so a new row gets that column's default.
     */
    public void saveNews(String news_id, String news_paper, String news_cat_id, String news_title, String news_detail, String news_image_url, String permalink, String pub_time)
    {

        String selectQuery_select = "SELECT COUNT(news_id) FROM tbl_newspapers_news WHERE news_id= ?;";

        String DOWNLOAD_SQL_NEWS = "INSERT INTO tbl_newspapers_news (news_id, news_paper, news_cat_id, news_title, news_detail, news_image_url, permalink, pub_time) VALUES (?, ?, ?, ?, ?, ?, ?, ?);";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cur = db.rawQuery(selectQuery_select, new String[]{news_id});
        String count = "";

        if (cur != null && cur.getCount() > 0)
        {
            cur.moveToFirst();
            do
            {
                // COUNT always returns exactly one row, so count ends up holding a number for
                // parseInt.
                count = cur.getString(0);
            } while (cur.moveToNext());
        }

        cur.close();
        Log.e("Asim98789------", "news_number: " + count);

        // Example: an id already stored gives count "1" and no insert; a new id gives "0" and the
        // insert runs.
        if (Integer.parseInt(count) > 0)
        {
            Log.e("Asim7342-------", "Already have the news, not inserted into database");
        }
        else
        {

            try
            {
                db.execSQL(DOWNLOAD_SQL_NEWS, new Object[]{news_id, news_paper, news_cat_id, news_title, news_detail, news_image_url, permalink, pub_time});
                Log.e("Asim78885-------", "News inserted into database");
            }
            catch (Exception e)
            {
                Log.e("Asim343-------", "Got sql exception");
            }
        }
        db.close();
    }

    /**
     * Updates the row with this paper_id if it exists and inserts one otherwise. The update leaves
     * favorite untouched, so a favourite the user set survives a later save of the same link,
     * while an insert stores the favorite passed in. An update failure propagates to the caller;
     * an insert failure is only logged.
     */
    public void saveImportantLink(String paper_id, String paperName, String paperUrl, String category, String favorite, String imgLogo, String serialNo, String urlSelector, String linkType, String extra_1)
    {

        String selectQuery_select = "SELECT COUNT(paper_id) FROM tbl_newspapers_imp_link WHERE paper_id= ?;";

        String INSERT_SQL_NEWS = "INSERT INTO tbl_newspapers_imp_link (paper_id, paperName, paperUrl, category, favorite, imgLogo, serialNo, urlSelector, linkType, extra_1) VALUES (" +
                "?, ?, ?, " +
                "?, ?, ?, " +
                "?, ?, " +
                "?, ?);";

        String UPDATE_SQL_NEWS = "UPDATE tbl_newspapers_imp_link SET paperName= ?, paperUrl= ?, category= ?" +
                ", imgLogo= ?, serialNo= ?, urlSelector= ?" +
                ", linkType= ?, extra_1= ? WHERE paper_id= ?;";

        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cur = db.rawQuery(selectQuery_select, new String[]{paper_id});
        String count = "";

        if (cur != null && cur.getCount() > 0)
        {
            cur.moveToFirst();
            do
            {
                count = cur.getString(0);
            } while (cur.moveToNext());
        }

        cur.close();
        Log.e("Asim98789------", "number of rows: " + count);

        if (Integer.parseInt(count) > 0)
        {
            // Row exists, do an update
            Log.e("Asim7342-------", "update query: "+UPDATE_SQL_NEWS);
            // Arguments follow the placeholder order, with paper_id last for the WHERE clause.
            db.execSQL(UPDATE_SQL_NEWS, new Object[]{paperName, paperUrl, category, imgLogo, serialNo, urlSelector, linkType, extra_1, paper_id});
            Log.e("Asim7342-------", "updating the row into database");
        }
        else
        {

            try
            {
                // Row does not exist, do an insert
                db.execSQL(INSERT_SQL_NEWS, new Object[]{paper_id, paperName, paperUrl, category, favorite, imgLogo, serialNo, urlSelector, linkType, extra_1});
                Log.e("Asim78885-------", "inserting row into database");
            }
            catch (Exception e)
            {
                Log.e("Asim343-------", "Got sql exception");
            }
        }
        db.close();
    }

    /**
     * Returns the favorite column parsed as an int, or 3 when no row has this id. If several rows
     * match, the last one read wins, and a non-numeric value throws NumberFormatException.
     */
    public int getLinkFavorite(int paper_id){

        int favorite_value = 3;

        String selectQuery_select = "SELECT favorite FROM tbl_newspapers_imp_link WHERE paper_id = '" + paper_id + "'";

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cur = db.rawQuery(selectQuery_select, null);

        if (cur != null && cur.getCount() > 0)
        {
            cur.moveToFirst();
            do
            {
                favorite_value = Integer.parseInt(cur.getString(0));
            } while (cur.moveToNext());
        }

        cur.close();
        return favorite_value;
    }

    public void setLinkFavorite(int paper_id, int favorite_value){

        // Sets favorite on every row whose paper_id matches.
        String UPDATE_SQL_FAVORITE = "UPDATE tbl_newspapers_imp_link SET favorite = "+ favorite_value +" WHERE paper_id = \""+ paper_id +"\"";

        SQLiteDatabase db = this.getWritableDatabase();

        db.execSQL(UPDATE_SQL_FAVORITE);

    }



    // trims the database to a specific amount of news
    // This only affects the news in tbl_newspapers_news table of database
    public void trimNews(int numberOfNews){

        // Keeps the rows whose pub_time is among the numberOfNews newest values, and ties are kept
        // too. With a limit of 2 and times 5, 5, 5, 4, the subquery yields 5 and 5, so all three
        // rows at 5 survive and only the row at 4 is deleted.
        String TRIM_SQL = "DELETE FROM tbl_newspapers_news WHERE pub_time NOT IN ( SELECT pub_time FROM tbl_newspapers_news ORDER BY pub_time DESC LIMIT "+ numberOfNews +" )";

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(TRIM_SQL);
        db.close();
    }

    public void deleteDuplicateNews(){
        // For each title, only the row with the largest news_id stays. For example, two rows with
        // the same title and ids 7 and 9 leave only 9.
        String DELETE_NEWS_SQL = "DELETE FROM tbl_newspapers_news WHERE news_id NOT IN ( SELECT MAX(news_id) FROM tbl_newspapers_news GROUP BY news_title ) ";

        SQLiteDatabase db = this.getWritableDatabase();
        Log.d("Deleting---------", "Deleting duplicate news");
        db.execSQL(DELETE_NEWS_SQL);
        db.close();
    }

    /**
     * Copies the asset database over the device's file when the stored code is not above
     * currentDatabaseOverrideCode, then stores the stored code plus one. With both at 15, the
     * first run sees 15 >= 15, copies and stores 16; later runs see 15 >= 16 as false and keep the
     * device data. Raising currentDatabaseOverrideCode by one forces one more copy. A copy
     * replaces every row the app saved, favourites included, and a failed copy throws Error.
     */
    public void copyDatabaseIfUpdated()
    {
        // Shared Preferences storage
        SharedPreferences prefs = context.getSharedPreferences("PREFERENCE", Context.MODE_PRIVATE);


        int databaseOverrideCodeOnDevice = prefs.getInt("dbOverCodeOnDevice", 15); // The database override code on the user's device

        int currentDatabaseOverrideCode = 15; // The database override code on the local database (in assets)

        if(currentDatabaseOverrideCode>=databaseOverrideCodeOnDevice){ // device code is not newer, override user's database

            // Opening and then closing makes the helper create the database directory and file
            // before FileOutputStream writes there, and leaves no open connection on the file
            // being replaced.
            this.getReadableDatabase().close();
            try{
                this.copyDatabaseFromAssets();
                Log.d("Asim ---------", "Copying the database");
                prefs.edit().putInt("dbOverCodeOnDevice", (databaseOverrideCodeOnDevice + 1)).commit(); // Increment the device code by one
            }
            catch (IOException e) {throw new Error("Error copying database");}
        } else {Log.d("Asim ---------", "Database not overriding");}
    }
}
