/*
 * Holds a link row as strings. Its getters use short names: getName for paperName, getUrl for
 * paperUrl and getType for urlSelector.
 */
package data.model;

/**
 * One row of tbl_newspapers_imp_link.
 */
public class PaperLink {
    /**
     * Numeric text, because ActivitySelectFavorite passes it through Integer.parseInt.
     */
    private String paperId;
    private String paperName;
    private String paperUrl;
    private String category;
    /**
     * ActivitySelectFavorite checks a link's row when this is "1" and treats any other value as
     * unset.
     */
    private String favorite;
    private String imgLogo;
    private String serialNo;
    private String urlSelector;

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getUrl() {
        return paperUrl;
    }

    public void setPaperUrl(String paperUrl) {
        this.paperUrl = paperUrl;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }

    public String getImgLogo() {
        return imgLogo;
    }

    public void setImgLogo(String imgLogo) {
        this.imgLogo = imgLogo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * The url selector: "0" opens the page with JavaScript off.
     */
    public String getType() {
        return urlSelector;
    }

    public void setUrlSelector(String urlSelector) {
        this.urlSelector = urlSelector;
    }
}
