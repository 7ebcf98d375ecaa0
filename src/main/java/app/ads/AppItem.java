/*
 * Plain data holder for one listed app; its id, name, logo URL and store link are filled through
 * setters and read back when the app grid is bound and clicked.
 */
package app.ads;

/**
 * A POJO class that represents an app and its properties.
 */
public class AppItem {
    /**
     * The fields are public, so they can be read or set directly as well as through the accessors.
     */
    public String name, logoUrl, link;
    public int id;

    public void setId(int id) {
        this.id = id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
