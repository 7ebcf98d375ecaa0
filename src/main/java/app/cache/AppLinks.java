/*
 * Plain data holder for one link entry, with title, link, image URL, id and play count, all kept
 * as strings and filled through setters.
 */
package app.cache;

/**
 * A POJO class that represents a Link and its properties.
 */
public class AppLinks {
    /**
     * Only link and imageUrl have getters; the other fields are reached directly because they are
     * public.
     */
    public String title, link, imageUrl;
    public String id, playCount;

    public String getLink() {
        return link;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlayCount(String playCount) {
        this.playCount = playCount;
    }
}
