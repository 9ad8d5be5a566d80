/*
 * Holds a news row as strings, set field by field; the screens read its title, detail, image URL,
 * time and favourite flag.
 */
package data.model;

/**
 * One row of tbl_newspapers_news or tbl_favorite_news.
 */
public class NewsItem {
    private String newsId;
    private String newsPaper;
    private String newsCatId;
    private String newsTitle;
    private String newsDetail;
    private String newsImageUrl;
    private String permalink;
    private String pubTime;
    /**
     * The text "1" marks a favourite. Screens compare against "1", so "0", null or any other value
     * reads as unmarked. NewsPageAdapter changes this field in place, so every holder of the same
     * object sees the new value.
     */
    private String favoriteValue;

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsPaper(String newsPaper) {
        this.newsPaper = newsPaper;
    }

    public void setNewsCatId(String newsCatId) {
        this.newsCatId = newsCatId;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public String getNewsDetail() {
        return newsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        this.newsDetail = newsDetail;
    }

    public String getNewsImageUrl() {
        return newsImageUrl;
    }

    public void setNewsImageUrl(String newsImageUrl) {
        this.newsImageUrl = newsImageUrl;
    }

    public void setPermalink(String permalink) {
        this.permalink = permalink;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public String getFavoriteValue() {
        return favoriteValue;
    }

    public void setFavoriteValue(String favoriteValue) {
        this.favoriteValue = favoriteValue;
    }
}
