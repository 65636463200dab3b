/*
 * Plain holder for one hot-site grid entry: its name, link and three color strings, stored exactly
 * as given.
 */
package app.media.ui;

public class HotSite {
    public String name, link, textColor, bgColor1, bgColor2;

    public HotSite(String name, String link, String textColor, String bgColor1, String bgColor2) {
        this.name = name;
        this.link = link;
        this.textColor = textColor;
        this.bgColor1 = bgColor1;
        this.bgColor2 = bgColor2;
    }

}
